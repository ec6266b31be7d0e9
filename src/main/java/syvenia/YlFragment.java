/*
 * Fills a pull-to-refresh list in a fragment from one of two sources, chosen by the stored boolean
 * "is_new_not". When it is set, a single network request's result, if it is a HwNewEntitry with
 * code 200, is shown through HwNewAdapter with refresh and load-more turned off. Otherwise
 * TjAdapter is shown and pages are fetched through the Baidu NativeCPUManager in getBd. The field
 * page2 is shared between the loading listener and getBd's callbacks: refresh resets it to 1,
 * load-more advances it, and failed or empty loads roll it back.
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

public class YlFragment extends BaseFragMent {

    private XRecyclerView yl_xre;
    private TjAdapter tjAdapter;
    /**
     * Current page number; starts at 1, is raised by load-more and is set back to page-1 by
     * getBd's callbacks when a load fails or returns nothing.
     */
    private int page2=1;
    /**
     * Passed unchanged as the second loadAd argument on every request.
     */
    private int pdid=1001;
    private String customUserId;


    @Override
    protected void loadData() {

    }

    @Override
    protected int initlayout() {
        return R.layout.yl_layout;
    }

    @Override
    protected void initview() {

        // A random UUID without hyphens is 32 hex characters and the first 16 are kept, so a new
        // id is made each time the view is set up and every getBd request after that carries it.
        customUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Log.d("MTY", "getBd: "+customUserId);
        // The list is looked up through the activity, so its view must already be in the
        // activity's hierarchy when initview runs.
        yl_xre = getActivity().findViewById(R.id.yl_xre);

        boolean useHwNews = SPUtils.getInstance().getBoolean("is_new_not");
        if (useHwNews) {
            OkHttp.getInstance().api.hw_news()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object object) {
                            // A result of any other type is only logged, and onError is empty, so
                            // on failure this branch leaves the list without an adapter.
                            if (object instanceof HwNewEntitry){
                                HwNewEntitry hwNewEntitry= (HwNewEntitry) object;

                                if (hwNewEntitry.getCode()==200){
                                    Log.d("hwNewEntitry", "onNext: "+hwNewEntitry.getMsg());
                                    HwNewAdapter hwNewAdapter=new HwNewAdapter(getContext(),hwNewEntitry);
                                    yl_xre.setAdapter(hwNewAdapter);
                                    // This branch shows one response only, so paging and refresh
                                    // are disabled.
                                    yl_xre.setLoadingMoreEnabled(false);
                                    yl_xre.setPullRefreshEnabled(false);
                                    yl_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));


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
            tjAdapter=new TjAdapter(getContext());
            yl_xre.setAdapter(tjAdapter);
            yl_xre.setLoadingMoreEnabled(true);
            yl_xre.setPullRefreshEnabled(true);
            yl_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // The first page is requested as soon as the list is set up, before any user gesture.
            getBd(pdid, page2);
            yl_xre.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // The page is reset and the adapter cleared before the request, so page 1
                    // replaces the old rows instead of following them; refreshComplete runs at
                    // once, without waiting for the result.
                    page2=1;
                    tjAdapter.setClear();
                    getBd(pdid, page2);
                    yl_xre.refreshComplete();
                }

                @Override
                public void onLoadMore() {
                    Log.d("Mai", "onLoadMore: "+page2);
                    // The page is raised before the request; if it fails or comes back empty, the
                    // callback writes page-1 back, for example 3 becomes 4 and then 3 again.
                    page2++;
                    getBd(pdid, page2);
                }
            });
        }



    }


    private void getBd(int pdh, int page) {

        // A new manager is built for each call, and its listener keeps this call's page value for
        // the rollback.
        NativeCPUManager mCPUManager = new NativeCPUManager(getActivity(), BdIDUtil.my_appsid, new NativeCPUManager.CPUAdListener() {

            @Override
            public void onAdError(String reason, int errorCode) {
                // Ends load-more and rolls the page back; the refresh indicator is left as it was.
                Log.d("Mai", "onAdLoaded:2 :"+reason+":code:"+errorCode);
                page2=page-1;
                yl_xre.loadMoreComplete();
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> cpuAdResponseList) {
                Log.d("娱乐数据", "onData: "+cpuAdResponseList.size());
                // On an empty list refreshComplete is not called; load-more ends and the page rolls
                // back.
                if (cpuAdResponseList.size() > 0) {
                    Log.d("Tj", "onAdLoaded: ffffffff ");
                    yl_xre.refreshComplete();

                    tjAdapter.setdata(cpuAdResponseList);
                    yl_xre.loadMoreComplete();

                } else {
                    Log.d("娱乐数据", "onData: 空");
                    // After an empty refresh of page 1 this sets page2 to 0, so the next load-more
                    // asks for page 1 again.
                    page2=page-1;
                    yl_xre.loadMoreComplete();
                }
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
            public void onDisLikeAdClick(int i, String selectedReason) {
                Log.d("Mai", "onAdLoaded:5 ");

            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> extras) {

            }

            @Override
            public void onExitLp() {

            }
        });

        // 配置请求参数
        CPUAdRequest.Builder cpuAdRequestBuilder = new CPUAdRequest.Builder();
        cpuAdRequestBuilder
                .setDownloadAppConfirmPolicy(1)
                .setCustomUserId(customUserId)

                // 样式配置
                .setLpFontSize(CpuLpFontSize.REGULAR) // 详情页文字大小
                .setLpDarkMode(false); // 详情页暗黑模式开关

        // Parameters and the timeout are applied before loadAd, so this request is sent with them.
        mCPUManager.setRequestParameter(cpuAdRequestBuilder.build());

        // 设置请求超时时间
        mCPUManager.setRequestTimeoutMillis(10*1000);


        mCPUManager.loadAd(page, pdh, true);
    }

}
