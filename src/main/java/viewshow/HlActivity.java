/*
 * Shows one day's calendar details fetched from a server and lets the user step to neighbouring
 * days. It also embeds a single native feed ad and offers a share popup. initview binds the views,
 * picks the ad path from a stored preference and reads a stored date. It then calls gethlx_xq2
 * with "today". Each successful response fills the text views and replaces hl_timer, which the
 * left and right arrows send back with "up" or "down". Views and state are shared across the
 * callbacks: adViews and clickViews are filled before loadFeedAd; mExpressContainer and the zw_hl
 * placeholder are swapped by the render and dislike callbacks; popupWindowHelper is replaced on
 * each share tap and closed later by dismissPopupDelayed.
 */
package viewshow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.haibin.calendarview.CalendarView;
import com.stone.Advine.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import zaltafen.Hl_XqEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.BdIDUtil;
import net.DislikeDialog;
import net.OkHttp;
import net.PopupWindowHelper;
import net.ScClass;
import net.StatusBarUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements InterstitialAdListener so that this activity receives the callbacks of the mInterAd
 * built in initadad.
 */
public class HlActivity extends BaseActivity implements InterstitialAdListener {

    private TextView hl_data_txt;
    private ImageView hl_img_left;
    private ImageView hl_img_right;
    private RelativeLayout hl_rel_back;
    private TextView hl_txt_yi;
    private TextView hl_txt_xs;
    private TextView hl_txt_fs;
    private TextView hl_txt_cs;
    private TextView hl_txt_js;
    private TextView hl_txt_zr;
    private TextView hl_txt_ji;
    private TextView hl_txt_jr;
    private TextView hl_txt_wx;
    private TextView hl_txt_jiri;
    private TextView hl_txt_chongsha;
    private TextView hl_txt_ts;
    private ImageView hl_che;
    /**
     * Link attached to every UMWeb built here, both in the share popup and in um_share.
     */
    private String Share_url = "https://share.example/calendar/";

    private View popView;
    private PopupWindowHelper popupWindowHelper;
    private CalendarView hl_calendarView;
    private TextView hl_text_y;
    private EditText mAdPlaceIdView;
    private Button mButton;
    private RelativeLayout mVideoAdLayout;
    private RelativeLayout.LayoutParams reLayoutParams;

    private String adPlaceId;
    private static final String YOUR_AD_PLACE_ID = "YOUR_AD_PLACE_ID";

    private static final String TAG = "hlxq";

    private LinearLayout parent_interstitial;
    private TextView hlgg_txt;
    private ImageView hlgg_img;
    private TextView hl_one_txt;
    private ImageView hl_one_img;
    private ImageView hl_one_img_ad;

    private BaiduNativeManager mBaiduNativeManager;

    private TextView hl_new_timer;
    /**
     * Date string sent to the server. It starts from the stored "hl_timer" value and is replaced
     * by each successful response's getToday_date, so the arrows always step from the day
     * currently shown.
     */
    private String hl_timer;

    /**
     * Placeholder visible while no express ad view sits in mExpressContainer. onRenderSuccess
     * hides it, and either dislike callback shows it again.
     */
    private LinearLayout zw_hl;

    @Override
    protected int initlayout() {
        return R.layout.hl_new_xml;
    }

    @Override
    protected void initview() {

        // SPUtils.getString returns "" for a missing key, so this block runs only when init_hlhh
        // holds a value. It then sets init_hlhh11 to "kai" and clears init_hlhh, so the copy
        // happens once per value written.
        if (!SPUtils.getInstance().getString("init_hlhh").equals("")) {
            SPUtils.getInstance().put("init_hlhh11","kai");
            SPUtils.getInstance().put("init_hlhh","");
        }

        iv_hl_colos = (ImageView) findViewById(R.id.iv_hl_colos);

        hl_data_txt = (TextView) findViewById(R.id.hl_data_txt);
        hl_txt_jr = (TextView) findViewById(R.id.hl_txt_jr);

        hl_img_left = (ImageView) findViewById(R.id.hl_img_left);
        hl_img_right = (ImageView) findViewById(R.id.hl_img_right);
        hl_rel_back = (RelativeLayout) findViewById(R.id.hl_rel_back);

        zw_hl = (LinearLayout) findViewById(R.id.zw_hl);

        hl_txt_yi = (TextView) findViewById(R.id.hlnew_yi);
        hl_txt_xs = (TextView) findViewById(R.id.hl_news_xs);
        hl_txt_fs = (TextView) findViewById(R.id.hl_news_fs);
        hl_txt_cs = (TextView) findViewById(R.id.hl_news_cs);
        hl_txt_js = (TextView) findViewById(R.id.hl_new_jsyq);
        hl_txt_zr = (TextView) findViewById(R.id.hl_new_zrts);
        hl_txt_ji = (TextView) findViewById(R.id.hlnew_ji);
        hl_txt_wx = (TextView) findViewById(R.id.hl_new_wx);
        hl_txt_jiri = (TextView) findViewById(R.id.hl_new_jr);
        hl_txt_chongsha = (TextView) findViewById(R.id.hl_new_chongsha);
        hl_txt_ts = (TextView) findViewById(R.id.hl_new_taishen);
        hl_che = (ImageView) findViewById(R.id.hl_che);
        parent_interstitial = (LinearLayout) findViewById(R.id.parent_interstitial);
        hlgg_txt = (TextView) findViewById(R.id.hlgg_txt);
        hlgg_img = (ImageView) findViewById(R.id.hlgg_img);
        hl_one_txt = (TextView) findViewById(R.id.hl_one_txt);
        hl_one_img = (ImageView) findViewById(R.id.hl_one_img);
        hl_one_img_ad = (ImageView) findViewById(R.id.hl_one_img_ad);

        mExpressContainer = (FrameLayout) findViewById(R.id.hl_express_container);
        hl_new_timer = (TextView) findViewById(R.id.hl_new_timer);
        hl_news_sx = (TextView) findViewById(R.id.hl_news_sx);
        hl_news_sc = (TextView) findViewById(R.id.hl_news_sc);

        Typeface fontFace = Typeface.createFromAsset(getAssets(), "font/SIMKAI.TTF");
        hl_data_txt.setTypeface(fontFace);

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.red));
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false);

        // The ad path follows the stored bdORcsj value: "bd" loads the native feed into
        // parent_interstitial, and "csj" loads an express ad into mExpressContainer. Any other
        // value, including a missing key read as "", loads nothing and leaves both containers as
        // the layout defines them.
        if (SPUtils.getInstance().getString("bdORcsj").equals("bd")) {
            parent_interstitial.setVisibility(View.VISIBLE);
            mExpressContainer.setVisibility(View.GONE);
            Log.d(TAG, "黄历: 展示百度信息流");
            // Both lists must hold parent_interstitial before loadFeedAd, because its success
            // callback hands them to registerViewForInteraction. They are field-initialised at
            // construction, so they are never null here even though they are declared further
            // down.
            adViews.add(parent_interstitial);
            clickViews.add(parent_interstitial);

            mBaiduNativeManager = new BaiduNativeManager(getApplicationContext(), BdIDUtil.xxl_id);
            loadFeedAd();//百度信息流
        } else if (SPUtils.getInstance().getString("bdORcsj").equals("csj")) {
            parent_interstitial.setVisibility(View.GONE);
            mExpressContainer.setVisibility(View.VISIBLE);
            Log.d(TAG, "黄历:展示穿山甲信息流");

            initxxl();
        } else {
            Log.d(TAG, "黄历: 哪个信息流都不展示");
        }

        // Read before the listeners and the first request. If the key is missing, "" is sent along
        // with "today".
        hl_timer = SPUtils.getInstance().getString("hl_timer");
        //返回
        hl_rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        hl_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the date now shown with "up". A tap made before the previous response has
                // arrived sends the same date again, because hl_timer changes only in onNext.
                gethlx_xq2(hl_timer, "up");
            }
        });

        hl_img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gethlx_xq2(hl_timer, "down");

            }
        });

        // The first request, made while hl_timer still holds the stored value; its response sets
        // the page and hl_timer.
        gethlx_xq2(hl_timer, "today");

        hl_che.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new UMWeb and a new popup are built on every tap. The popupWindowHelper field
                // is overwritten, so dismissPopupDelayed closes the most recent popup.
                UMWeb web = new UMWeb(Share_url);
                web.setTitle("企鹅日历");//标题
                web.setDescription("一款天气，日历工具");//描述
                popView = LayoutInflater.from(HlActivity.this).inflate(R.layout.share_xml, null);
                popupWindowHelper = new PopupWindowHelper(popView);
                popupWindowHelper.showFromBottom(v, HlActivity.this);

                RelativeLayout share_qq = (RelativeLayout) popView.findViewById(R.id.share_qq);
                RelativeLayout share_qqkj = (RelativeLayout) popView.findViewById(R.id.share_qqkj);
                RelativeLayout share_weixin = (RelativeLayout) popView.findViewById(R.id.share_weixin);
                RelativeLayout share_pyq = (RelativeLayout) popView.findViewById(R.id.share_pyq);
                RelativeLayout share_qx = (RelativeLayout) popView.findViewById(R.id.share_qx);

                // Each row tints itself with dj_ys and schedules the popup's dismissal. Returning
                // false leaves the touch event unconsumed.
                share_qx.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        share_qx.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                        dismissPopupDelayed();
                        return false;
                    }
                });
                share_qq.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        share_qq.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                        // The outcome of the share is reported to shareListener, which logs it
                        // and, on success, records an analytics event.
                        new ShareAction(HlActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        dismissPopupDelayed();
                        return false;
                    }
                });
                share_weixin.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        share_weixin.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                        new ShareAction(HlActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        dismissPopupDelayed();
                        return false;
                    }
                });
                share_qqkj.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        share_qqkj.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                        new ShareAction(HlActivity.this)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        dismissPopupDelayed();
                        return false;
                    }
                });
                share_pyq.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        share_pyq.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                        new ShareAction(HlActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        dismissPopupDelayed();
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Needs mBaiduNativeManager, which initview builds just before calling this. Only the first ad
     * of a response is used, and any others are ignored.
     */
    private void loadFeedAd() {
        //设置请求参数
        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(1).build();
        //百度信息流获取信息接口
        mBaiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            //成功
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                Log.i(TAG, "onNativeLoad:" + (list != null ? list.size() : null));
                // Ads that arrive after the screen was closed have no views left to fill.
                if (isDestroyed()) {
                    return;
                }
                // A null or empty response leaves parent_interstitial with whatever the layout put
                // there.
                if (list != null && list.size() > 0) {
                    hlgg_txt.setText(list.get(0).getTitle());
                    // CenterCrop runs before RoundedCorners(20), so the corners are rounded on the
                    // cropped image rather than on the original.
                    Glide.with(HlActivity.this).load(list.get(0).getImageUrl())
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                            .into(hlgg_img);

                    Glide.with(HlActivity.this).load(list.get(0).getBaiduLogoUrl())
                            .into(hl_one_img);

                    Glide.with(HlActivity.this).load(list.get(0).getAdLogoUrl())
                            .into(hl_one_img_ad);
                    Random random = new Random();
                    // nextInt(15001) yields 0 to 15000, and adding 5000 gives 5000 to 20000. For
                    // example, a draw of 7321 shows "12321人浏览". The number is drawn again on every
                    // load and does not come from the ad data.
                    int randomNumber = random.nextInt(15001) + 5000;
                    hl_one_txt.setText(randomNumber + "人浏览");

                    // parent_interstitial is the container and, through the two lists, also the
                    // exposure and click view. Only onAdClick acts, calling ScClass.getxy("2"),
                    // which is the same call the express ad's click makes.
                    list.get(0).registerViewForInteraction(parent_interstitial, adViews, clickViews, new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposed() {

                        }

                        @Override
                        public void onAdUnionClick() {

                        }

                        @Override
                        public void onADExposureFailed(int i) {

                        }

                        @Override
                        public void onADStatusChanged() {

                        }

                        @Override
                        public void onAdClick() {
                            ScClass.getxy("2");
                        }
                    });

                }
            }

            @Override
            public void onNoAd(int i, String s) {
                Log.i(TAG, "onNoAd reason:" + s);
            }

            @Override
            public void onNativeFail(int i, String s) {
                Log.w(TAG, "onLoadFail reason:" + s + "errorCode:" + i);
            }

            @Override
            public void onVideoDownloadSuccess() {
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

//UMENG 友盟开发 分享

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d(TAG, "onResult: 成功了");
            // The analytics event and the toast happen only on success; errors and cancels are
            // only logged.
            Map<String, Object> shareEvent = new HashMap<>();
            shareEvent.put("share_click", "click");
            MobclickAgent.onEventObject(HlActivity.this, "share_click", shareEvent);
            ToastUtils.showLong("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d(TAG, "onResult: 失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d(TAG, "onResult: 取消了");
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API when the activity goes away, after the base class's own teardown.
        UMShareAPI.get(this).release();
    }

    /**
     * Builds a UMWeb like the popup does, but with a different title and description and without
     * shareListener, so no analytics event or toast follows.
     */
    private void um_share() {
        UMWeb web = new UMWeb(Share_url);
        web.setTitle("分享标题");//标题
        web.setDescription("分享描述");//描述

        new ShareAction(HlActivity.this).withMedia(web)
                .share();
    }


    /**
     * Sends date and type as multipart form fields. The request runs on the io scheduler, and
     * results are delivered on the main thread because onNext writes to views. A failed request
     * says so and leaves the page and hl_timer unchanged.
     */
    private void gethlx_xq2(String date, String type) {
        // Both values travel as multipart form fields. date is hl_timer, which SPUtils never
        // returns as null.
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("date", RequestBody.create(MultipartBody.FORM, date));
        bodyMap.put("type", RequestBody.create(MultipartBody.FORM, type));
        OkHttp.getInstance().api.hl_xq(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // A response of another type is logged only, under the tag MTY. A code
                        // other than 200 is logged only as well, and the views keep their previous
                        // day.
                        if (o instanceof Hl_XqEntitry) {
                            Hl_XqEntitry hl_xqEntitry = (Hl_XqEntitry) o;
                            if (hl_xqEntitry.getCode() == 200) {
                                Log.d(TAG, "onNext: 请求成功");
                                // hl_timer is updated before the views, so the next arrow tap
                                // starts from the date this response describes.
                                hl_timer = hl_xqEntitry.getData().getToday_date();
                                hl_data_txt.setText(hl_xqEntitry.getData().getNongli());
                                hl_txt_jr.setText(hl_xqEntitry.getData().getSuici());
                                hl_new_timer.setText(hl_xqEntitry.getData().getBag_rq());
                                hl_news_sx.setText(hl_xqEntitry.getData().getShengxiao());
                                // Shows only the first element of getSuici2, so the response must
                                // carry a non-empty list.
                                hl_news_sc.setText(hl_xqEntitry.getData().getSuici2().get(0));
                                hl_txt_yi.setText(hl_xqEntitry.getData().getYi());
                                hl_txt_ji.setText(hl_xqEntitry.getData().getJi());
                                hl_txt_xs.setText(hl_xqEntitry.getData().getXishen());
                                hl_txt_fs.setText(hl_xqEntitry.getData().getFushen());
                                hl_txt_cs.setText(hl_xqEntitry.getData().getCaishen());
                                hl_txt_js.setText(hl_xqEntitry.getData().getJishenyiqu());
                                hl_txt_zr.setText(hl_xqEntitry.getData().getZhiri());
                                hl_txt_wx.setText(hl_xqEntitry.getData().getWuxing());
                                hl_txt_jiri.setText(hl_xqEntitry.getData().getJiri());
                                // The two values are joined with no separator between them.
                                hl_txt_chongsha.setText(hl_xqEntitry.getData().getChong() + hl_xqEntitry.getData().getSha());
                                hl_txt_ts.setText(hl_xqEntitry.getData().getTaishen());
                            } else {
                                Log.d(TAG, "onNext: 请求失败");
                            }

                        } else {
                            Log.d("MTY", "onNext: GG");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e);
                        ToastUtils.showShort("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void initdata() {
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Schedules a task that starts at once and repeats until the Timer is cancelled; it runs on
     * the Timer's own background thread, not the main thread.
     */
    private void initadad() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG, "run: aaaaaaaa");
                // On each tick a ready ad is shown. Otherwise a new InterstitialAd is built with
                // adPlaceId, this activity is registered as its listener, and loading starts, but
                // only when mInterAd is null or mAdType differs from "interAd".
                if (mInterAd.isAdReady()) {
                    mInterAd.showAd();
                } else if (mInterAd == null || !"interAd".equals(mAdType)) {
                    mInterAd = new InterstitialAd(HlActivity.this, adPlaceId);
                    mInterAd.setListener(HlActivity.this);
                    mAdType = "interAd";
                    mInterAd.loadAd();
                    mInterAd.showAd();
                }
            }
        }, 0, 100);//延时0毫秒后每隔100毫秒执行一次

    }


    //插屏广告接口回调
    @Override
    public void onAdClick(InterstitialAd interstitialAd) {
        Log.i("InterstitialAd", "onAdClick");
    }

    private InterstitialAd mInterAd;
    /**
     * Starts as "interAd" and is set to it again whenever initadad builds an ad, so the type
     * comparison there alone never triggers a rebuild.
     */
    private String mAdType = "interAd";//广告类型
    private boolean isAdForVideo = false;
    private boolean isQianTiePianAd = true;//是否为前贴片广告(视频播放前的广告)

    /**
     * Views handed to registerViewForInteraction in loadFeedAd. initview adds parent_interstitial
     * to both lists before the load starts.
     */
    private List<View> adViews = new ArrayList<>();
    private List<View> clickViews = new ArrayList<>();

    //广告关闭时的回调
    @Override
    public void onAdDismissed() {
        Log.i("InterstitialAd", "onAdDismissed");
        if (!isAdForVideo) {
            // Reloading after dismissal lets a later timer tick in initadad find a ready ad again.
            // When isAdForVideo is true, nothing is reloaded.
            mInterAd.loadAd();//重新加载广告
        }

    }

    @Override
    public void onAdFailed(String s) {
        Log.i("InterstitialAd", "onAdFailed");
    }

    @Override
    public void onAdPresent() {
        Log.i("InterstitialAd", "onAdPresent");
    }

    @Override
    public void onAdReady() {
        Log.i("InterstitialAd", "onAdReady");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // 获取当前手机的像素密度
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28 px. The
        // cast truncates toward zero, so negative inputs are not rounded the same way: -10 dp
        // gives -27.
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }

    ////////////////////////////////////////穿山甲///////////////////////////////////////////////

    private TextView hl_news_sx;
    private TextView hl_news_sc;
    private ImageView iv_hl_colos;

    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    /**
     * Set just before render so that both render callbacks can log the elapsed milliseconds.
     */
    private long startTime = 0;
    /**
     * Flips to true on the first onDownloadActive and never back, so that branch acts only once
     * per activity.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread,
     * where the popup may be dismissed.
     */
    private Handler mHandler = new Handler();

    /**
     * The requested width is the screen width minus a 20 dp margin, expressed in dp. For example,
     * a 1080 px screen at density 3 gives 1080 - 60 = 1020 px, which is 340 dp.
     */
    private void initxxl() {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int marginPx = SizeUtils.dp2px(20);
        int realWidth = screenWidth - marginPx;

        int expressViewWidth = SizeUtils.px2dp(realWidth);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_CODE_ID") //广告位ID
                .setSupportDeepLink(true)
                .setAdCount(1) //请求1条广告
                .setExpressViewAcceptedSize(expressViewWidth, 0) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.LOAD)//标注此次广告请求为实时加载
                .build();
        //调用loadNativeExpressAd请求广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "onError: 信息流失败" + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(TAG, "onNativeExpressAdLoad: 信息流 成功");
                // A null or empty list leaves zw_hl visible and mTTAd unchanged. Only the first ad
                // is kept.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // The listeners are attached before render is called, so its success or failure
                // callback has a receiver.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                //调用render开始渲染广告
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                ScClass.getxy("2");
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
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                // Hides the placeholder, and clearing the container first keeps it to a single ad
                // view even if rendering succeeds more than once.
                zw_hl.setVisibility(View.GONE);
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);

            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 只有下载类广告才设置下载监听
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
     * With customStyle, a DislikeDialog is built from the ad's filter words. Without it, the
     * template's own dislike popup is used. Both paths remove the ad view and show zw_hl again,
     * undoing what onRenderSuccess did.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // No dialog is attached when the ad has no dislike info or filter words; the ad then
            // keeps no custom dislike handling.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                    zw_hl.setVisibility(View.VISIBLE);
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(HlActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {

                mExpressContainer.removeAllViews();
                zw_hl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Waits 200 ms so the tinted row stays visible briefly before the popup closes.
     * popupWindowHelper is read when the runnable runs, so it closes whichever popup was opened
     * last.
     */
    private void dismissPopupDelayed() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindowHelper.dismiss(HlActivity.this);
            }
        }, 200);
    }

}
