/*
 * Shows a vertical, paged list of content items for one fixed channel id, fetched through the ad
 * SDK's NativeCPUManager and handed to a HomeAdapter. initview sets up the list, asks for page 1
 * and installs the refresh and load-more listener. Every request goes through getBd, whose
 * callbacks keep the page2 counter in step and end the list's loading states. The list view sits
 * in a static field so gb_khd and gb_unkhd can switch its nested scrolling without an instance,
 * which needs initview to have run first.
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

public class Sh3Fragment extends BaseFragMent {
    private HomeAdapter homeAdapter;
    /**
     * Last page asked for. onLoadMore raises it before asking, and an empty or failed answer sets
     * it to one below the page that was asked for.
     */
    private int page2 = 1;

    /**
     * Sent with every request, so all pages fetched by one fragment instance carry the same id.
     */
    private String customUserId;
    private int pdid =1035;
    /**
     * Static, so it holds the view found by whichever instance ran initview most recently.
     */
    private static XRecyclerView sh_xre;
    @Override
    protected int initlayout() {
        return R.layout.sh3_layout;
    }

    @Override
    protected void loadData() {

    }

    public static final void gb_khd(){
        sh_xre.setNestedScrollingEnabled(true);
    }
    public static final void gb_unkhd(){
        sh_xre.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initview() {
        // A dashless UUID string is 32 hex digits, and substring keeps the first 16.
        customUserId= UUID.randomUUID().toString().replace("-","").substring(0,16);
        Log.d("MTY", "getBd: "+customUserId);
        // Looked up through the activity, so sh_xre3 must already be in the activity's view tree
        // when initview runs.
        sh_xre= getActivity().findViewById(R.id.sh_xre3);
        homeAdapter=new HomeAdapter(getContext());
        sh_xre.setAdapter(homeAdapter);
        sh_xre.setNestedScrollingEnabled(false);
        sh_xre.setLoadingMoreEnabled(true);
        sh_xre.setPullRefreshEnabled(false);
        sh_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getBd(pdid,page2);
        sh_xre.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The adapter is emptied before page 1 is asked for again. refreshComplete runs at
                // once because getBd only starts the request, and the answer comes later through
                // the listener.
                page2=1;
                homeAdapter.setClear();
                getBd(pdid,page2);
                sh_xre.refreshComplete();

            }

            @Override
            public void onLoadMore() {
                Log.d("Mai", "onLoadMore: "+page2);
                // Rolled back if this page fails or comes back empty.
                page2++;
                // Example: with page2 at 3 this asks for page 4. On error or an empty list page2
                // goes back to 3, so the next scroll asks for page 4 again.
                getBd(pdid,page2);
            }
        });
    }

    /**
     * A new manager and listener are made per call. The rollback uses this call's page argument,
     * not the current page2. If page 1 fails, page2 becomes 0 and the next load-more retries page
     * 1.
     */
    private void getBd(int pdh,int page) {
        NativeCPUManager manager = new NativeCPUManager(getActivity(), BdIDUtil.my_appsid, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                Log.d("生活数据", "onData: " + list.size());
                if (list.size() > 0) {
                    Log.d("Tj", "onAdLoaded: ffffffff ");
                    // Only a non-empty list clears the refresh state; any answer clears load-more.
                    sh_xre.refreshComplete();
                    homeAdapter.setdata(list);
                    sh_xre.loadMoreComplete();


                }else {
                    Log.d("生活数据", "onData: 空");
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
        CPUAdRequest.Builder builder=new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        builder.setCustomUserId(customUserId);//设置自定义用户id
        builder.setLpFontSize(CpuLpFontSize.REGULAR);//设置后链加载页文字尺寸
        builder.setLpDarkMode(false); //设置后链落地页模式(暗黑/非暗黑模式)
        manager.setRequestParameter(builder.build());//设置请求参数
        manager.setRequestTimeoutMillis(10000);//设置请求超时时间，单位毫秒
        manager.loadAd(page,pdh,true);
    }
}
