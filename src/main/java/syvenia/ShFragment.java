/*
 * Fills one list in one of two ways, chosen by the "is_new_not" boolean in SPUtils. When it is
 * set, a single hw_news call is made through the OkHttp api, and a successful HwNewEntitry is
 * shown in an HwNewAdapter with paging and pull refresh turned off. Otherwise a TjAdapter is
 * filled page by page through getBd from the ad SDK's NativeCPUManager, with pull refresh and
 * load-more driven by the page2 counter. Only the second path creates tjAdapter and calls getBd,
 * so getBd relies on that branch having run.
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

public class ShFragment extends BaseFragMent {

    /**
     * An instance field here, so no outside toggle reaches it.
     */
    private XRecyclerView sh_xre;

    private TjAdapter tjAdapter;
    /**
     * Last page asked for in the TjAdapter path. It is raised before each load-more and set back
     * to one below the asked page on an empty or failed answer.
     */
    private int page2 = 1;

    /**
     * Sixteen hex digits from a random dashless UUID, made once per instance and reused in every
     * request.
     */
    private String customUserId;
    private int pdid =1035;
    @Override
    protected int initlayout() {
        return R.layout.sh2_layout;
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void initview() {
        customUserId= UUID.randomUUID().toString().replace("-","").substring(0,16);
        Log.d("MTY", "getBd: "+customUserId);
        sh_xre=getActivity().findViewById(R.id.sh_xresss);

        // The flag picks the branch once per initview. Nothing here rereads it, so a later change
        // to it takes effect only the next time initview runs.
        if (SPUtils.getInstance().getBoolean("is_new_not")){
            // The call runs on the io scheduler, and results are observed on the main thread,
            // where the list views are touched.
            OkHttp.getInstance().api.hw_news().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            // Any other item type is only logged, and the list stays without an
                            // adapter.
                            if (o instanceof  HwNewEntitry){
                                HwNewEntitry hwNewEntitry=(HwNewEntitry) o;
                                // Only code 200 installs the adapter, and the layout manager is
                                // set only here. Until then the list has neither, and no loading
                                // listener is installed in this branch at all.
                                if (hwNewEntitry.getCode()==200){
                                    Log.d("hwNewEntitry", "onNext: "+hwNewEntitry.getMsg());
                                    HwNewAdapter hwNewAdapter=new HwNewAdapter(getContext(),hwNewEntitry);
                                    sh_xre.setAdapter(hwNewAdapter);
                                    sh_xre.setLoadingMoreEnabled(false);
                                    sh_xre.setPullRefreshEnabled(false);
                                    sh_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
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
            // tjAdapter is created only in this branch. getBd's callbacks write to it, so getBd
            // must not run on the other path.
            tjAdapter=new TjAdapter(getContext());
            sh_xre.setAdapter(tjAdapter);
            sh_xre.setLoadingMoreEnabled(true);
            sh_xre.setPullRefreshEnabled(true);
            sh_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            getBd(pdid,page2);
            sh_xre.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Pull refresh is on here. Refresh resets page2 to 1 and empties the adapter,
                    // then ends the refresh spinner at once while the new page is still loading.
                    page2=1;
                    tjAdapter.setClear();
                    getBd(pdid,page2);
                    sh_xre.refreshComplete();

                }

                @Override
                public void onLoadMore() {
                    Log.d("Mai", "onLoadMore: "+page2);
                    // Rolled back if this page fails or comes back empty.
                    page2++;
                    // Example: page2 goes from 2 to 3, and page 3 is asked for. If page 3 fails or
                    // comes back empty, page2 returns to 2, so the next scroll asks for page 3
                    // again.
                    getBd(pdid,page2);
                }
            });
        }


    }

    /**
     * The rollback uses this call's page argument. For example, if page 1 fails after a refresh,
     * page2 becomes 0, and the next load-more raises it back to 1 and retries.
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
                    tjAdapter.setdata(list);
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
