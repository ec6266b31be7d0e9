/*
 * Shows a multi-day forecast and one daily-index label for a stored location, alongside feed ads
 * from one of two ad SDKs. initview looks up the views, passes the stored coordinates to gethf for
 * the weather requests, then reads a stored flag to choose a path. One path is the Baidu native
 * feed: loadFeedAd fills the hand-built cards tq_gg1 and tq_gg2. The other is the express template
 * feed: initxxl loads an ad, bindAdListener hooks it, and render() places it in mExpressContainer.
 * All results arrive in SDK callbacks that write straight into the view fields, and mTTAd is kept
 * so onDestroy can release it.
 */
package viewshow;

import adapter.AddColorAdapter;
import adapter.TqGdAdapter;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qweather.sdk.bean.IndicesBean;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.view.QWeather;
import com.stone.Advine.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.BdIDUtil;
import net.DislikeDialog;
import net.ScClass;
import net.StatusBarUtils;

public class TqCkMoreActivity extends BaseActivity {
    /**
     * Express ad from the last non-empty load, assigned in onNativeExpressAdLoad and destroyed in
     * onDestroy; it stays null on the Baidu path or when no ad arrives.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Log tag for most messages here; some calls pass the same text as a literal instead.
     */
    private String TAG="更多天气";
    /**
     * Host for the rendered express ad view; it is emptied before each add and again when the user
     * dislikes the ad.
     */
    private FrameLayout mExpressContainer;


    private ImageView gd_tq_back,tqgd_one_img_ad,tqgd_one_img,tqgd_two_img,tqgd_two_img_ad,tqgg1_img,tqgg2_img;
    private RecyclerView gdtq_re;
    private TextView gdtq_txt_zl,tqgd_txt_lvzs,tqgg1_txt,tqgg2_txt;
    private TextView tqgd_one_txt,tqgd_two_txt;
    private LinearLayout tq_gg1,tq_gg2;
    private RelativeLayout gdtq_rel_back;

    /**
     * Assigned only in the "bd" branch of initview, just before loadFeedAd, which depends on it
     * being non-null.
     */
    private BaiduNativeManager mBaiduNativeManager;


    /**
     * These lists hold the views that react to clicks for each Baidu ad. Both "first" lists hold
     * tq_gg1, and both "second" lists hold tq_gg2, so the whole card is clickable.
     */
    private List<View> firstAdViews = new ArrayList<View>();
    private List<View> firstClickViews = new ArrayList<View>();
    private List<View> secondAdViews = new ArrayList<View>();
    private List<View> secondClickViews = new ArrayList<View>();
    /**
     * Becomes true on the first active-download callback and never resets, so the body of that
     * check runs at most once per activity.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Milliseconds taken just before render(); both render callbacks subtract it, so a render
     * started at 1000 that succeeds at 1350 logs "render suc:350".
     */
    private long startTime = 0;



    @Override
    protected int initlayout() {
        return R.layout.activity_tq_ck_more;
    }

    @Override
    protected void initview() {
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.more_tq_bg));
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false);


        gd_tq_back = (ImageView) findViewById(R.id.gd_tq_back);
        gdtq_re = (RecyclerView) findViewById(R.id.gdtq_re);
        gdtq_txt_zl = (TextView) findViewById(R.id.gdtq_txt_zl);
        tqgd_txt_lvzs = (TextView) findViewById(R.id.tqgd_txt_lvzs);
        tqgg1_txt = (TextView) findViewById(R.id.tqgg1_txt);
        tqgg2_txt = (TextView) findViewById(R.id.tqgg2_txt);
        tqgg1_img = (ImageView) findViewById(R.id.tqgg1_img);
        tqgg2_img = (ImageView) findViewById(R.id.tqgg2_img);

        tq_gg1 = (LinearLayout) findViewById(R.id.tq_gg1);
        tq_gg2 = (LinearLayout) findViewById(R.id.tq_gg2);

        tqgd_one_img = (ImageView) findViewById(R.id.tqgd_one_img);
        gdtq_rel_back = (RelativeLayout) findViewById(R.id.gdtq_rel_back);

        tqgd_one_img_ad = (ImageView) findViewById(R.id.tqgd_one_img_ad);
        tqgd_two_img = (ImageView) findViewById(R.id.tqgd_two_img);
        tqgd_two_img_ad = (ImageView) findViewById(R.id.tqgd_two_img_ad);
        tqgd_one_txt = (TextView) findViewById(R.id.tqgd_one_txt);
        tqgd_two_txt = (TextView) findViewById(R.id.tqgd_two_txt);



        mExpressContainer = (FrameLayout) findViewById(R.id.tqmore_express_container);





        // The cards are put in these lists before any ad is requested, because
        // registerViewForInteraction receives the lists when ads arrive.
        firstAdViews.add(tq_gg1);
        firstClickViews.add(tq_gg1);
        secondAdViews.add(tq_gg2);
        secondClickViews.add(tq_gg2);

        // The stored "dwjwd" string goes unchanged to both weather requests as the location.
        // Weather loading starts before the ad choice, so it runs whichever ad path is taken.
        String dwjwd = SPUtils.getInstance().getString("dwjwd");
        Log.d("更多天气", "经纬度: "+dwjwd);
        gethf(dwjwd);

        // "bd" shows the two native cards and hides the express container; "csj" does the
        // opposite. Any other value requests no ad and leaves all three at their layout
        // visibility.
        if(SPUtils.getInstance().getString("bdORcsj").equals("bd")) {
            Log.d(TAG, "更多天气: 展示百度信息流");
            mExpressContainer.setVisibility(View.GONE);
            tq_gg1.setVisibility(View.VISIBLE);
            tq_gg2.setVisibility(View.VISIBLE);
            mBaiduNativeManager = new BaiduNativeManager(getApplicationContext(), BdIDUtil.xxl_id);
            loadFeedAd();
        }
        else if(SPUtils.getInstance().getString("bdORcsj").equals("csj")) {
            Log.d(TAG, "更多天气: 展示穿山甲信息流");
            mExpressContainer.setVisibility(View.VISIBLE);
            tq_gg1.setVisibility(View.GONE);
            tq_gg2.setVisibility(View.GONE);
            initxxl();
        }
        else{
            Log.d(TAG, "更多天气: 哪个信息流都不展示");
        }



    }
    /**
     * Requests one express ad sized to the screen width minus 20dp, converted back to dp. For
     * example, 1080px at density 3 gives 1080 − 60 = 1020px, which is 340dp. Only the width is
     * constrained; the height is passed as 0.
     */
    private void initxxl() {

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        int screenWidth = ScreenUtils.getAppScreenWidth();
        int margin_px = SizeUtils.dp2px(20);
        int width2 = screenWidth - margin_px;
        int width_dp = SizeUtils.px2dp(width2);


        //step5:创建广告请求参数AdSlot,注意其中的参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("947404558") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(width_dp,0)  //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.LOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做预加载广告时）还是即时加载
                .build();
        //step6:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // A load failure is only logged, so the express container stays empty.
                Log.d(TAG, "onError: 信息流失败"+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(TAG, "onNativeExpressAdLoad: 信息流 成功");
                // An empty or null result returns early and leaves any earlier mTTAd in place.
                if (ads == null || ads.size() == 0) {

                    return;
                }
                // Only the first ad is used. Listeners are bound before render() so the render
                // callbacks that add the view are already attached when rendering finishes.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();//调用render方法进行渲染
            }
        });
    }
    /**
     * Attaches the interaction listener first, then the default dislike handling, and adds a
     * download listener only when the interaction type is 4; the early return skips that last step
     * for every other type.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // A click is reported through ScClass.getxy with "4", the same argument the Baidu
                // card click handlers pass.
                ScClass.getxy("4");
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {


                // The rendered view is added only here, so a failed render leaves the container
                // empty.
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                // Clearing the container first means it holds at most one ad view, even if a
                // render success is reported more than once.
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 4：下载类广告
        if (ad.getInteractionType() != 4) {

            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;

                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {


            }

        });
    }
    /**
     * With customStyle true, the ad needs a non-empty filter-word list or it returns without
     * attaching a dialog. With false, as in the only call shown, the SDK's default dislike popup
     * is used. On both paths, picking a reason removes the ad view from mExpressContainer.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {

            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {

                    // Removing the view is the only reaction to a chosen filter word; the ad
                    // object itself is still destroyed later in onDestroy.
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {

                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认个性化模板中默认dislike弹出样式
            ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {

                    // Picking any reason in the default popup clears the container, whatever its
                    // position or value.
                    mExpressContainer.removeAllViews();

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the Baidu path and failed loads, where no express ad was ever
        // stored.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    /**
     * Starts two independent async requests, a daily forecast and the one-day indices of every
     * type. They may finish in either order, and each writes only its own views.
     */
    private void gethf(String location) {
        //        获取15天数据
        QWeather.getWeather15D(this, location, new QWeather.OnResultWeatherDailyListener() {
            @Override
            public void onError(Throwable throwable) {
                Log.d("更多天气", "和风天气请求失败原因 "+throwable.toString());
            }

            @Override
            public void onSuccess(WeatherDailyBean weatherDailyBean) {


                // Only response code "200" builds the forecast list; any other code is logged with
                // its text and the list stays empty.
                if (weatherDailyBean.getCode().getCode()
                        .equals("200")) {
                    Log.d("更多天气", "onSuccess: "+weatherDailyBean.getCode().getTxt());

                    Log.d(TAG, "天气图标: "+weatherDailyBean.getDaily().get(0).getIconDay());

                    // The adapter gets the whole response and scrolls horizontally; its item click
                    // listener does nothing.
                    TqGdAdapter tqGdAdapter =new TqGdAdapter(TqCkMoreActivity.this,weatherDailyBean);
                    gdtq_re.setLayoutManager(new LinearLayoutManager(TqCkMoreActivity.this, RecyclerView.HORIZONTAL, false));
                    gdtq_re.setAdapter(tqGdAdapter);
                    tqGdAdapter.setOnItemClickListener(new AddColorAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int po) {

                        }
                    });

                } else {
                    //在此查看返回数据失败的原因
                    Log.d("更多天气", "onError: "+weatherDailyBean.getCode().getTxt());
                }
            }
        });



        QWeather.getIndices1D(this, location, Lang.ZH_HANS, Collections.singletonList(IndicesType.ALL), new QWeather.OnResultIndicesListener() {
            @Override
            public void onError(Throwable throwable) {
                Log.d(TAG, "onError和风生活指数: "+throwable.toString());
            }

            @Override
            public void onSuccess(IndicesBean indicesBean) {
                String level = null;
                Log.d(TAG, "onSuccess: 生活指数");

                // Scans every daily index and reads only entries whose type is "6"; if several
                // match, the last one sets the text.
                for(int j=0;j<indicesBean.getDailyList().size();j++){
                 switch (indicesBean.getDailyList().get(j).getType()){
                     case "6":
                         level = indicesBean.getDailyList().get(j).getLevel();
                         // Levels map to four labels, with "2" and "3" sharing one; a level
                         // outside "1" to "5" leaves the text as it was.
                         switch (level){
                             case "1":
                                 tqgd_txt_lvzs.setText("适宜");
                                 break;
                             case "2":
                                 tqgd_txt_lvzs.setText("较适宜");
                                 break;
                             case "3":
                                 tqgd_txt_lvzs.setText("较适宜");
                                 break;
                             case "4":
                                 tqgd_txt_lvzs.setText("较不宜");
                                 break;
                             case "5":
                                 tqgd_txt_lvzs.setText("不适宜");
                                 break;
                         }
                         break;
                 }
                }

                // Math.random() in [0,1) times 100, truncated, gives 0 to 99; for example 0.427
                // becomes 42. The value does not come from the indices response.
                int demo=(int)(Math.random()*100);
                Log.i("更多天气", "demo: "+demo);
                gdtq_txt_zl.setText(String.valueOf(demo));


                // Reads the level of the first daily entry whatever its type.
                Log.d(TAG, "onSuccess: "+indicesBean.getDailyList().get(0).getLevel());

            }
        });



    }


    /**
     * Requests Baidu feed ads with a download confirm policy of 1. How many ads come back picks
     * the branch: two or more fill both cards, one fills the first card and hides the second, and
     * none leaves both cards as initview set them.
     */
    private void loadFeedAd() {

        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();

        mBaiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                Log.i(TAG, "onNativeLoad:"+(list != null ? list.size() : null));
                // Ads that arrive after the screen was closed have no views left to fill.
                if (isDestroyed()) {
                    return;
                }
                // 广告加载成功
                if (list != null && !list.isEmpty() && list.size()>1) {
                    tq_gg2.setVisibility(View.VISIBLE);

                    tqgg1_txt.setText(list.get(0).getTitle());
                    Glide.with(TqCkMoreActivity.this).load(list.get(0).getImageUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(tqgg1_img);

                    // The second ad's logos are loaded here, before the first card's logos further
                    // down; each card still gets its own ad's images.
                    Glide.with(TqCkMoreActivity.this).load(list.get(1).getBaiduLogoUrl()).into(tqgd_two_img);
                    Glide.with(TqCkMoreActivity.this).load(list.get(1).getAdLogoUrl()).into(tqgd_two_img_ad);
                    int min = 8000;
                    int max = 50000;
                    Random random = new Random();
                    // nextInt(42001) returns 0 to 42000, so adding 8000 gives 8000 to 50000
                    // inclusive. Each card draws its own number, and neither comes from the ad.
                    int viewCount = random.nextInt(max - min + 1) + min;
                    tqgd_one_txt.setText(viewCount+"人浏览");

                    Random random2 = new Random();
                    int viewCount2 = random2.nextInt(max - min + 1) + min;
                    tqgd_two_txt.setText(viewCount2+"人浏览");
                    Glide.with(TqCkMoreActivity.this).load(list.get(0).getBaiduLogoUrl()).into(tqgd_one_img);
                    Glide.with(TqCkMoreActivity.this).load(list.get(0).getAdLogoUrl()).into(tqgd_one_img_ad);
                    // Binds the first response to tq_gg1 using the lists filled in initview, so a
                    // tap anywhere on the card counts as an ad click.
                    list.get(0).registerViewForInteraction(tq_gg1, firstAdViews, firstClickViews, new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onAdClick() {
                            // 表示成功点击广告，成功跳出广告页
                            ScClass.getxy("4");
                        }

                        @Override
                        public void onAdUnionClick() {
                        }

                        @Override
                        public void onADExposed() {
                        }

                        @Override
                        public void onADExposureFailed(int i) {
                        }

                        @Override
                        public void onADStatusChanged() {
                        }
                    });

                    tqgg2_txt.setText(list.get(1).getTitle());
                    Glide.with(TqCkMoreActivity.this).load(list.get(1).getImageUrl())
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                            .into(tqgg2_img);
                    // The second response is bound to tq_gg2 in the same way, with its own lists
                    // and a click handler that reports the same argument.
                    list.get(1).registerViewForInteraction(tq_gg2, secondAdViews, secondClickViews, new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onAdClick() {
                            ScClass.getxy("4");
                        }

                        @Override
                        public void onAdUnionClick() {
                        }

                        @Override
                        public void onADExposed() {
                        }

                        @Override
                        public void onADExposureFailed(int i) {
                        }

                        @Override
                        public void onADStatusChanged() {
                        }
                    });
                }
                else if (list != null &&list.size()==1  && !list.isEmpty()  ) {
                    tq_gg2.setVisibility(View.GONE);

                    tqgg1_txt.setText(list.get(0).getTitle());
                    Glide.with(TqCkMoreActivity.this).load(list.get(0).getImageUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(tqgg1_img);

                    Glide.with(TqCkMoreActivity.this).load(list.get(0).getBaiduLogoUrl()).into(tqgd_one_img);
                    Glide.with(TqCkMoreActivity.this).load(list.get(0).getAdLogoUrl()).into(tqgd_one_img_ad);

                    Random random = new Random();
                    // nextInt(15001) plus 5000 gives 5000 to 20000, a narrower range than in the
                    // two-ad branch.
                    int viewCount = random.nextInt(15001) + 5000;
                    tqgd_one_txt.setText(viewCount+"人浏览");


                    // Only the first card is registered here, so tq_gg2 and its lists stay unbound
                    // on this path.
                    list.get(0).registerViewForInteraction(tq_gg1, firstAdViews, firstClickViews, new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onAdClick() {
                            // 表示成功点击广告，成功跳出广告页
                            ScClass.getxy("4");
                        }

                        @Override
                        public void onAdUnionClick() {
                        }

                        @Override
                        public void onADExposed() {
                        }

                        @Override
                        public void onADExposureFailed(int i) {
                        }

                        @Override
                        public void onADStatusChanged() {
                        }
                    });

                }
            }

            @Override
            public void onNoAd(int i, String s) {
                // 广告加载失败
                Log.i(TAG, "onNoAd reason:"+s);
            }

            @Override
            public void onNativeFail(int i, String s) {
                // A load failure is logged with its code; the cards stay as for onNoAd.
                Log.w(TAG, "onLoadFail reason:" + s+"errorCode:"+i);
            }


            @Override
            public void onVideoDownloadSuccess() {
                // The video and landing-page callbacks below only log and change no state.
                Log.d(TAG, "onVideoDownloadSuccess: ");
            }
            @Override
            public void onVideoDownloadFailed() {
                Log.d(TAG, "onVideoDownloadFailed: ");
            }
            @Override
            public void onLpClosed() {
                Log.i(TAG, "onLpClosed.");
            }
        });
     }

    @Override
    protected void initdata() {

        // The back area closes the activity; onDestroy then releases any express ad.
        gdtq_rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
