/*
 * Shows a vertical, paged list, filled by getBd with channel id 1022 and a 16-character
 * customUserId made once in each initview. The load-more and pull-refresh listeners move page2 and
 * call getBd. Its listener gives non-empty pages to homeAdapter, and on an error or an empty page
 * it sets page2 to the requested page minus one. The list view sits in a public static field, so
 * the static gb_khd and gb_unkhd methods can switch its nested scrolling, which starts off.
 */
package syvenia;

import adapter.HomeAdapter;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseFragMent;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.stone.Advine.R;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.BdIDUtil;

public class Tj2Fragment  extends BaseFragMent {

    private String customUserId;
    /**
     * Static, so it holds the view found by the most recent initview of any instance. gb_khd and
     * gb_unkhd need initview to have run first, because calling a method on a null field throws
     * NullPointerException.
     */
    public static XRecyclerView tj_xre;

    private HomeAdapter homeAdapter;
    private int page2 = 1;
    private int pdid = 1022;
    @Override
    protected int initlayout() {
        return R.layout.tj2_fragment;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Turns nested scrolling on; gb_unkhd turns it back off.
     */
    public static final void gb_khd() {
            tj_xre.setNestedScrollingEnabled(true);
    }

    public static final void gb_unkhd() {
            tj_xre.setNestedScrollingEnabled(false);
    }
    @Override
    protected void initview() {
        // Removes the dashes from a random UUID and keeps the first 16 of its 32 hex digits.
        customUserId = UUID.randomUUID().toString().replace("-","").substring(0,16);
        Log.d("MTY","getBd: "+customUserId);
        tj_xre = getActivity().findViewById(R.id.tj_xre);
        homeAdapter = new HomeAdapter(getContext());
        tj_xre.setAdapter(homeAdapter);
        tj_xre.setLoadingMoreEnabled(true);//设置有上拉加载
        tj_xre.setPullRefreshEnabled(true);//设置有下拉刷新
        // Nested scrolling stays off until gb_khd is called.
        tj_xre.setNestedScrollingEnabled(false);
        tj_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        getBd(pdid,page2);
        tj_xre.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1. The request is issued before homeAdapter is cleared, and
                // refreshComplete is called without waiting for the result.
                page2=1;
                getBd(pdid,page2);
                homeAdapter.setClear();
                tj_xre.refreshComplete();
            }
            @Override
            public void onLoadMore() {
                Log.d("Mai", "onLoadMore: "+page2);
                // Advanced before the request; put back if the page fails or returns no items.
                page2 ++;
                getBd(pdid,page2);
            }
        });
    }

    /**
     * Builds a new manager and listener on each call. The listener keeps the page argument, so a
     * failed load-more of page 5 sets page2 to 4, and the next load-more asks for 5 again.
     */
    private void getBd( int pdh,int page) {
        NativeCPUManager cpuManager = new NativeCPUManager(getActivity(),
                BdIDUtil.my_appsid, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> cpuAdResponses) {
                Log.d("推荐数据", "onData: "+cpuAdResponses.size());
                // An empty page adds nothing, ends load-more and puts page2 back.
                if (cpuAdResponses.size()>0){
                    Log.d("Tj", "onAdLoaded: ffffffff ");
                    tj_xre.refreshComplete();
                    homeAdapter.setdata(cpuAdResponses);
                    tj_xre.loadMoreComplete();
                }else {
                    Log.d("推荐数据", "onData: 空");
                    page2=page-1;
                    tj_xre.loadMoreComplete();
                }
            }

            @Override
            public void onAdError(String reason, int errorCode) {
                Log.d("Mai", "onAdLoaded:2 :"+reason+":"+"code:"+errorCode);
                page2=page-1;
                tj_xre.loadMoreComplete();
            }

            @Override
            public void onVideoDownloadSuccess() {
                Log.d("Mai", "onAdLoaded:3 ");
            }

            @Override
            public void onVideoDownloadFailed() {
                Log.d("Mai", "onAdLoaded:4 ");
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap) {

            }

            @Override
            public void onDisLikeAdClick(int i, String s) {
                Log.d("Mai", "onAdLoaded:5 ");

            }

            @Override
            public void onExitLp() {

            }
        });
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        builder.setCustomUserId(customUserId);

        builder.setLpFontSize(CpuLpFontSize.REGULAR);
        builder.setLpDarkMode(false);
        cpuManager.setRequestParameter(builder.build());
        // Sets the request timeout to 10000 ms, which is 10 seconds.
        cpuManager.setRequestTimeoutMillis(10000);

        // Page goes first and channel id second, which reverses getBd's own parameter order.
        cpuManager.loadAd(page,pdh,true);
    }
}
