/*
 * Shows a paged Baidu content feed for channel 1001 in an XRecyclerView backed by HomeAdapter.
 * initview attaches an empty adapter, requests page 1 and installs a listener: refresh resets to
 * page 1, and load-more asks for the next page. getBd makes one request per page, and its callback
 * either adds the items or rolls page2 back. The list is kept in a static field so that the static
 * gb_khd and gb_unkhd can switch nested scrolling from outside; they need initview to have set
 * that field first.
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

public class Yl2Fragment extends BaseFragMent {
    /**
     * Static, so it holds the list found by the latest initview of any instance of this class.
     */
    private static XRecyclerView yl_xre;
    private HomeAdapter homeAdapter;
    private String customUserId;
    /**
     * Page number: reset to 1 on refresh, raised on load-more, and set to one below the requested
     * page on an error or an empty result.
     */
    private int page2 = 1;
    private int pdid = 1001;

    @Override
    protected int initlayout() {
        return R.layout.yl2_layout;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Turns nested scrolling on for the list; initview starts it off.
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
        yl_xre = getActivity().findViewById(R.id.yl_xressss);
        homeAdapter = new HomeAdapter(getContext());
        yl_xre.setAdapter(homeAdapter);
        yl_xre.setNestedScrollingEnabled(false);
        yl_xre.setLoadingMoreEnabled(true);
        yl_xre.setPullRefreshEnabled(true);
        yl_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getBd(pdid, page2);
        yl_xre.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page2 = 1;
                // The adapter is emptied before page 1 is requested, and the pull indicator is
                // stopped at once instead of waiting for the reply.
                homeAdapter.setClear();
                getBd(pdid, page2);
                yl_xre.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                Log.d("Mai", "onLoadMore: " + page2);
                // The page moves forward before the request and is rolled back on onAdError or an
                // empty page.
                page2++;
                getBd(pdid, page2);
            }
        });
    }

    /**
     * Requests one page of channel pdh with a new manager; the listener captures page, so its
     * rollback uses the page that was asked for.
     */
    private void getBd(int pdh, int page) {
        NativeCPUManager mCpuManager = new NativeCPUManager(getActivity(),
                BdIDUtil.my_appsid, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                Log.d("娱乐数据", "onData: " + list.size());
                // An empty result stops load-more, not refresh, and rolls the page back.
                if (list.size() > 0) {
                    Log.d("Tj", "onAdLoaded: ffffffff ");
                    yl_xre.refreshComplete();
                    homeAdapter.setdata(list);
                    yl_xre.loadMoreComplete();
                } else {
                    Log.d("娱乐数据", "onData: 空");
                    // With page 5 requested and nothing returned, page2 becomes 4, so the next
                    // load-more asks for 5 again.
                    page2 = page - 1;
                    yl_xre.loadMoreComplete();
                }
            }

            @Override
            public void onAdError(String reason, int errorCode) {
                Log.d("Mai", "onAdLoaded:2 :" + reason + ":code:" + errorCode);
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
        builder.setDownloadAppConfirmPolicy(1)
                .setCustomUserId(customUserId)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(false);

        mCpuManager.setRequestParameter(builder.build());
        mCpuManager.setRequestTimeoutMillis(10 * 1000);
        mCpuManager.loadAd(page, pdh, true);
    }
}
