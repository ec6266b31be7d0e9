/*
 * Shows the channel 1001 Baidu content feed in yl3_layout as a list that grows only through
 * load-more, because pull-to-refresh is turned off. initview attaches an empty HomeAdapter,
 * requests page 1 and installs the loading listener, and getBd makes one request per page, whose
 * callback adds items or rolls page2 back. The list is kept in a static field so the static gb_khd
 * and gb_unkhd can switch its nested scrolling from outside once initview has run.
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

public class Yl3Fragment extends BaseFragMent {
    /**
     * Static, so it holds the list found by the latest initview of any instance of this class; the
     * two static methods below fail until it is set.
     */
    private static XRecyclerView yl_xre;
    private HomeAdapter homeAdapter;
    private String customUserId;
    /**
     * Page number: starts at 1, is raised on load-more and set to one below the requested page on
     * an error or an empty result.
     */
    private int page2 = 1;
    private int pdid = 1001;

    @Override
    protected int initlayout() {
        return R.layout.yl3_layout;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Turns nested scrolling on; initview starts the list with it off.
     */
    public final static void gb_khd() {
        yl_xre.setNestedScrollingEnabled(true);
    }

    public final static void gb_unkhd() {
        yl_xre.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initview() {
        customUserId = UUID.randomUUID().toString().replace("-", "")
                .substring(0, 16);
        Log.d("MTY", "getBd: " + customUserId);
        yl_xre = getActivity().findViewById(R.id.yl_xre3);
        homeAdapter = new HomeAdapter(getContext());
        yl_xre.setAdapter(homeAdapter);
        yl_xre.setNestedScrollingEnabled(false);
        yl_xre.setLoadingMoreEnabled(true);
        // Pull-to-refresh is off here, so the onRefresh handler below runs only if refresh is
        // turned on again.
        yl_xre.setPullRefreshEnabled(false);
        yl_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getBd(pdid, page2);
        yl_xre.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page2 = 1;
                // The adapter is emptied before page 1 is requested, so the old items are gone
                // before the new ones come.
                homeAdapter.setClear();
                getBd(pdid, page2);
                yl_xre.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                Log.d("Mai", "onLoadMore: " + page2);
                // The page moves forward before the request and is rolled back if the request
                // fails or comes back empty.
                page2++;
                getBd(pdid, page2);
            }
        });
    }

    /**
     * Requests one page of channel pdh with a new manager and listener; the listener captures
     * page, so a rollback uses the page this call asked for.
     */
    private void getBd(int pdh, int page) {
        NativeCPUManager mCpuManager = new NativeCPUManager(getActivity(),
                BdIDUtil.my_appsid, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                Log.d("娱乐数据", "onData: " + list.size());
                // An empty result stops load-more and rolls the page back.
                if (list.size() > 0) {
                    Log.d("Tj", "onAdLoaded: ffffffff ");
                    yl_xre.refreshComplete();
                    homeAdapter.setdata(list);
                    yl_xre.loadMoreComplete();
                } else {
                    Log.d("娱乐数据", "onData: 空");
                    // With page 3 requested and an empty result, page2 becomes 2, so the next
                    // load-more asks for 3 again.
                    page2 = page - 1;
                    yl_xre.loadMoreComplete();
                }
            }

            @Override
            public void onAdError(String reason, int errorCode) {
                Log.d("Mai", "onAdLoaded:2 :" + reason + ":code:" + errorCode);
                // An error rolls the page back in the same way and stops the load-more indicator
                // so the user can try again.
                page2 = page - 1;
                yl_xre.loadMoreComplete();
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
        builder.setDownloadAppConfirmPolicy(1) //设置点击信息流广告后弹出的Dilaog的样式  ,下载类广告时生效
                .setCustomUserId(customUserId)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(false);
        mCpuManager.setRequestParameter(builder.build()); //设置CPU请求参数
        mCpuManager.setRequestTimeoutMillis(10 * 1000);  //设置CPU请求超时时间
        // Starts the request; its items come back through the listener above.
        mCpuManager.loadAd(page, pdh, true);
    }
}
