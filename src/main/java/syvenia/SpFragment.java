/*
 * Shows a vertical list whose source is picked by the stored boolean "is_new_not" when initview
 * runs. When it is true, one hw_news call runs on the io scheduler and is delivered on the main
 * thread. A code-200 reply fills an HwNewAdapter, and refresh and load-more are turned off.
 * Otherwise a TjAdapter is paged through getBd, which builds a new NativeCPUManager for each
 * request and tags it with customUserId. The pull-refresh and load-more listeners move page2, and
 * the ad listener appends results or moves page2 back.
 */
package syvenia;

import adapter.HwNewAdapter;
import adapter.TjAdapter;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseFragMent;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.blankj.utilcode.util.SPUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.stone.Advine.R;

import zaltafen.HwNewEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.BdIDUtil;
import net.OkHttp;

public class SpFragment  extends BaseFragMent{
    private XRecyclerView sp_xre;
    private TjAdapter tjAdapter;
    /**
     * Page number of the latest getBd request in the paged branch. It starts at 1, goes back to 1
     * on refresh, and becomes the requested page minus one when a request fails or comes back
     * empty.
     */
    private int page2 = 1;
    /**
     * Channel id passed to every getBd call; it goes to loadAd as the second argument.
     */
    private int pdid = 1057;

    /**
     * Set once in each initview and reused by every getBd call from this instance, so all pages
     * carry the same id.
     */
    private String customUserId;
    @Override
    protected int initlayout() {
        return R.layout.sp_layout;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initview() {
        // Removes the dashes from a random UUID, which leaves 32 hex digits, and keeps the first
        // 16, giving a 16-character id.
        customUserId = UUID.randomUUID().toString().replace("-","").substring(0,16);
        Log.d("MTY","getBd: "+customUserId);
        sp_xre = getActivity().findViewById(R.id.sp_xressss);
        // Read each time the view is built. A missing key yields false, which selects the paged
        // branch.
        boolean useHwNews = SPUtils.getInstance().getBoolean("is_new_not");
        if (useHwNews){
            OkHttp.getInstance().api.hw_news().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    // Only an HwNewEntitry with code 200 sets an adapter. Any other code or
                    // payload type is just logged, and in this branch the list is left with no
                    // adapter.
                    if (o instanceof HwNewEntitry){
                        HwNewEntitry hwNewEntitry = (HwNewEntitry) o;
                        if (hwNewEntitry.getCode() == 200){
                            Log.d("hwNewEntitry", "onNext: "+hwNewEntitry.getMsg());
                            HwNewAdapter hwNewAdapter = new HwNewAdapter(getContext(),hwNewEntitry);
                            sp_xre.setAdapter(hwNewAdapter);
                            // The whole news response arrives in one reply, so paging and
                            // pull-refresh are switched off.
                            sp_xre.setLoadingMoreEnabled(false);
                            sp_xre.setPullRefreshEnabled(false);
                            sp_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
                        }else {
                            Log.d("hwNewEntitry", "onNext: "+hwNewEntitry.getMsg());

                        }
                    }else {
                        Log.d("MTY", "onNext: GG");

                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            // tjAdapter is created only here, and getBd is reached only from this branch, so getBd
            // can use it.
            tjAdapter = new TjAdapter(getContext());
            sp_xre.setAdapter(tjAdapter);
            sp_xre.setLoadingMoreEnabled(true);
            sp_xre.setPullRefreshEnabled(true);
            sp_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
            getBd(pdid,page2);

            sp_xre.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts at page 1 and empties the adapter before requesting.
                    // refreshComplete runs at once here and runs again when a non-empty page
                    // arrives.
                    page2 = 1;
                    tjAdapter.setClear();
                    getBd(pdid,page2);
                    sp_xre.refreshComplete();
                }
                @Override
                public void onLoadMore() {
                    Log.d("Mai", "onLoadMore: "+page2);
                    // Counts pages requested, and is advanced before the result is known; a failed
                    // or empty page puts it back.
                    page2 ++;
                    getBd(pdid,page2);
                }
            });
        }



    }

    /**
     * Issues one request for the given channel and page. The listener captures page, so a rollback
     * uses the page this request asked for, not page2 at callback time. Example: page2 is 3,
     * load-more raises it to 4 and calls getBd(1057, 4), and an error sets page2 back to 3, so the
     * next load-more asks for 4 again. A failed page 1 from refresh leaves page2 at 0, so the next
     * load-more asks for page 1.
     */
    private void getBd(int pdh, int page) {
        NativeCPUManager mCPUManager = new NativeCPUManager(getActivity(),
                BdIDUtil.my_appsid, new NativeCPUManager.CPUAdListener() {

            @Override
            public void onAdLoaded(List<IBasicCPUData> cpuAdResponses) {
                Log.d("视频数据", "onData: "+cpuAdResponses.size());
                // An empty page adds nothing, ends load-more and puts page2 back.
                if (cpuAdResponses.size()>0){
                    Log.d("Tj", "onAdLoaded: ffffffff ");
                    sp_xre.refreshComplete();
                    tjAdapter.setdata(cpuAdResponses);
                    sp_xre.loadMoreComplete();
                }else {
                    Log.d("视频数据", "onData: 空");
                    page2 = page - 1;
                    sp_xre.loadMoreComplete();
                }

            }

            @Override
            public void onAdError(String reason, int errorCode) {
                Log.d("Mai", "onAdLoaded:2 :"+reason+":"+"code:"+errorCode);
                // Rolls back the same way as an empty page and stops the load-more indicator.
                page2 = page - 1;
                sp_xre.loadMoreComplete();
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

        mCPUManager.setRequestParameter(builder.build());
        // Sets the request timeout to 10000 ms, which is 10 seconds.
        mCPUManager.setRequestTimeoutMillis(10000);

        // Page goes first and channel id second, which reverses getBd's own parameter order.
        mCPUManager.loadAd(page,pdh,true);
    }
}
