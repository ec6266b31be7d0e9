/*
 * Fills a vertical XRecyclerView from one of two sources, chosen by a stored boolean under the key
 * is_new_not. When the flag is true, a single hw_news request runs through the OkHttp api with
 * RxJava. A successful reply installs an HwNewAdapter, and paging and refresh are turned off.
 * Otherwise, a TjAdapter is paged through NativeCPUManager: getBd requests a page and its callback
 * fills tjAdapter, while page2 tracks the page last requested. tjAdapter and the loading listener
 * are only set up in the second branch, and only that branch calls getBd.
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

public class JkFragment extends BaseFragMent {

    /**
     * Unlike the other content fragments, this list reference is a per-instance field.
     */
    private XRecyclerView jk_xre;
    private TjAdapter tjAdapter;
    /**
     * page2 is the paging counter, starting at page 1. pdid is passed as the second argument of
     * every loadAd call.
     */
    private int page2 =1;private int pdid=1043;
    private String customUserId;

    @Override
    protected void loadData() {

    }
    @Override
    protected void initview() {
        // The 32 hex digits of a random UUID, with hyphens removed, cut to the first 16. It is
        // used as the custom user id on each SDK request.
        customUserId= UUID.randomUUID().toString().replace("-","").substring(0,16);
        Log.d("MTY", "getBd: "+customUserId);
        jk_xre = getActivity().findViewById(R.id.jk_xre);
        // The choice is made once in initview; changing the stored flag later does not switch an
        // open fragment to the other source.
        if (SPUtils.getInstance().getBoolean("is_new_not")){//是否停用百度
            // The network call runs on the io scheduler and results are delivered on the main
            // thread, so onNext may touch jk_xre directly.
            OkHttp.getInstance().api.hw_news().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    // Only an HwNewEntitry with code 200 gets an adapter. Any other object or code
                    // is just logged, and the list is left with no adapter or layout manager.
                    if (o instanceof HwNewEntitry){
                        HwNewEntitry hwNewEntitry = (HwNewEntitry)o;
                        if (hwNewEntitry.getCode()==200){
                            Log.d("hwNewEntitry", "onNext: "+hwNewEntitry.getMsg());
                            HwNewAdapter hwNewAdapter = new HwNewAdapter(getContext(),hwNewEntitry);
                            jk_xre.setAdapter(hwNewAdapter);
                            // In this branch the whole result arrives in one response, so
                            // load-more and pull-to-refresh are turned off and no loading listener
                            // is set.
                            jk_xre.setLoadingMoreEnabled(false);
                            jk_xre.setPullRefreshEnabled(false);
                            jk_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

                        }else{
                            Log.d("hwNewEntitry", "onNext: "+hwNewEntitry.getMsg());
                        }
                    }else{
                        Log.d("MTY", "onNext: GG");
                    }
                }

                // Errors are ignored, so a failed request leaves the list empty with nothing
                // shown.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }else{
            // SDK branch: the adapter and layout manager are set up first, then page 1 is
            // requested, then the refresh and load-more listener is added.
            tjAdapter = new TjAdapter(getContext());
            jk_xre.setAdapter(tjAdapter);
            jk_xre.setLoadingMoreEnabled(true);
            jk_xre.setPullRefreshEnabled(true);
            jk_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            getBd(pdid,page2);
            jk_xre.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Starts over at page 1 and clears tjAdapter before requesting, so stale items
                    // from earlier pages are not kept.
                    page2=1;
                    tjAdapter.setClear();
                    getBd(pdid,page2);
                    jk_xre.refreshComplete();
                }

                @Override
                public void onLoadMore() {
                    Log.d("Mai", "onLoadMore: "+page2);
                    // page2 advances before the request. A failed or empty page puts it back, so
                    // the next load-more asks for that page again.
                    page2++;
                    getBd(pdid,page2);
                }
            });
        }

    }
    /**
     * Only reached from the SDK branch, where tjAdapter is set. Each call creates its own
     * NativeCPUManager, and its listener keeps the page argument for stepping back.
     */
    private void getBd(int pdh, int page) {
        NativeCPUManager mCPUManager = new NativeCPUManager(getActivity(), BdIDUtil.my_appsid, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                Log.d("健康数据","onData: "+list.size());
                // Only a non-empty list stops the refresh indicator and is handed to tjAdapter.
                // An empty one, like an error, stops load-more and puts page2 back.
                if (list.size()>0){
                    Log.d("资讯中","健康"+list.size());

                    Log.d("Tj", "onAdLoaded: ffffffff ");
                    jk_xre.refreshComplete();
                    tjAdapter.setdata(list);
                    jk_xre.loadMoreComplete();
                }else{
                    Log.d("资讯中","健康"+list.size());
                    Log.d("健康数据","onData: 空");
                    // Steps back from the page this request asked for. For example, an empty reply
                    // for page 2 returns page2 to 1, so the next load-more asks for page 2 again.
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
        return R.layout.jk_layout;
    }
}
