/*
 * Shows paged content items from the NativeCPUManager SDK in a vertical XRecyclerView through a
 * HomeAdapter. initview connects the adapter, asks for page 1 and registers refresh and load-more
 * handlers. getBd sends each page request, and its listener passes non-empty results to the
 * adapter and ends the loading indicators. page2 records the last page requested and is stepped
 * back after an empty or failed reply. sh_xre is static so that gb_khd and gb_unkhd can switch
 * nested scrolling without an instance.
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

public class Sh2Fragment extends BaseFragMent {

    private HomeAdapter homeAdapter;
    /**
     * sh_xre is shared by all instances and refers to the view found by the latest initview. pdid
     * is fixed and goes as the second argument to every loadAd call. page2 counts pages starting
     * at 1.
     */
    private static XRecyclerView sh_xre; private int page2 =1;private int pdid=1035;
    private String customUserId;

    @Override
    protected void loadData() {

    }
    /**
     * initview must run before this. sh_xre is null until then, and the call would throw a
     * NullPointerException.
     */
    public static final void gb_khd() {
        sh_xre.setNestedScrollingEnabled(true);
    }
    public static final void gb_unkhd() {
        sh_xre.setNestedScrollingEnabled(false);
    }
    @Override
    protected void initview() {
        // Removes the hyphens from a random UUID, leaving 32 hex characters, and keeps the first
        // 16. The result is reused as the custom user id on every request from this instance.
        customUserId= UUID.randomUUID().toString().replace("-","").substring(0,16);
        Log.d("MTY", "getBd: "+customUserId);
        // The view is taken from the activity's hierarchy, which must already contain sh_xre when
        // initview runs.
        sh_xre = getActivity().findViewById(R.id.sh_xre);
        homeAdapter = new HomeAdapter(getContext());
        sh_xre.setAdapter(homeAdapter);
        sh_xre.setNestedScrollingEnabled(false);
        sh_xre.setLoadingMoreEnabled(true);
        sh_xre.setPullRefreshEnabled(true);
        sh_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getBd(pdid,page2);
        sh_xre.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Goes back to page 1 and clears the adapter before the new request, so the
                // refreshed list starts from the first page only.
                page2=1;
                homeAdapter.setClear();
                getBd(pdid,page2);
                sh_xre.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                Log.d("Mai", "onLoadMore: "+page2);
                // page2 is incremented before the request. A failed or empty page puts it back,
                // and the next load-more asks for that page again.
                page2++;
                getBd(pdid,page2);

            }
        });
    }
    /**
     * Builds a new NativeCPUManager each time, with a listener that captures page. A late reply
     * then steps back from its own page number, not from whatever page2 holds by then.
     */
    private void getBd(int pdh, int page) {
        NativeCPUManager mCPUManager = new NativeCPUManager(getActivity(), BdIDUtil.my_appsid, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                Log.d("生活数据","onData: "+list.size());
                // Only a non-empty list ends the refresh indicator and reaches the adapter. Empty
                // results and errors end load-more and put page2 back.
                if (list.size()>0){
                    Log.d("Tj", "onAdLoaded: ffffffff ");
                    sh_xre.refreshComplete();
                    homeAdapter.setdata(list);
                    sh_xre.loadMoreComplete();
                }else{
                    Log.d("生活数据","onData: 空");
                    // For example, if page 5 comes back empty, page2 is set to 4 and the next
                    // load-more requests page 5 again.
                    page2=page-1;
                    sh_xre.loadMoreComplete();
                }
            }

            @Override
            public void onAdError(String reason, int errorCode) {
                Log.d("Mai", "onAdLoaded:2 :"+reason+":code:"+errorCode);
                page2=page-1;
                sh_xre.loadMoreComplete();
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

        builder.setLpDarkMode(false);
        mCPUManager.setRequestParameter(builder.build());
        //设置超时时间
        mCPUManager.setRequestTimeoutMillis(10000);
        mCPUManager.loadAd(page,pdh, true);
    }
    @Override
    protected int initlayout() {
        return R.layout.sh_layout;
    }
}
