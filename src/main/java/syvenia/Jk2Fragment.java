/*
 * Shows paged content items from the NativeCPUManager SDK in a vertical XRecyclerView backed by a
 * HomeAdapter. initview sets up the list, asks for page 1 and installs the refresh and load-more
 * listener. getBd sends one request per page; its callback feeds the adapter and ends the list's
 * loading indicators. page2 holds the last page asked for and is stepped back when a page fails.
 * The static gb_khd and gb_unkhd turn nested scrolling on or off for the list kept in the static
 * field.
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

public class Jk2Fragment extends BaseFragMent {

    private HomeAdapter homeAdapter;
    /**
     * jk_xre is static so the static toggles can reach it, which means it holds the view from
     * whichever instance last ran initview. page2 starts at 1, and pdid goes unchanged as the
     * second argument of every loadAd call.
     */
    private static XRecyclerView jk_xre; private int page2 =1;private int pdid=1043;
    private String customUserId;

    @Override
    protected void loadData() {

    }
    /**
     * initview must have run first. Until then jk_xre is null and this call throws a
     * NullPointerException.
     */
    public static final void gb_khd() {
        jk_xre.setNestedScrollingEnabled(true);
    }
    public static final void gb_unkhd() {
        jk_xre.setNestedScrollingEnabled(false);
    }
    @Override
    protected void initview() {
        // A UUID is 36 characters; dropping the four hyphens leaves 32 hex characters, and the
        // first 16 are kept. The id is made once per initview and reused for every request.
        customUserId= UUID.randomUUID().toString().replace("-","").substring(0,16);
        Log.d("MTY", "getBd: "+customUserId);
        // Looked up through the hosting activity, so that activity's view tree must already hold
        // this id when initview runs.
        jk_xre = getActivity().findViewById(R.id.jk_xressss);
        homeAdapter = new HomeAdapter(getContext());
        jk_xre.setAdapter(homeAdapter);
        jk_xre.setNestedScrollingEnabled(false);
        jk_xre.setLoadingMoreEnabled(true);
        jk_xre.setPullRefreshEnabled(true);
        jk_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getBd(pdid,page2);
        jk_xre.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page and clears the adapter before the request, so page 1
                // starts a fresh list.
                page2=1;
                homeAdapter.setClear();
                getBd(pdid,page2);
                jk_xre.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                Log.d("Mai", "onLoadMore: "+page2);
                // page2 is advanced before the request. A page that fails or comes back empty puts
                // it back, so the next load-more asks for that page again.
                page2++;
                getBd(pdid,page2);
            }
        });
    }
    /**
     * Each call builds a new NativeCPUManager with its own listener. The listener captures page,
     * so every reply steps back against the page it actually asked for.
     */
    private void getBd(int pdh, int page) {
        NativeCPUManager mCPUManager = new NativeCPUManager(getActivity(), BdIDUtil.my_appsid, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                Log.d("健康数据","onData: "+list.size());
                // Only a non-empty result ends the refresh indicator and reaches the adapter. An
                // empty list, like an error, ends load-more and puts page2 back.
                if (list.size()>0){

                    Log.d("Tj", "onAdLoaded: ffffffff ");
                    jk_xre.refreshComplete();
                    homeAdapter.setdata(list);
                    jk_xre.loadMoreComplete();
                }else{
                    Log.d("健康数据","onData: 空");
                    // Steps back from the requested page rather than the current page2. For
                    // example, an empty reply to page 3 sets page2 to 2.
                    page2=page-1;
                    jk_xre.loadMoreComplete();
                }
            }

            @Override
            public void onAdError(String reason, int errorCode) {
                Log.d("Mai", "onAdLoaded:2 :"+reason+":code:"+errorCode);
                page2=page-1;
                jk_xre.loadMoreComplete();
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
            public void onDisLikeAdClick(int i, String s) {
                Log.d("Mai", "onAdLoaded:5 ");
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap) {

            }

            @Override
            public void onExitLp() {

            }
        });
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);//下载弹窗
        builder.setCustomUserId(customUserId);
        builder.setLpFontSize(CpuLpFontSize.REGULAR);
        builder.setAccessType(1);
        builder.setLpDarkMode(false);
        mCPUManager.setRequestParameter(builder.build());
        //设置超时时间
        mCPUManager.setRequestTimeoutMillis(10000);
        mCPUManager.loadAd(page,pdh, true);
    }
    @Override
    protected int initlayout() {
        return R.layout.jk2_layout2;
    }
}
