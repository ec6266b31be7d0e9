/*
 * Loads paged content items from the NativeCPUManager SDK into a HomeAdapter shown in a vertical
 * XRecyclerView. initview finds the list, connects the adapter, requests page 1 and registers a
 * loading listener. getBd sends the request for a page, and its callback fills the adapter and
 * finishes the load-more indicator. page2 is the paging counter that this request and callback
 * cycle keeps moving. A static view reference lets gb_khd and gb_unkhd switch nested scrolling
 * from outside an instance.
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

public class Jk3Fragment extends BaseFragMent {

    private HomeAdapter homeAdapter;
    /**
     * Because jk_xre is static, every instance shares it, and it points at the list found by the
     * most recent initview. pdid is the fixed second argument to loadAd, and page2 counts pages
     * from 1.
     */
    private static XRecyclerView jk_xre; private int page2 =1;private int pdid=1043;
    private String customUserId;

    @Override
    protected void loadData() {

    }
    /**
     * Only valid after initview has assigned jk_xre. Before that the field is null and the call
     * throws.
     */
    public static final void gb_khd() {
        jk_xre.setNestedScrollingEnabled(true);
    }
    public static final void gb_unkhd() {
        jk_xre.setNestedScrollingEnabled(false);
    }
    @Override
    protected void initview() {
        // Takes a random UUID, removes its hyphens (36 characters down to 32 hex digits) and keeps
        // the first 16. This value goes into every request built by getBd for this fragment.
        customUserId= UUID.randomUUID().toString().replace("-","").substring(0,16);
        Log.d("MTY", "getBd: "+customUserId);
        // Found through getActivity(), so the activity's view hierarchy must contain this id when
        // initview is called.
        jk_xre = getActivity().findViewById(R.id.jk_xre3);
        homeAdapter = new HomeAdapter(getContext());
        jk_xre.setAdapter(homeAdapter);
        jk_xre.setNestedScrollingEnabled(false);
        jk_xre.setLoadingMoreEnabled(true);
        // Pull-to-refresh is switched off for this list, so paging here advances only through
        // load-more.
        jk_xre.setPullRefreshEnabled(false);
        jk_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getBd(pdid,page2);
        jk_xre.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Goes back to page 1 and empties the adapter before asking again, so the
                // refreshed list holds only the new first page.
                page2=1;
                homeAdapter.setClear();
                getBd(pdid,page2);
                jk_xre.refreshComplete();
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
     * Makes a fresh NativeCPUManager for each page and configures its request through a
     * CPUAdRequest.Builder. The reply arrives later in the listener, which uses the captured page
     * argument rather than the field.
     */
    private void getBd(int pdh, int page) {
        NativeCPUManager mCPUManager = new NativeCPUManager(getActivity(), BdIDUtil.my_appsid, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                Log.d("健康数据","onData: "+list.size());
                // Only a non-empty list clears the refresh indicator and goes to the adapter. Empty
                // results and onAdError end load-more and put page2 back.
                if (list.size()>0){

                    Log.d("Tj", "onAdLoaded: ffffffff ");
                    jk_xre.refreshComplete();
                    homeAdapter.setdata(list);
                    jk_xre.loadMoreComplete();
                }else{
                    Log.d("健康数据","onData: 空");
                    // Computed from the page this request carried. For example, if page 4 comes
                    // back empty, page2 becomes 3 even if it has changed in the meantime.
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
        //下载弹窗
        builder.setDownloadAppConfirmPolicy(1);
        //设置customuserid
        builder.setCustomUserId(customUserId);
        //设置联盟详情页字体大小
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
        return R.layout.jk3_layout2;
    }
}
