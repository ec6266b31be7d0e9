/*
 * Fills a recommendation list in one of two modes, chosen in initview by the stored boolean
 * is_new_not. When the flag is set, one RxJava call to hw_news runs on an IO thread, its reply is
 * handled on the main thread and, if the code is 200, it is shown through HwNewAdapter with both
 * pull gestures off. Otherwise the list uses TjAdapter and pages through the Baidu native content
 * feed, where getBd builds a NativeCPUManager for one page and its listener adds the items, stops
 * the list indicators and keeps page2 in step. page2, pdid and customUserId are shared by
 * initview, the loading listener and every getBd callback.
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

public class TjFragment extends BaseFragMent {
    /**
     * Set only in the feed branch of initview; the hw_news branch leaves it null, and getBd and
     * the loading listener use it, so they belong to the feed branch alone.
     */
    private TjAdapter tjAdapter;
    /**
     * One list serves both modes; its adapter, layout manager and pull switches are set by
     * whichever branch initview takes.
     */
    private XRecyclerView tj_xre;
    /**
     * A 16-character id made anew on each initview call and sent with every feed request this
     * fragment makes.
     */
    private String customUserId;
    /**
     * Feed page number, starting at 1; refresh sets it back to 1, load-more raises it, and an
     * error or empty page sets it to one less than the page that was asked for.
     */
    private int page2 = 1;
    /**
     * Feed channel id, passed to loadAd as its second argument together with the page number.
     */
    private int pdid = 1022;

    @Override
    protected int initlayout() {
        return R.layout.tj_fragment;
    }

    /**
     * Empty; the first page is requested from initview instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initview() {
        // A random UUID without its dashes is 32 hex characters, and the first 16 are kept, so 32
        // characters in gives 16 out.
        customUserId = UUID.randomUUID().toString().replace("-", "")
                .substring(0, 16);
        Log.d("MTY", "getBd: " + customUserId);
        // Looked up through the activity rather than the fragment's own view, so the list must
        // already be in the activity's view tree when initview runs.
        tj_xre = getActivity().findViewById(R.id.tj_xrewww);
        // The stored flag picks the mode; SPUtils.getBoolean returns false for a missing key, so
        // without a stored value the feed branch runs.
        if (SPUtils.getInstance().getBoolean("is_new_not")) {
            // The request runs on the IO scheduler and its reply is delivered on the main thread,
            // where tj_xre may be touched. onError does nothing, so if the call fails the list is
            // left without an adapter.
            OkHttp.getInstance().api.hw_news()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            // The reply is typed as Object, so it is checked before the cast; any
                            // other type is only logged.
                            if (o instanceof HwNewEntitry) {
                                HwNewEntitry hwNewEntitry = (HwNewEntitry) o;
                                // Only code 200 fills the list; any other code logs the message
                                // and shows nothing.
                                if (hwNewEntitry.getCode() == 200) {
                                    Log.d("hwNewEntitry", "onNext: " + hwNewEntitry.getMsg());
                                    HwNewAdapter hwNewAdapter = new HwNewAdapter(getContext(), hwNewEntitry);
                                    tj_xre.setAdapter(hwNewAdapter);
                                    // The hw_news reply is shown as one fixed list, so load-more
                                    // and pull-to-refresh are both switched off.
                                    tj_xre.setLoadingMoreEnabled(false);
                                    tj_xre.setPullRefreshEnabled(false);
                                    tj_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                } else {
                                    Log.d("hwNewEntitry", "onNext: " + hwNewEntitry.getMsg());
                                }
                            } else {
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
        } else {
            // Feed mode: an empty TjAdapter is attached first, page 1 is then requested, and the
            // getBd listener passes each page's items to the adapter.
            tjAdapter = new TjAdapter(getContext());
            tj_xre.setAdapter(tjAdapter);
            tj_xre.setLoadingMoreEnabled(true);
            tj_xre.setPullRefreshEnabled(true);
            tj_xre.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            getBd(pdid, page2);
            tj_xre.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh starts again from page 1: the page is reset, page 1 is requested and
                    // the adapter is emptied. The pull indicator is stopped at once instead of
                    // waiting for the reply, and onAdLoaded stops it again when items come.
                    page2 = 1;
                    getBd(pdid, page2);
                    tjAdapter.setClear();
                    tj_xre.refreshComplete();
                }

                @Override
                public void onLoadMore() {
                    Log.d("Mai", "onLoadMore: " + page2);
                    // The page number moves forward before the request and is rolled back if the
                    // page fails or comes back empty, so the next load-more asks for it again.
                    page2++;
                    // With page2 at 3, this asks for page 4; if page 4 fails or is empty, the
                    // listener sets page2 back to 3.
                    getBd(pdid, page2);
                }
            });
        }
    }

    /**
     * Requests one page of channel pdh. Each call builds a new manager and listener, and the
     * listener captures page, so a rollback uses the page this call asked for rather than whatever
     * page2 holds by then.
     */
    private void getBd(int pdh, int page) {
        NativeCPUManager mCpuManager = new NativeCPUManager(getActivity(), BdIDUtil.my_appsid, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                Log.d("推荐数据", "onData: " + list.size());
                // Writes "0" under the key tuijian on every load, empty or not.
                SPUtils.getInstance().put("tuijian", "0");
                if (list.size() > 0) {
                    Log.d("Tj", "onAdLoaded: ffffffff ");
                    // Both indicators are stopped here because the same callback serves refresh
                    // and load-more. An empty list stops load-more and rolls the page back.
                    tj_xre.refreshComplete();
                    // The new items reach the adapter between the two indicator stops.
                    tjAdapter.setdata(list);
                    tj_xre.loadMoreComplete();
                    // Debug logging only: every field of each item is written to the log, and
                    // nothing in this loop changes the list.
                    for (int i = 0; i < list.size(); i++) {
                        Log.d("健康数据", "第" + i + "条数据                                                            ");
                        Log.d("健康数据", "getType: " + list.get(i).getType());
                        /*
                        作者名
                         */
                        Log.d("健康数据", "getAuthor: " + list.get(i).getAuthor());
                        /*
                        作者icon
                         */
                        Log.d("健康数据", "getIconUrl: " + list.get(i).getIconUrl());
                        /*
                        更新时间
                         */
                        Log.d("健康数据", "getUpdateTime: " + list.get(i).getUpdateTime());
                        /*
                        标题
                         */
                        Log.d("健康数据", "getTitle: " + list.get(i).getTitle());
                        /*
                        描述性标题
                         */
                        Log.d("健康数据", "getDesc: " + list.get(i).getDesc());
                        /*
                        是否是置顶新闻
                         */
                        Log.d("健康数据", "isTop: " + list.get(i).isTop());
                        /*
                        频道id
                         */
                        Log.d("健康数据", "getChannelId: " + list.get(i).getChannelId());
                        /*
                        频道名字
                         */
                        Log.d("健康数据", "getChannelName: " + list.get(i).getChannelName());
                        /*
                        是否视频自动播放
                        */
                        Log.d("健康数据", "isAutoplay: " + list.get(i).isAutoplay());
                        Log.d("健康数据", "isCanGoLp: " + list.get(i).isCanGoLp());
                        /*
                        评论数量
                         */
                        Log.d("健康数据", "getCommentCounts: " + list.get(i).getCommentCounts());
                        /*
                        获取data返回cpu类型
                         */
                        Log.d("健康数据", "getStyleTypeCpu: " + list.get(i).getStyleTypeCpu());
                        /*
                        小图地址
                         */
                        Log.d("健康数据", "getSmallImageUrls: " + list.get(i).getSmallImageUrls());
                        /*
                        获取扩展字段
                        */
                        Log.d("健康数据", "getExtra: " + list.get(i).getExtra());
                        /*
                        广告物料宽
                         */
                        Log.d("健康数据", "getAdWidth: " + list.get(i).getAdWidth());
                        /*
                        广告物料高
                         */
                        Log.d("健康数据", "getAdHeight: " + list.get(i).getAdHeight());
                        /*
                        广告icon地址
                         */
                        Log.d("健康数据", "getAdLogoUrl: " + list.get(i).getAdLogoUrl());
                        /*
                        大图地址
                         */
                        Log.d("健康数据", "getImageUrls: " + list.get(i).getImageUrls());
                        /*
                        返回百度logo的地址
                         */
                        Log.d("健康数据", "getBaiduLogoUrl: " + list.get(i).getBaiduLogoUrl());
                        /*
                        视频的封面图(视频物料用)
                         */
                        Log.d("健康数据", "getThumbUrl: " + list.get(i).getThumbUrl());
                        /*
                        视频封面图宽(视频物料用)
                         */
                        Log.d("健康数据", "getThumbWidth: " + list.get(i).getThumbWidth());
                        /*
                        视频封面图高(视频物料用)
                         */
                        Log.d("健康数据", "getThumbHeight: " + list.get(i).getThumbHeight());
                        /*
                        视频播放次数(视频物料用)
                         */
                        Log.d("健康数据", "getPlayCounts: " + list.get(i).getPlayCounts());
                        /*
                        视频url(视频物料用)
                         */
                        Log.d("健康数据", "getVUrl: " + list.get(i).getVUrl());
                        /*
                        视频时长
                         */
                        Log.d("健康数据", "getDuration: " + list.get(i).getDuration());
                        /*
                        获取展现形式
                         */
                        Log.d("健康数据", "getPresentationType: " + list.get(i).getPresentationType());
                        /*
                        获取不喜欢原因
                         */
                        Log.d("健康数据", "getDislikeReasons: " + list.get(i).getDislikeReasons());
                        Log.d("健康数据", "getActionType: " + list.get(i).getActionType());
                        /*
                        APP的包名
                         */
                        Log.d("健康数据", "getAppPackageName: " + list.get(i).getAppPackageName());
                        /*
                        获取品牌词
                         */
                        Log.d("健康数据", "getBrandName: " + list.get(i).getBrandName());
                        /*
                        落地页链接
                         */
                        Log.d("健康数据", "getContentClickUrl: " + list.get(i).getContentClickUrl());
                        /*
                        获取APP下载状态
                         */
                        Log.d("健康数据", "getDownloadStatus: " + list.get(i).getDownloadStatus());
                        /*
                        返回是否需要下载APP
                         */
                        Log.d("健康数据", "isNeedDownloadApp: " + list.get(i).isNeedDownloadApp());
                        Log.d("健康数据", "getAppPublisher: " + list.get(i).getAppPublisher());
                        /*
                        获取APP版本
                         */
                        Log.d("健康数据", "getAppVersion: " + list.get(i).getAppVersion());
                        /*
                        获取APP隐私协议链接
                         */
                        Log.d("健康数据", "getAppPrivacyUrl: " + list.get(i).getAppPrivacyUrl());
                        /*
                        获取APP权限详情链接
                         */
                        Log.d("健康数据", "getAppPermissionUrl: " + list.get(i).getAppPermissionUrl());
                        Log.d("健康数据", "getAttribute: " + list.get(i).getAttribute());
                        /*
                        返回创建时间
                         */
                        Log.d("健康数据", "getCtime: " + list.get(i).getCtime());
                        /*
                        返回热词id
                         */
                        Log.d("健康数据", "getHotId: " + list.get(i).getHotId());
                        /*
                        热词词
                         */
                        Log.d("健康数据", "getHotWord: " + list.get(i).getHotWord());
                        /*
                        图片
                         */
                        Log.d("健康数据", "getImage: " + list.get(i).getImage());
                        /*
                        返回得分
                         */
                        Log.d("健康数据", "getScore: " + list.get(i).getScore());
                        /*
                        标签
                         */
                        Log.d("健康数据", "getLabel: " + list.get(i).getLabel());
                        /*
                        图片
                         */
                        Log.d("健康数据", "getImage: " + list.get(i).getImage());
                    }
                } else {
                    Log.d("推荐数据", "onData: 空");
                    // page is the page this call asked for, so with page 4 requested and nothing
                    // returned, page2 becomes 3 and the next load-more asks for 4 again.
                    page2 = page - 1;
                    tj_xre.loadMoreComplete();
                }
            }

            @Override
            public void onAdError(String reason, int errorCode) {
                Log.d("Mai", "onAdLoaded:2 :" + reason + ":code:" + errorCode);
                // Same rollback on error; only load-more is stopped here, since onRefresh has
                // already stopped the pull indicator.
                page2 = page - 1;
                tj_xre.loadMoreComplete();
            }

            // The remaining callbacks only log or do nothing.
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
        // Settings sent with every page: the confirm policy for download ads, this fragment's user
        // id, regular landing-page font and light mode.
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder
                .setDownloadAppConfirmPolicy(1) //设置点击信息流广告后弹出的Dilaog的样式  ,下载类广告时生效
                .setCustomUserId(customUserId)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(false);

        mCpuManager.setRequestParameter(builder.build()); //设置CPU请求参数
        // 10 * 1000 ms gives a 10-second timeout.
        mCpuManager.setRequestTimeoutMillis(10 * 1000);  //设置CPU请求超时时间
        // Starts the request for page on channel pdh; items come back through the listener above,
        // not from this method.
        mCpuManager.loadAd(page, pdh, true);
    }
}
