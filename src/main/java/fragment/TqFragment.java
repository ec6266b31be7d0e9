/*
 * Drives a weather page: it finds the device's place (an AMap one-shot location fix, a fixed
 * 北京市朝阳区 fallback, or a city picked in the wheel picker) and sends that place to several
 * independent requests. loadWarningAndIndices and gethf_wd query QWeather with a
 * "longitude,latitude" string, and loadHourlyForecast posts the place names to the app's API.
 * loadWeatherByRegion fetches the multi-day forecast with OkHttp, stores the body in responseStr
 * and lets the main-thread handler turn it into labels, icons and the chart. The callbacks share
 * alertMessage (a warning or a sunrise or sunset line) and the preference keys "tq_bg" and
 * "dwjwd". Below the weather sits a news widget and, depending on the "bdORcsj" preference, either
 * a banner of native ads with five tab fragments or a single express ad. Scrolling past the top
 * block switches to a news-only mode that tq_backback, tqhb_img and setUserVisibleHint undo.
 */
package fragment;

import adapter.HdTqAdapter;
import adapter.MyPagerAdapter;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import base.BaseFragMent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.DPSecondaryPageType;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.qweather.sdk.bean.IndicesBean;
import com.qweather.sdk.bean.WarningBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.sunmoon.SunBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stone.Advine.R;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.entity.BaseBannerInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wx.wheelview.util.WheelUtils;

import zaltafen.AxjEntitry;
import zaltafen.TxTqEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.BdIDUtil;
import net.DPHolder;
import net.DislikeDialog;
import net.IdUtils_get;
import net.NewsCache;
import net.NoSpaceTextView;
import net.OkHttp;
import net.ScClass;
import net.WeatherChartView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import viewshow.NotificationClickReceiver;
import viewshow.TqCkMoreActivity;

import syvenia.Jk3Fragment;
import syvenia.Sh3Fragment;
import syvenia.Sp3Fragment;
import syvenia.Tj3Fragment;
import syvenia.Yl3Fragment;

/**
 * Owns every view reference, which initview finds through the activity, and the state that the
 * asynchronous callbacks write into. The callbacks set text on these views directly, so initview
 * has to have run before initGPS, loadData or any request starts.
 */
public class TqFragment extends BaseFragMent {
    /**
     * Tab strip and pager for the five tab fragments in "bd" mode. The pager only gets its adapter
     * in cj_xbanner, after a native ad load returns at least one ad.
     */
    private TabLayout tq_tab;
    private ViewPager tq_vp;
    /**
     * Pager pages and their titles, built in initview only in "bd" mode. In every other mode both
     * stay null.
     */
    private List<Fragment> fg_list;
    private List<String> tab_list;
    /**
     * Shows the province, city and district names of the last located or picked place, joined with
     * nothing between them.
     */
    private TextView tq_dz;//地址
    private ImageView tq_dw_img;//定位图标
    /**
     * Page background. Its drawable follows the "tq_bg" code: initview restores it from the saved
     * code, and gethf_wd sets it from the current weather.
     */
    private RelativeLayout tq_scrll;//大背景
    /**
     * Current temperature from QWeather, followed by a degree sign.
     */
    private NoSpaceTextView tq_dqwd;//当前温度
    private TextView tq_txt_ms;//天气描述
    /**
     * Wind direction label of forecast slot 1, filled by the handler together with the other
     * per-slot labels.
     */
    private TextView tq_bztq_jtfx;
    private TextView tq_sd_txt;//当前AQI
    private TextView tq_zl;//空气质量
    /**
     * Date labels for forecast slots 0 to 5 in field order (zt, jt, one, two, three, four), each
     * written by the handler as MM/dd.
     */
    private TextView tq_bztq_zttime;
    private TextView tq_bztq_jttime;
    private TextView tq_bztq_onetime;
    private TextView tq_bztq_twotime;
    private TextView tq_bztq_threetime;
    private TextView tq_bztq_fourtime;
    private TextView tq_bztq_fivetime;
    /**
     * Daytime weather text for forecast slots 0 to 5, in field order.
     */
    private TextView tq_zt_ms;
    private TextView tq_jt_ms;
    private TextView tq_one_ms;
    private TextView tq_two_ms;
    private TextView tq_three_ms;
    private TextView tq_four_ms;
    /**
     * Slid to the left by translateAni each time a new place is shown.
     */
    private LinearLayout tq_cs_select2;//动画布局
    /**
     * News area. initview sets its height to the screen height minus 73dp, so it fills the page
     * once the top block is hidden.
     */
    private LinearLayout tq_lin_zxzx;//资讯容器
    /**
     * Top weather block. Its height sets the scroll threshold for news mode, and it is hidden
     * while that mode lasts.
     */
    private LinearLayout tq_lin_top;//天气顶部布局
    /**
     * Wind direction labels for slots 0, 2, 3, 4 and 5. tq_bztq_fivefx is filled from slot 6.
     */
    private TextView tq_bztq_ztfx;
    private TextView tq_bztq_onefx;
    private TextView tq_bztq_twofx;
    private TextView tq_bztq_threefx;
    private TextView tq_bztq_fourfx;
    private TextView tq_bztq_fivefx;
    /**
     * Weekday labels for slots 2 to 5 (tq_weekone to tq_weekfour), each written as 周 followed by
     * getWeek's character.
     */
    private TextView tq_weekone, tq_weektwo, tq_weekthree, tq_weekfour, tq_weekfive;
    /**
     * Shows alertMessage: either a warning from loadWarningAndIndices or a sunrise or sunset time
     * from loadHourlyForecast.
     */
    private TextView tq_alrtm;//预警或日出日落提示
    /**
     * Horizontal list of QWeather's 24-hour forecast. It gets a new adapter with each result.
     */
    private RecyclerView tq_zxs_xre;
    /**
     * tqzy_tb shows the current weather icon. tz_zttq, tz_jttq, tz_zytq, tz_zetq, tz_zstq and
     * tz_zsitq show slots 0 to 5, in that order.
     */
    private ImageView tqzy_tb, tz_zttq, tz_jttq, tz_zytq, tz_zetq, tz_zstq, tz_zsitq;//天气图标
    /**
     * In the normal layout, tq_backback switches the bottom navigation to home; in news mode it
     * restores the normal layout. csjNewsContainer is visible only in "csj" mode.
     */
    private RelativeLayout tq_backback, csjNewsContainer;
    /**
     * Built once in initview and reused for every start.
     */
    private TranslateAnimation translateAni;//动画
    /**
     * Shows a GIF loaded in initview. Tapping it switches to the setting tab and restores the
     * normal layout.
     */
    private ImageView tqhb_img;
    /**
     * Banner of native ads, with one page for each ad returned to loadFeedAd.
     */
    private XBanner tq_xbanner;
    private RelativeLayout tq_zxzxzx;//BD资讯容器
    private FrameLayout mExpressContainer;//穿山甲外层布局
    private LinearLayout sb_ln;//网络失败布局
    /**
     * Life index labels: one is sport (type 1), two clothing (3), three cold (9), four car wash
     * (2), five UV (5), six air (10), seven drying (14), eight travel (6).
     */
    private TextView tq_sh_one, tq_sh_two, tq_sh_three, tq_sh_four, tq_sh_five, tq_sh_six, tq_sh_seven, tq_sh_eight;
    private LinearLayout tq_btn_more;//查看更多
    /**
     * Made visible when a warning arrives, and hidden when a warning query returns an empty list.
     */
    private RelativeLayout tq_yujing_relayout;//预警布局
    private String TAG = "tq";
    /**
     * Daily highs (B_data) and lows (Y_data) for slots 0 to 5. The handler overwrites them in
     * place and hands these same arrays to chartView.
     */
    private int[] B_data = {0, 0, 0, 0, 0, 0};
    private int[] Y_data = {0, 0, 0, 0, 0, 0};
    private List<Integer> list_a = new ArrayList<>();
    private List<Integer> list_b = new ArrayList<>();
    /**
     * Cleared and refilled with only the bound page's container on each banner bind, then passed
     * to registerViewForInteraction.
     */
    private List<View> list_c = new ArrayList<>();//BD广告绑定
    private List<View> list_d = new ArrayList<>();//BD广告绑定
    private WeatherChartView chartView;//天气折线图
    /**
     * Opens mPicker when tapped.
     */
    private LinearLayout tq_cs_select;//城市选择
    /**
     * One picker for the whole life of the fragment. initview initialises it with the activity,
     * each initCityPicker call configures it and gives it a new listener, and tq_cs_select shows
     * it.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Longitude then latitude, separated by a comma, of the last located or fallback place.
     */
    private String lonLat = "";
    /**
     * Current location client. showLocation replaces it, onStop stops it and destroyLocation
     * releases it.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Set true when a warning arrives. No code here sets it back.
     */
    private Boolean is_showyj = false;
    private String Weather_ma = "";//天气代码
    /**
     * Scroll container whose scroll position switches the page into news mode.
     */
    private ScrollView tq_net_hd;//滑动布局
    /**
     * Pull-to-refresh layout. A pull reloads the ads, the news and the location.
     */
    private SmartRefreshLayout tq_shuaxin;
    /**
     * Set on the first download progress callback of a download-type express ad, and then stays
     * set.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Time the express ad render started. The render callbacks use it to log the render duration
     * in milliseconds.
     */
    private long startTime = 0;
    private WeatherSearchQuery mquery;
    private LocalWeatherLive weatherlive;
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求
    /**
     * Activity and bottom navigation, captured in initview for the tq_backback handler. The other
     * handlers look the navigation up again each time.
     */
    private AppCompatActivity activity;
    private BottomNavigationView bottomNav;
    /**
     * True while the top block and the bottom navigation are shown. It turns false in news mode,
     * after the scroll passes the threshold.
     */
    private Boolean inNormalLayout = true;
    /**
     * Starts true and turns false the first time news mode is entered. No code here sets it back,
     * so from then on each visible-hint call can reset the layout.
     */
    private Boolean beforeFirstNewsScroll = true;
    /**
     * cityDistrict (city plus district) is the place name shown in the notification; searchAddress
     * joins province, city and district with "+". A location fix, the GPS-off cancel button and a
     * denied permission set both.
     */
    private String cityDistrict, searchAddress;
    /**
     * Text of the alert line. An empty string means no warning has been seen for the current
     * place, which lets loadHourlyForecast write a sunrise or sunset line instead.
     */
    private String alertMessage = "";
    /**
     * Assigned from the activity's system service each time a notification is built.
     */
    private NotificationManager notificationManager;
    private int bannerInterval = 100;

    /**
     * Builds a fresh news widget and puts its fragment into tq_news_frame through the child
     * fragment manager. commitAllowingStateLoss lets the replace go ahead even after the state has
     * been saved, though the change may then not survive recreation.
     */
    @Override
    protected void loadData() {
        Log.d(TAG, "loadData: 天气初始化资讯");
        initNewsWidget();
        // replace, not add, so tq_news_frame holds only one news fragment at a time.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.tq_news_frame, mIDPWidget.getFragment())
                .commitAllowingStateLoss();
    }

    // 兼容有虚拟导航栏的popup覆盖状态栏
    public static void fitPopupWindowOverStatusBar(PopupWindow mPopupWindow, boolean needFullScreen) {
        // Does nothing below API 21. Otherwise it writes the PopupWindow's private mLayoutInScreen
        // field by reflection; if the field is absent or cannot be written, the exception is
        // printed and the popup keeps its own setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(needFullScreen);
                mLayoutInScreen.set(mPopupWindow, needFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requested together. RxPermissions emits a single true only when both are granted, so one
     * denied permission is enough to take the fallback path in requestLocationPermission.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so it replaces whatever the superclass stored under
        // "android:support:fragments" with null.
        outState.putParcelable("android:support:fragments", null);
    }

    /**
     * Current news widget. Only one is kept: initNewsWidget destroys the previous one before
     * building the next, and onDestroy destroys the last one.
     */
    private IDPWidget mIDPWidget;

    /**
     * Builds a new news widget on every call and stores it in mIDPWidget, destroying the one it
     * replaces. Every caller must then put the new widget's fragment into tq_news_frame, or the
     * old fragment stays on screen.
     */
    private void initNewsWidget() {
        if (null != mIDPWidget) {
            mIDPWidget.destroy();
        }
        // Built from the DPHolder singleton. The listeners below only write logs, except the like
        // and favour callbacks, which keep NewsCache in step with the user's choice.
        mIDPWidget = DPHolder.getInstance().buildNewsTabsWidget(DPWidgetNewsParams
                .obtain()
                .listener(new IDPNewsListener() {
                    @Override
                    public void onDPRefreshFinish() {
                        WheelUtils.log("onDPRefreshFinish");
                    }

                    @Override
                    public void onDPNewsItemClick(Map<String, Object> map) {
                        // 资讯点击回调，返回点击内容的map
                        WheelUtils.log("onDPNewsItemClick map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        // 视频播放回调,返回点击内容的map
                        WheelUtils.log("onDPVideoPlay map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> map) {
                        // 视频暂停回调,返回点击内容的map
                        WheelUtils.log("onDPVideoPause map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> map) {
                        // 视频播放继续,返回点击内容的map
                        WheelUtils.log("onDPVideoContinue map = " + map.toString());
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> map) {
                        // 视频播放结束,返回点击内容的map
                        WheelUtils.log("onDPVideoOver map = " + map.toString());
                    }

                    @Override
                    public void onDPNewsDetailEnter(Map<String, Object> map) {
                        // 资讯详情页展示回调,返回点击内容的map
                        WheelUtils.log("onDPNewsDetailEnter map = " + map.toString());
                    }

                    @Override
                    public void onDPNewsDetailExit(Map<String, Object> map) {
                        WheelUtils.log("onDPNewsDetailExit map = " + map.toString());
                        // 资讯详情页退出回调,返回点击内容的map
                    }

                    @Override
                    public void onDPRequestStart(Map<String, Object> map) {
                        // 数据请求开始回调,map:接口请求参数
                        WheelUtils.log("onDPRequestStart map = " + (map == null ? "" : map.toString()));
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> list) {
                        // 数据请求成功回调  list：接口返回的list集合
                        if (list == null) {
                            return;
                        }

                        for (int i = 0; i < list.size(); i++) {
                            WheelUtils.log("onDPRequestSuccess i = " + i + ", map = " + list.get(i).toString());
                        }
                    }

                    @Override
                    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
                        // 数据请求失败回调
                        // code 服务端返回错误码，msg 服务端返回错误信息
                        if (map == null) {
                            // Without a request map, only the code and the message are logged.
                            WheelUtils.log("onDPRequestFail code = " + code + ", msg = " + msg);
                            return;
                        }
                        WheelUtils.log("onDPRequestFail  code = " + code + ", msg = " + msg + ", map = " + map.toString());
                    }

                    @Override
                    public void onDPNewsLike(Map<String, Object> map, IDPNativeData data) {
                        // 喜欢回调
                        WheelUtils.log("onDPNewsLike data = " + data + ", map = " + (map == null ? "" : map.toString()));

                        // A null item has nothing to store.
                        if (data == null) {
                            return;
                        }

                        // isLike gives the state after the tap, so a like saves the item and an
                        // unlike removes the same item from NewsCache.
                        if (data.isLike()) {
                            NewsCache.getInstance().saveLikeNews(data);
                        } else {
                            NewsCache.getInstance().removeLikeNews(data);
                        }

                    }

                    @Override
                    public void onDPNewsFavor(Map<String, Object> map, IDPNativeData data) {
                        // 收藏回调
                        WheelUtils.log("onDPNewsFavor data = " + data + ", map = " + (map == null ? "" : map.toString()));

                        if (data == null) {
                            return;
                        }

                        // Same pattern as the like callback: a favour saves the item and an
                        // unfavour removes it.
                        if (data.isFavor()) {
                            NewsCache.getInstance().saveFavorNews(data);
                        } else {
                            NewsCache.getInstance().removeFavorNews(data);
                        }

                    }

                    @Override
                    public void onDPReportResult(boolean success, Map<String, Object> map) {
                        // 举报回调
                        // success 是否提交成功

                    }

                    @Override
                    public View onDPOtherView(DPSecondaryPageType pageType, Map<String, Object> map) {
                        // Returning null supplies no view of this fragment's own for the secondary
                        // page.
                        return null;
                    }

                    @Override
                    public void onDPNewsOtherD(Map<String, Object> map) {
                        WheelUtils.log("onDPNewsOtherD map = " + map.toString());
                    }

                    @Override
                    public void onDPNewsVideoDetailOrientation(Map<String, Object> map) {
                        // 资讯视频详情页横竖屏回调
                        WheelUtils.log("onDPNewsVideoDetailOrientation map = " + map.toString());
                    }

                    @Override
                    public List<Long> onDPNewsFilter(List<Map<String, Object>> list) {
                        // Returns null, so no item ids are supplied for filtering the list.
                        return null;
                    }

                    @Override
                    public void onDPNewsDetailLoad() {
                        // 详情页加载完成回调
                        WheelUtils.log("onDPNewsDetailLoad");
                    }

                    @Override
                    public void onDPPageStateChanged(DPPageState dpPageState) {
                        // 页面状态回调
                        WheelUtils.log("onDPPageStateChanged pageState = " + dpPageState.toString());
                    }

                    @Override
                    public void onDPRefreshStart() {
                        // 刷新请求将要开始回调
                        WheelUtils.log("onDPRefreshStart");
                    }

                    @Override
                    public void onDPRelatedNewsClick(Map<String, Object> map) {
                        // 相关推荐资讯点击回调，返回点击内容的map
                        WheelUtils.log("onDPRelatedNewsClick map = " + map.toString());
                    }
                })
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdRequest(Map<String, Object> map) {
                        // 信息流广告请求回调
                        WheelUtils.log("onDPAdRequest map =  " + map.toString());
                    }

                    @Override
                    public void onDPAdRequestSuccess(Map<String, Object> map) {
                        // 信息流广告请求成功回调
                        WheelUtils.log("onDPAdRequestSuccess map = " + map.toString());
                    }

                    @Override
                    public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {
                        // 信息流广告请求失败回调。code 服务端返回错误码，msg 服务端返回错误信息
                        WheelUtils.log("onDPAdRequestFail map = " + map.toString() + " ,msg = " + msg);
                    }

                    @Override
                    public void onDPAdFillFail(Map<String, Object> map) {
                        // 信息流广告填充失败回调
                        WheelUtils.log("onDPAdFillFail map = " + map.toString());
                    }

                    @Override
                    public void onDPAdShow(Map<String, Object> map) {
                        // 信息流广告展示回调
                        WheelUtils.log("onDPAdShow map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayStart(Map<String, Object> map) {
                        // 信息流广告播放回调
                        WheelUtils.log("onDPAdPlayStart map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayPause(Map<String, Object> map) {
                        // 信息流广告暂停回调
                        WheelUtils.log("onDPAdPlayPause map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayContinue(Map<String, Object> map) {
                        // 信息流广告继续播放回调
                        WheelUtils.log("onDPAdPlayContinue map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayComplete(Map<String, Object> map) {
                        // 信息流广告播放结束回调
                        WheelUtils.log("onDPAdPlayComplete map = " + map.toString());
                    }

                    @Override
                    public void onDPAdClicked(Map<String, Object> map) {
                        // 信息流广告点击回调
                        WheelUtils.log("onDPAdClicked map = " + map.toString());
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Destroys the current news widget and then releases the location client, so no fix can
        // arrive after the fragment is gone.
        super.onDestroy();
        if (null != mIDPWidget) {
            mIDPWidget.destroy();
        }
        destroyLocation();
    }

    @Override
    protected void initview() {
        // Moves tq_cs_select2 left by one full parent width over 1000 ms and plays once per start.
        // It starts after a location fix, after a city is picked, and when the page becomes
        // visible again after news mode.
        translateAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAni.setDuration(1000);
        translateAni.setRepeatCount(0);
        translateAni.setRepeatMode(Animation.RESTART);
        // Makes the status bar transparent so the page background shows behind it.
        BarUtils.transparentStatusBar(getActivity());
        // Every view is found through the activity rather than through this fragment's own view.
        // The fragment's layout must therefore already be attached, and its ids must not clash
        // with other views in the activity.
        tq_tab = getActivity().findViewById(R.id.tqtq_tab);
        tq_vp = getActivity().findViewById(R.id.tqtq_vp);
        tq_dz = getActivity().findViewById(R.id.tq_dz);
        tq_dw_img = getActivity().findViewById(R.id.tq_dw_img);
        tq_scrll = getActivity().findViewById(R.id.tq_scrll);
        tq_dqwd = getActivity().findViewById(R.id.tq_dqwd);
        tq_txt_ms = getActivity().findViewById(R.id.tq_txt_ms);
        tq_bztq_jtfx = getActivity().findViewById(R.id.tq_bztq_jtfx);
        tq_sd_txt = getActivity().findViewById(R.id.tq_sd_txt);
        tq_zl = getActivity().findViewById(R.id.tq_zl);
        tq_bztq_zttime = getActivity().findViewById(R.id.tq_bztq_zttime);
        tq_bztq_jttime = getActivity().findViewById(R.id.tq_bztq_jttime);
        tq_bztq_onetime = getActivity().findViewById(R.id.tq_bztq_onetime);
        tq_bztq_twotime = getActivity().findViewById(R.id.tq_bztq_twotime);
        tq_bztq_threetime = getActivity().findViewById(R.id.tq_bztq_threetime);
        tq_bztq_fourtime = getActivity().findViewById(R.id.tq_bztq_fourtime);
        tq_bztq_fivetime = getActivity().findViewById(R.id.tq_bztq_fivetime);
        tq_zt_ms = getActivity().findViewById(R.id.tq_zt_ms);
        tq_jt_ms = getActivity().findViewById(R.id.tq_jt_ms);
        tq_one_ms = getActivity().findViewById(R.id.tq_one_ms);
        tq_two_ms = getActivity().findViewById(R.id.tq_two_ms);
        tq_three_ms = getActivity().findViewById(R.id.tq_three_ms);
        tq_four_ms = getActivity().findViewById(R.id.tq_four_ms);
        tq_cs_select2 = getActivity().findViewById(R.id.tq_cs_select2);
        tq_lin_zxzx = getActivity().findViewById(R.id.tq_lin_zxzx);
        tq_lin_top = getActivity().findViewById(R.id.tq_lin_top);
        tq_bztq_ztfx = getActivity().findViewById(R.id.tq_bztq_ztfx);
        tq_bztq_onefx = getActivity().findViewById(R.id.tq_bztq_onefx);
        tq_bztq_twofx = getActivity().findViewById(R.id.tq_bztq_twofx);
        tq_bztq_threefx = getActivity().findViewById(R.id.tq_bztq_threefx);
        tq_bztq_fourfx = getActivity().findViewById(R.id.tq_bztq_fourfx);
        tq_bztq_fivefx = getActivity().findViewById(R.id.tq_bztq_fivefx);
        tq_weekone = getActivity().findViewById(R.id.tq_weekone);
        tq_weektwo = getActivity().findViewById(R.id.tq_weektwo);
        tq_weekthree = getActivity().findViewById(R.id.tq_weekthree);
        tq_weekfour = getActivity().findViewById(R.id.tq_weekfour);
        tq_weekfive = getActivity().findViewById(R.id.tq_weekfive);
        tq_alrtm = getActivity().findViewById(R.id.tq_alrtm);
        tq_zxs_xre = getActivity().findViewById(R.id.tq_zxs_xre);
        tqzy_tb = getActivity().findViewById(R.id.tqzy_tb);
        tz_zttq = getActivity().findViewById(R.id.tz_zttq);
        tz_jttq = getActivity().findViewById(R.id.tz_jttq);
        tz_zytq = getActivity().findViewById(R.id.tz_zytq);
        tz_zetq = getActivity().findViewById(R.id.tz_zetq);
        tz_zstq = getActivity().findViewById(R.id.tz_zstq);
        tz_zsitq = getActivity().findViewById(R.id.tz_zsitq);
        tq_backback = getActivity().findViewById(R.id.tq_backback);
        tqhb_img = getActivity().findViewById(R.id.tqhb_img);
        tq_xbanner = getActivity().findViewById(R.id.tq_xbanner);
        tq_zxzxzx = getActivity().findViewById(R.id.tq_zxzxzx);
        csjNewsContainer = getActivity().findViewById(R.id.newuser_zxzxzxssssssss);
        mExpressContainer = getActivity().findViewById(R.id.tq_express_container);
        sb_ln = getActivity().findViewById(R.id.sb_ln);//网络失败布局
        tq_net_hd = getActivity().findViewById(R.id.tq_net_hd);//滑动布局
        tq_shuaxin = getActivity().findViewById(R.id.tq_shuaxin);//刷新
        tq_sh_one = getActivity().findViewById(R.id.tq_sh_one);
        tq_sh_two = getActivity().findViewById(R.id.tq_sh_two);
        tq_sh_three = getActivity().findViewById(R.id.tq_sh_three);
        tq_sh_four = getActivity().findViewById(R.id.tq_sh_four);
        tq_sh_five = getActivity().findViewById(R.id.tq_sh_five);
        tq_sh_six = getActivity().findViewById(R.id.tq_sh_six);
        tq_sh_seven = getActivity().findViewById(R.id.tq_sh_seven);
        tq_sh_eight = getActivity().findViewById(R.id.tq_sh_eight);
        tq_btn_more = getActivity().findViewById(R.id.tq_btn_more);
        tq_yujing_relayout = getActivity().findViewById(R.id.tq_yujing_relayout);
        tq_cs_select = getActivity().findViewById(R.id.tq_cs_select);
        // Example: a screen 2340 px tall at density 3 gives 2340 - 73 × 3 = 2121 px for the news
        // area.
        int newsHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(73);
        ViewGroup.LayoutParams layoutParams = tq_lin_zxzx.getLayoutParams();
        layoutParams.height = newsHeight;
        tq_lin_zxzx.setLayoutParams(layoutParams);
        // View.setOnScrollChangeListener exists from API 23 on. On older systems news mode is
        // never entered, because only this listener turns it on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tq_net_hd.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // News mode starts once the scroll passes the top block's height minus 250 px.
                    // For example, with tq_lin_top 1200 px tall, it starts at scrollY 951. While
                    // in news mode, the top block and the bottom navigation are hidden, and
                    // inNormalLayout is false.
                    if (scrollY > tq_lin_top.getHeight() - 250) {
                        beforeFirstNewsScroll = false;
                        // SPUtils.getString returns an empty string for a missing key, so an unset
                        // mode matches neither "bd" nor "csj" and needs no null check.
                        if (SPUtils.getInstance().getString("bdORcsj").equals("bd")) {
                            Tj3Fragment.gb_khd();
                            Sp3Fragment.gb_khd();
                            Yl3Fragment.gb_khd();
                            Sh3Fragment.gb_khd();
                            Jk3Fragment.gb_khd();
                        }
                        inNormalLayout = false;
                        tq_lin_zxzx.setVisibility(View.VISIBLE);
                        // Looked up from the activity on every scroll event past the threshold.
                        // Each such event repeats the same hiding.
                        BottomNavigationView bottomNav = ((AppCompatActivity) getActivity()).findViewById(R.id.mBottomNav);
                        bottomNav.setVisibility(View.GONE);
                        tq_lin_top.setVisibility(View.GONE);
                    } else {
                        // Below the threshold nothing changes. Scrolling back up does not leave
                        // news mode on its own.
                        Log.d(TAG, "onScrollChange: 没有");
                    }
                }
            });
        }
        tq_shuaxin.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the feed-ad banner only in the normal layout (inNormalLayout true) and only
                // in "bd" mode. In that mode mBaiduNativeManager was created in initview, so
                // loadFeedAd never sees it null here.
                if (inNormalLayout) {
                    if (SPUtils.getInstance().getString("bdORcsj").equals("bd")) {
                        loadFeedAd();
                    }
                }
                // A pull reloads in this order: the native ad banner, the express ad, a fresh news
                // widget swapped into tq_news_frame, a new location round, and the first pager
                // tab. initxxl runs on every pull whatever the mode; in "bd" mode its ad lands in
                // mExpressContainer, which initview has hidden.
                initxxl();
                initNewsWidget();
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.tq_news_frame, mIDPWidget.getFragment())
                        .commitAllowingStateLoss();
                initGPS();
                tq_vp.setCurrentItem(0);
                // The refresh indicator closes at once. The requests started above finish later
                // and update the views themselves.
                refreshlayout.finishRefresh(true);
            }
        });
        //按保存的天气类型设置背景
        switch (SPUtils.getInstance().getString("tq_bg")) {
            // The codes come from gethf_wd: "0" snow, "1" rain, "2" thunder, "3" clear, "4" cloud,
            // "5" fog or dust, "6" overcast, and "8" for any other text. When "dqtime" is true,
            // the clear, cloudy and overcast codes use the night image. A missing or unknown code
            // leaves the layout's own background until gethf_wd answers.
            case "100"://晴天
                if (SPUtils.getInstance().getBoolean("dqtime")) {
                    tq_scrll.setBackgroundResource(R.drawable.yewande);
                } else {
                    tq_scrll.setBackgroundResource(R.drawable.tq_qt);
                }
                break;
            case "0"://雪天
                tq_scrll.setBackgroundResource(R.drawable.tq_xt);
                break;
            case "2"://雷电
                tq_scrll.setBackgroundResource(R.drawable.tq_lddy);
                break;
            case "3"://晴天
                if (SPUtils.getInstance().getBoolean("dqtime")) {
                    tq_scrll.setBackgroundResource(R.drawable.yewande);
                } else {
                    tq_scrll.setBackgroundResource(R.drawable.tq_qt);
                }
                break;
            case "4"://多云
                if (SPUtils.getInstance().getBoolean("dqtime")) {
                    tq_scrll.setBackgroundResource(R.drawable.yewande);
                } else {
                    tq_scrll.setBackgroundResource(R.drawable.duoyunde);
                }
                break;
            case "1"://雨天
                tq_scrll.setBackgroundResource(R.drawable.tq_xy);
                break;
            case "5"://雾霾
                tq_scrll.setBackgroundResource(R.drawable.wumia);
                break;
            case "6"://阴天
                if (SPUtils.getInstance().getBoolean("dqtime")) {
                    tq_scrll.setBackgroundResource(R.drawable.yewande);
                } else {
                    tq_scrll.setBackgroundResource(R.drawable.yintian);
                }
                break;
            case "8"://晴天
                if (SPUtils.getInstance().getBoolean("dqtime")) {
                    tq_scrll.setBackgroundResource(R.drawable.yewande);
                } else {
                    tq_scrll.setBackgroundResource(R.drawable.tq_qt);
                }
                break;
        }
        String dangqianshijian = TimeUtils.getNowString().substring(0, 10);
        // The picker is initialised only while the fragment is attached. initCityPicker configures
        // it later.
        if (getActivity() != null) {
            mPicker.init(getActivity());
        }
        // Chooses the feed. "bd" shows the native ad banner and five tab fragments, and "csj"
        // shows the express ad container. Any other value changes no visibility and leaves fg_list
        // and tab_list null.
        if (SPUtils.getInstance().getString("bdORcsj").equals("bd")) {
            Log.d(TAG, "天气: 展示百度信息流");
            tq_xbanner.setVisibility(View.VISIBLE);
            tq_zxzxzx.setVisibility(View.VISIBLE);
            mExpressContainer.setVisibility(View.GONE);
            csjNewsContainer.setVisibility(View.GONE);
            // Unselected tabs are black and the selected tab is red.
            tq_tab.setTabTextColors(Color.BLACK, getResources().getColor(R.color.red));
            fg_list = new ArrayList<>();
            tab_list = new ArrayList<>();
            fg_list.add(new Tj3Fragment());
            fg_list.add(new Sp3Fragment());
            fg_list.add(new Yl3Fragment());
            fg_list.add(new Sh3Fragment());
            fg_list.add(new Jk3Fragment());
            tab_list.add("推荐");
            tab_list.add("视频");
            tab_list.add("娱乐");
            tab_list.add("生活");
            tab_list.add("健康");
            // mBaiduNativeManager is created only here, so loadFeedAd can run only after this line
            // has run in "bd" mode. The refresh listener checks the same mode before calling it.
            mBaiduNativeManager = new BaiduNativeManager(getActivity().getApplicationContext(), BdIDUtil.xxl_id);
            // The pager adapter is attached in cj_xbanner, so the tabs stay empty until this first
            // ad load returns at least one ad.
            loadFeedAd();
        } else if (SPUtils.getInstance().getString("bdORcsj").equals("csj")) {
            Log.d(TAG, "天气:展示穿山甲信息流");
            tq_xbanner.setVisibility(View.GONE);
            tq_zxzxzx.setVisibility(View.GONE);
            mExpressContainer.setVisibility(View.VISIBLE);
            csjNewsContainer.setVisibility(View.VISIBLE);
            initxxl();
        } else {
            Log.d(TAG, "天气: 哪个信息流都不展示");
        }
        //动态申请定位权限
        requestLocationPermission();
        // Chart that the handler fills from the B_data and Y_data arrays.
        chartView = getActivity().findViewById(R.id.line_char);
        tq_cs_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the picker with the config from the latest initCityPicker call. Before the
                // first such call, this fragment has set no config on it.
                mPicker.showCityPicker();
            }
        });
        tq_btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TqCkMoreActivity.class));
            }
        });
        // Captured once for the tq_backback handler below.
        activity = (AppCompatActivity) getActivity();
        bottomNav = activity.findViewById(R.id.mBottomNav);
        tq_backback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the normal layout a tap switches the bottom navigation to home. In news mode
                // it restores the top block, the bottom navigation and the news area instead. In
                // "bd" mode the five tab fragments get gb_unkhd either way.
                if (inNormalLayout) {
                    if (SPUtils.getInstance().getString("bdORcsj").equals("bd")) {
                        Tj3Fragment.gb_unkhd();
                        Sp3Fragment.gb_unkhd();
                        Yl3Fragment.gb_unkhd();
                        Sh3Fragment.gb_unkhd();
                        Jk3Fragment.gb_unkhd();
                    }
                    bottomNav.setSelectedItemId(R.id.home00);
                    bottomNav.setSelectedItemId(0);
                } else {
                    if (SPUtils.getInstance().getString("bdORcsj").equals("bd")) {
                        Tj3Fragment.gb_unkhd();
                        Sp3Fragment.gb_unkhd();
                        Yl3Fragment.gb_unkhd();
                        Sh3Fragment.gb_unkhd();
                        Jk3Fragment.gb_unkhd();
                    }
                    inNormalLayout = true;
                    tq_lin_zxzx.setVisibility(View.VISIBLE);
                    BottomNavigationView bottomNav = ((AppCompatActivity) getActivity()).findViewById(R.id.mBottomNav);
                    bottomNav.setVisibility(View.VISIBLE);
                    tq_lin_top.setVisibility(View.VISIBLE);
                }
            }
        });
        if (getActivity() != null) {
            // Loaded only while attached, with Glide's request lifetime tied to the activity.
            Glide.with(getActivity())
                    .asGif()
                    .load(R.drawable.hhhhbbbb)
                    .into(tqhb_img);
        }
        tqhb_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomNavigationView bottomNav = ((AppCompatActivity) getActivity()).findViewById(R.id.mBottomNav);
                // Switches the bottom navigation to the setting item, then restores the normal
                // layout so the page is in its usual state when the user comes back.
                bottomNav.setSelectedItemId(R.id.setting);
                bottomNav.setSelectedItemId(3);
                inNormalLayout = true;
                if (SPUtils.getInstance().getString("bdORcsj").equals("bd")) {
                    Tj3Fragment.gb_unkhd();
                    Sp3Fragment.gb_unkhd();
                    Yl3Fragment.gb_unkhd();
                    Sh3Fragment.gb_unkhd();
                    Jk3Fragment.gb_unkhd();
                }
                tq_lin_zxzx.setVisibility(View.VISIBLE);
                bottomNav.setVisibility(View.VISIBLE);
                tq_lin_top.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Turns a non-empty list of native ads into banner pages, one per ad in list order, each
     * titled with its index. Each page bind fills the item layout from the ad at that position and
     * registers it for clicks and exposure. The method also attaches a pager adapter, so every
     * successful ad load rebuilds the tab pager over the same fg_list.
     */
    private void cj_xbanner(List<NativeResponse> response) {
        //        获取轮播图实体类集合
        List<BaseBannerInfo> listbaner = new ArrayList<>();
//        每条广告对应一页，标题为序号
        for (int i = 0; i < response.size(); i++) {
            // The index string is captured for each page, so page 2 carries the title "2".
            String title = Integer.toString(i);
            listbaner.add(new BaseBannerInfo() {

                @Override
                public Object getXBannerUrl() {
                    // Returns no URL, because loadBanner loads the page image from the ad itself.
                    return null;
                }

                @Override
                public String getXBannerTitle() {
                    return title;
                }

            });
        }
//          轮播图设置数据
        tq_xbanner.setBannerData(R.layout.nt_xban_item, listbaner);
        tq_xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The lists are fields shared by all binds, so they are cleared first; otherwise
                // views from an earlier page would be registered with this ad as well.
                list_c.clear();
                list_d.clear();
//        为XBanner绑定布局
                LinearLayout home_gglin = view.findViewById(R.id.home_gglin);
                TextView home_gg_txt = view.findViewById(R.id.home_gg_txt);
                ImageView home_gg_img = view.findViewById(R.id.home_gg_img);
                ImageView home_one_img = view.findViewById(R.id.home_one_img);
                ImageView home_one_img_ad = view.findViewById(R.id.home_one_img_ad);
                TextView home_one_txt = view.findViewById(R.id.home_one_txt);
                home_gg_txt.setText(response.get(position).getTitle());
                // While detached, the images and the registration are skipped, but the title is
                // still set.
                if (getActivity() != null) {
                    Glide.with(getActivity()).load(response.get(position).getImageUrl())
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(home_gg_img);
                    Glide.with(getActivity()).load(response.get(position).getBaiduLogoUrl()).into(home_one_img);
                    Glide.with(getActivity()).load(response.get(position).getAdLogoUrl()).into(home_one_img_ad);
                    Random r = new Random();
                    int minNum = 5000;
                    int maxNum = 20000;
                    // nextInt(20000 - 5000 + 1) gives 0 to 15000, so the count shown runs from
                    // 5000 to 20000 inclusive and is drawn anew on each bind.
                    int viewCount = r.nextInt(maxNum - minNum + 1) + minNum;
                    home_one_txt.setText(viewCount + "人浏览");
                    list_c.add(home_gglin);
                    list_d.add(home_gglin);
                    // Registers the whole page, with the page's container in both view lists.
                    // Clicks are reported through the listener below.
                    response.get(position).registerViewForInteraction(view, list_c,
                            list_d, new NativeResponse.AdInteractionListener() {
                                        @Override
                                        public void onADExposed() {

                                            //广告展示成功上报
                                        }

                                        @Override
                                        public void onADExposureFailed(int reason) {
                                            //广告展示失败上报
                                        }

                                        @Override
                                        public void onAdUnionClick() {
                                        }

                                        @Override
                                        public void onADStatusChanged() {
                                        }

                                        @Override
                                        public void onAdClick() {
                                            //当前广告被用户点击
                                            ScClass.getxy("3");
                                        }
                                    }
                            );

                }
            }
        });
        // A new adapter over the same five fragments and titles. The tab layout is then linked to
        // the pager again.
        tq_vp.setAdapter(new MyPagerAdapter(getChildFragmentManager(), getActivity(), fg_list, tab_list));
        tq_tab.setupWithViewPager(tq_vp);
        // A limit of 5 keeps all five tab fragments alive while the user switches tabs.
        tq_vp.setOffscreenPageLimit(5);
    }


    /**
     * Created in initview only in "bd" mode, and null in every other mode.
     */
    private BaiduNativeManager mBaiduNativeManager;

    //    BD信息流广告
    private void loadFeedAd() {
        // Requests a batch of native ads. Only onNativeLoad does anything, and only when the list
        // is not empty. Failure, no ad and the other callbacks leave the banner as it was.
        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(1)
                .build();

        mBaiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // Logs the number of ads, or null when no list came back.
                Log.i(TAG, "onNativeLoad:" + (list != null ? list.size() : null));
                if (list != null && list.size() > 0) {
                    cj_xbanner(list);
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {

            }

            @Override
            public void onVideoDownloadSuccess() {


            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onNoAd(int i, String s) {

            }

            @Override
            public void onLpClosed() {

            }
        });
    }

    /**
     * Returns the Chinese weekday character for a time string that begins with yyyy-MM-dd; the
     * parser ignores any text after the date. If parsing fails, the calendar keeps the current
     * time, so today's weekday comes back.
     */
    private String getWeek(String pTime) {
        String Week = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {

            e.printStackTrace();
        }
        // Calendar.DAY_OF_WEEK always lies between 1 (Sunday, "日") and 7 (Saturday, "六"). Exactly
        // one of the seven checks matches, so the result is always a single character.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {

            Week += "日";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {

            Week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "六";
        }
        return Week;

    }

//  动态申请定位权限

    private void requestLocationPermission() {
        // Asks for both location permissions. A grant only writes a log, because initGPS, called
        // from onResume, starts the location itself. A denial shows a toast and sets the place
        // names to the 北京市朝阳区 fallback, but does not load that place's weather.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe: ");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Log.d(TAG, "onNext: ");
                        } else {
                            ToastUtils.showLong("没有定位权限,请手动开启定位权限");
                            cityDistrict = "北京市朝阳区";
                            searchAddress = "北京市+北京市+朝阳区";
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the place names stay as they were.
                        Log.d(TAG, "onError: ");

                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: ");
                    }
                });

    }

    /**
     * 穿山甲信息流
     */
    private void initxxl() {
        // Loads one express feed ad sized to the app's screen width less 20dp, given in dp. The
        // result is shown in mExpressContainer only after the ad has rendered.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        // Example: an app width of 1080 px at density 3 gives 1080 - 60 = 1020 px, which is 340
        // dp.
        int xxlDp = SizeUtils.px2dp(ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(20));
        //build建造者模式模式创建adslot,设置相关参数
        AdSlot adslot = new AdSlot.Builder()
                .setCodeId("947404558")
                /*支持deeplink*/
                .setSupportDeepLink(true)//广告是否支持 deep 跳转
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(xxlDp, 0.0F) //期望模板广告view的size
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        // The result comes back asynchronously. An error is only logged and leaves the container
        // as it was.
        mTTAdNative.loadNativeExpressAd(adslot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: 信息流失败" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(TAG, "onNativeExpressAdLoad: 信息流 成功");
                // Without ads, nothing changes.
                if (ads == null || ads.size() == 0) {

                    return;
                }
                // Only the first ad is used, and it replaces mTTAd from any earlier load.
                mTTAd = ads.get(0);
                // The listeners are bound before render, so the render callback that fills the
                // container cannot be missed.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });

    }

    private TTNativeExpressAd mTTAd;

    /**
     * Attaches the interaction listener, the dislike handling and, for download ads, a download
     * listener. The container is filled only from onRenderSuccess.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // A click is passed to ScClass.getxy with "3", the same value the native banner
                // sends.
                ScClass.getxy("3");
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
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 只有下载类广告才监听下载状态
        if (ad.getInteractionType() != 4) {

            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                // Only the first progress callback changes the flag.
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
     * 设置广告的不喜欢, customStyle 为 false 时使用模版自带的 dislike 弹窗
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // The custom style needs filter words. With no dislike info, or an empty word list,
            // the ad gets no dialog at all.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            // When a reason is picked, the dialog removes the ad from the container.
            final DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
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
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {

                // Any selected reason removes the shown ad; a cancel keeps it.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    @Override
    protected int initlayout() {
        // Layout inflated for this fragment.
        return R.layout.tq_test_xml;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new location round. With GPS off, it instead loads the fallback
        // into the picker and shows the dialog again. The pager goes back to its first tab.
        initGPS();
        tq_vp.setCurrentItem(0);
    }

    private void initGPS() {
        // Checks only the GPS provider, so network location alone counts as off. Uses getActivity,
        // so this must run while the fragment is attached.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // 判断定位服务是否开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Log.d(TAG, "initGPS: 没有打开gps");
            // Configures the picker with the fallback place before the user answers the dialog.
            initCityPicker("北京市", "北京市", "朝阳区");
            AlertDialog.Builder gpsDialog = new AlertDialog.Builder(getActivity());
            gpsDialog.setTitle("提示：");
            gpsDialog.setMessage("为了更好的为您服务，请您打开您的GPS!");
            gpsDialog.setCancelable(false);
            // The dialog cannot be cancelled. 确定 is set as the neutral button and opens settings;
            // 取消 is set as the positive button and loads the fallback weather.
            gpsDialog.setNeutralButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Opens the system location settings. On return, onResume calls
                            // initGPS again and checks GPS afresh.
                            startActivityForResult(intent, 0);
                        }
                    });
            gpsDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Loads the fixed fallback, 北京市朝阳区. The coordinates are
                                    // passed latitude first, and lonLat is built longitude first,
                                    // the same order showLocation uses.
                                    loadWarningAndIndices(39.921, 116.443);
                                    gethf_wd(39.921, 116.443);
                                    loadWeatherByRegion("北京市", "北京市", "朝阳区");
                                    // The hourly request gets the names joined with "-", as a
                                    // location fix does.
                                    loadHourlyForecast("北京市-北京市-朝阳区");
                                    String lon = String.valueOf(116.443);
                                    String lat = String.valueOf(39.921);
                                    lonLat = lon + "," + lat;
                                    // Unlike a location fix, the fallback does not store lonLat
                                    // under "dwjwd".
                                    searchAddress = "北京市+北京市+朝阳区";
                                    cityDistrict = "北京市朝阳区";
                                }
                            }
            );
            gpsDialog.show();
        } else
        {
            //初始化定位
            showLocation();
            Log.d(TAG, "initGPS: 打开打开gps");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the pager reports this page as visible. A "tqgb" value of "kai" is used
        // up (set back to empty), and nothing else happens on that visit. Otherwise, once news
        // mode has been entered at least once, the page returns to the normal layout, plays the
        // slide again and swaps in a new news widget.
        if (getUserVisibleHint()) {
            if (SPUtils.getInstance().getString("tqgb").equals("kai")) {
                SPUtils.getInstance().put("tqgb", "");
            } else if (!beforeFirstNewsScroll) {
                if (SPUtils.getInstance().getString("bdORcsj").equals("bd")) {
                    Tj3Fragment.gb_unkhd();
                    Sp3Fragment.gb_unkhd();
                    Yl3Fragment.gb_unkhd();
                    Sh3Fragment.gb_unkhd();
                    Jk3Fragment.gb_unkhd();
                }
                inNormalLayout = true;
                tq_lin_zxzx.setVisibility(View.VISIBLE);
                BottomNavigationView bottomNav = ((AppCompatActivity) getActivity()).findViewById(R.id.mBottomNav);
                bottomNav.setVisibility(View.VISIBLE);
                tq_lin_top.setVisibility(View.VISIBLE);
                tq_cs_select2.startAnimation(translateAni);
                // A new widget is built on each such visit, and its fragment replaces the old one
                // in tq_news_frame.
                initNewsWidget();
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.tq_news_frame, mIDPWidget.getFragment())
                        .commitAllowingStateLoss();
            }

        }

    }

    private void showLocation() {
        // Each call releases the previous client and builds a new client and option object. The
        // option asks for a single high-accuracy fix and allows a cached location.
        destroyLocation();
        // Bound to the activity. The previous client has just been released.
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
        // One fix only: the client delivers a single result, and the success path also stops it.
        mLocationOption.setOnceLocation(true);//设置为单次定位
        mLocationOption.setLocationCacheEnable(true);
        mlocationClient.startLocation();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result is ignored.
                if (null != aMapLocation) {
                    try {
                        // Error code 0 means success. Any other code is only logged, and no
                        // weather is loaded for this round.
                        if (aMapLocation.getErrorCode() == 0) {
                            //定位成功
                            tq_dz.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
                            tq_cs_select2.startAnimation(translateAni);
                            // The picker defaults follow the located place.
                            initCityPicker(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict());
                            // The coordinates are passed latitude first, the order both methods
                            // take.
                            loadWarningAndIndices(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            gethf_wd(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            // Only the region forecast has a fallback for missing names, 北京市昌平区.
                            // The hourly request below still uses the raw names.
                            if (aMapLocation.getProvince() == null || aMapLocation.getCity() == null || aMapLocation.getDistrict() == null) {
                                loadWeatherByRegion("北京市", "北京市", "昌平区");
                            } else {
                                loadWeatherByRegion(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict());
                            }
                            Log.d(TAG, "onLocationChanged: " + aMapLocation.getProvince() + "-" + aMapLocation.getCity() + "-" + aMapLocation.getDistrict());
                            // If all three names are empty strings, the address is "--", and
                            // loadHourlyForecast replaces it with its own default place.
                            loadHourlyForecast(aMapLocation.getProvince() + "-" + aMapLocation.getCity() + "-" + aMapLocation.getDistrict());
                            String lon = String.valueOf(aMapLocation.getLongitude());
                            String lat = String.valueOf(aMapLocation.getLatitude());
                            lonLat = lon + "," + lat;
                            SPUtils.getInstance().put("dwjwd", lonLat);
                            // Stops the client once the fix is handled. The client object stays
                            // until the next showLocation or destroyLocation.
                            mlocationClient.stopLocation();
                            // These logs run inside the try. An exception here, or earlier in the
                            // block, is swallowed by the empty catch, and the steps after it are
                            // skipped.
                            Log.i("定位类型", aMapLocation.getLocationType() + "");
                            Log.i("获取纬度", aMapLocation.getLatitude() + "");
                            Log.i("获取经度", aMapLocation.getLongitude() + "");
                            Log.i("获取精度信息", aMapLocation.getAccuracy() + "");
                            // Names used for the notification and searches; a null part becomes
                            // "null".
                            cityDistrict= aMapLocation.getCity() + aMapLocation.getDistrict();
                            searchAddress= aMapLocation.getProvince() + "+" + aMapLocation.getCity() + "+" + aMapLocation.getDistrict();
                            Log.i("地址", aMapLocation.getAddress());
                            Log.i("国家信息", aMapLocation.getCountry());
                            Log.i("省信息", aMapLocation.getProvince());
                            Log.i("城市信息", aMapLocation.getCity());
                            Log.i("城区信息", aMapLocation.getDistrict());
                            Log.i("街道信息", aMapLocation.getStreet());
                            Log.i("街道门牌号信息", aMapLocation.getStreetNum());
                            Log.i("城市编码", aMapLocation.getCityCode());
                            Log.i("地区编码", aMapLocation.getAdCode());
                            Log.i("获取当前定位点的AOI信息", aMapLocation.getAoiName());
                            Log.i("获取当前室内定位的建筑物Id", aMapLocation.getBuildingId());
                            Log.i("获取当前室内定位的楼层", aMapLocation.getFloor());
                            Log.i("获取GPS的当前状态", aMapLocation.getGpsAccuracyStatus() + "");
                        } else {
                            //显示错误信息ErrCode是错误码，errInfo是错误信息
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

    }

    /**
     * 查询滚动天气预报
     */
    private void loadHourlyForecast(String address) {
        // Posts the place names as a multipart "address" field through the OkHttp singleton's API
        // and writes the alert line on the main thread. The hour is taken when the request starts,
        // not when it returns.
        Log.d(TAG, "gethdtq: 河南省-郑州市-金水区");
        // 只取当前小时
        SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.getDefault());
        // 获取当前时间
        String hourText = sdf.format(new Date());
        // Integer.valueOf turns "09" into 9, and "23" into 23.
        int hour = Integer.valueOf(hourText);
        Log.d("天气查询参数", "gethdtq: " + address);
        Log.d(TAG, "gethdtqcscscscscscsc: " + hourText);
        Map<String, RequestBody> bodyMap = new HashMap<>();
        //添加参数
        if (address.equals("--")) {
            Log.d(TAG, "oneone: ");
            bodyMap.put("address", RequestBody.create(MultipartBody.FORM, "河南省-郑州市-金水区"));
        } else {
            Log.d(TAG, "twotwo: ");
            bodyMap.put("address", RequestBody.create(MultipartBody.FORM, address));
        }
        // The request runs on the io scheduler, and the result is delivered on the main thread,
        // where the views can be touched.
        OkHttp.getInstance().api.getxsj(bodyMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(Object o) {
                                   // Only an AxjEntitry with code 200 and a non-null hourly list
                                   // is used. The hourly items themselves are only logged.
                                   if (o instanceof AxjEntitry) {
                                       AxjEntitry forecast = (AxjEntitry) o;
                                       if (forecast.getCode() == 200 && forecast.getData().getForecast_1h() != null) {
                                           for (int i = 0; i < forecast.getData().getForecast_1h().size(); i++) {
                                               Log.d(TAG, "onNext: " + forecast.getData().getForecast_1h().get(i));
                                           }
                                           if (alertMessage.equals("")) {
                                               Log.d(TAG, "onNext: msmsmsms为空");
                                               // hour comes from the "HH" pattern, 0 to 23. At
                                               // 12:59 hour is 12 and sunrise is shown; at 13:00 it
                                               // is 13 and sunset is shown. This branch runs only
                                               // while alertMessage is empty. alertMessage is
                                               // assigned here and by a warning, and set back to ""
                                               // when another place is loaded.
                                               if (hour<=12) {
                                                   alertMessage="日出时间:"+forecast.getData().getRcl_time().getRc_time();
                                                   tq_alrtm.setText(alertMessage);
                                               } else {
                                                   alertMessage="日落时间:"+forecast.getData().getRcl_time().getRl_time();
                                                   tq_alrtm.setText(alertMessage);
                                               }

                                           } else {
                                               Log.d(TAG, "onNext: msmsmsms不为空===" + alertMessage);
                                               // A warning, or a line already set for this place,
                                               // is shown again unchanged.
                                               tq_alrtm.setText(alertMessage);
                                           }
                                           Log.d("滑动天气列表", "onNext: 成功");
                                       } else {
                                           Log.d("滑动天气列表", "onNext: 失败");
                                       }

                                   } else {
                                       Log.d("MTY", "onNext: GG");
                                   }
                               }

                               // Errors are dropped, and the alert line keeps its previous text.
                               @Override
                               public void onError(Throwable e) {
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );

    }

    /**
     * Rebuilds the picker config with the given place as the default wheel selection. Each call
     * installs a new selection listener in place of the previous one. The picker shows province,
     * city and district wheels, all cyclic, without Hong Kong, Macau and Taiwan data.
     */
    public void initCityPicker(String province, String city, String district) {
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择位置")                       //标题
                .titleTextSize(16)                           //标题文字大小
                .titleTextColor("#FFFFFF")                      //title颜色
                .titleBackgroundColor("#2642EC")             //标题栏背景色
                .confirTextColor("#FFFFFF")
                .confirmText("确定")
                .confirmTextSize(16)
                .cancelTextColor("#FFFFFF")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCustomItemLayout(R.layout.item_city)    //自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示省份 地级市 区县
                .showBackground(true)                       //是否显示半透明背景
                .visibleItemsCount(7)                       //显示item的数量
                .province(province)                       //默认显示的省份
                .city(city)                             //默认显示省份下面的地级市
                .district(district)                         //默认显示省市下面的区县数据
                .provinceCyclic(true)                       //省份滚轮是否可以循环滚动
                .cityCyclic(true)                           //地级市滚轮是否可以循环滚动
                .districtCyclic(true)                       //区县滚轮是否循环滚动
                .drawShadows(true)                          //滚轮显示模糊效果
                .setLineColor("#B5B5B5")                    //中间横线的颜色
                .setLineHeigh(1)                            //中间横线的高度
                .setShowGAT(false)                          //是否展示港澳台数据
                .build();
        //设置自定义的属性配置
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Rejects any name containing 自治, province names containing 香港, 澳门 or 台湾, and city
                // names containing 地区. For example, 广西壮族自治区 contains 自治 and gets the toast.
                if (province.getName().indexOf("自治") == -1 && province.getName().indexOf("香港") == -1 &&
                        province.getName().indexOf("澳门") == -1 && province.getName().indexOf("台湾") == -1 &&
                        district.getName().indexOf("自治") == -1 && city.getName().indexOf("自治") == -1 && city.getName().indexOf("地区") == -1) {
                    // The address line changes at once, before the geocode answers.
                    tq_dz.setText(province.getName() + city.getName() + district.getName());
                    tq_cs_select2.startAnimation(translateAni);
                    // The hourly request uses the names directly. The calls that need coordinates
                    // wait for the geocode result below. The place starts without a warning.
                    alertMessage = "";
                    loadHourlyForecast(province.getName() + "-" + city.getName() + "-" + district.getName());
                    // A new search object for each selection, so its listener sees only this
                    // selection's query.
                    GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
                    //注册地理编码查询监听
                    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                            Log.d(TAG, "RegeocodeResult: " + i);
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                            Log.d(TAG, "onGeocodeSearched: " + i);
                            // A failed search (a code other than 1000) or no match leaves the
                            // weather of the last place loaded.
                            if (i != 1000 || geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                                    || geocodeResult.getGeocodeAddressList().isEmpty()) {
                                return;
                            }
                            Log.d(TAG, "onGeocodeSearched111: " + geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                            Log.d(TAG, "onGeocodeSearched333: " + geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude());
                            // Only the first match is used.
                            loadWarningAndIndices(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(), geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                            gethf_wd(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(), geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                            // The region forecast is started only after a successful geocode,
                            // together with the coordinate-based calls. A failed search therefore
                            // leaves all of them showing the previous place.
                            loadWeatherByRegion(province.getName(), city.getName(), district.getName());
                            Log.d(TAG, "onGeocodeSearched: " + geocodeResult.getGeocodeQuery().getCity());
                            Log.d(TAG, "onGeocodeSearched2: " + geocodeResult.getGeocodeQuery().getCountry());
                            Log.d(TAG, "onGeocodeSearched3: " + geocodeResult.getGeocodeQuery().getLocationName());
                            // Only "dwjwd" is updated here. lonLat, cityDistrict and searchAddress
                            // keep the values from the last location or fallback.
                            String lat = String.valueOf(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude());
                            String lon = String.valueOf(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                            // Stored as lon + "," + lat, that is longitude then latitude, so it
                            // matches the order showLocation writes into the same "dwjwd" key.
                            SPUtils.getInstance().put("dwjwd", lon + "," + lat);

                        }
                    });
                    // The query text joins the names with "/" and passes district.getId() as the
                    // query's city argument.
                    GeocodeQuery query = new GeocodeQuery(province.getName() + "/" + city.getName() + "/" + district.getName(), district.getId());
                    geocoderSearch.getFromLocationNameAsyn(query);
                } else {
                    ToastUtils.showLong("暂不支持查询自治地区，请重新选择");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 和风预警与生活指数
     */
    private void loadWarningAndIndices(Double latitude, Double longitude) {
        // QWeather takes the location as "longitude,latitude", with longitude first, while this
        // method takes latitude first. Callers pass (latitude, longitude). For example, (39.921,
        // 116.443) becomes "116.443,39.921".
        String lon = String.valueOf(longitude);
        String lat = String.valueOf(latitude);
        Log.d(TAG, "gethftq参数: " + lon + "," + lat);
        // A new place starts without a warning, so its sunrise or sunset line shows unless its
        // own warning arrives.
        alertMessage = "";
        // The warning and hourly results race for alertMessage. If the warning comes first,
        // loadHourlyForecast finds alertMessage set and repeats it. If the hourly result comes
        // first, it writes a sunrise or sunset line, which the warning then overwrites. Either
        // way, a warning wins.
        QWeather.getWarning(getActivity(), lon + "," + lat, new QWeather.OnResultWarningListener() {
            @Override
            public void onError(Throwable throwable) {
                // Errors are only logged; the panel and the alert line stay as they were.
                Log.d(TAG, "onError和风预警: " + throwable.toString());
            }

            @Override
            public void onSuccess(WarningBean warningBean) {
                // Only the first warning is shown, as its level followed by its type name. An
                // empty list hides the panel of an earlier location's warning.
                if (warningBean.getWarningList().size() == 0) {
                    Log.d(TAG, "onSuccess: 和风预警为空");
                    tq_yujing_relayout.setVisibility(View.GONE);
                } else {
                    Log.d(TAG, "onSuccess: 预警 不为空==" + warningBean.getWarningList().get(0).getLevel() + warningBean.getWarningList().get(0).getTypeName());
                    is_showyj = true;
                    tq_yujing_relayout.setVisibility(View.VISIBLE);
                    // The text is "预警:" followed directly by the level and then the type name,
                    // with no separator.
                    alertMessage = "预警:" + warningBean.getWarningList().get(0).getLevel() + warningBean.getWarningList().get(0).getTypeName();
                    if (alertMessage.equals("")) {
                        Log.d(TAG, "onSuccess: msms为空");
                    } else {
                        tq_alrtm.setText(alertMessage);
                    }
                }
            }
        });
        // Requests every index type for one day, in simplified Chinese. Each daily entry is
        // matched by its type code.
        QWeather.getIndices1D(getActivity(), lon + "," + lat, Lang.ZH_HANS, Collections.singletonList(IndicesType.ALL), new QWeather.OnResultIndicesListener() {
            @Override
            public void onError(Throwable throwable) {
                Log.d(TAG, "onError和风生活指数: " + throwable.toString());
            }

            @Override
            public void onSuccess(IndicesBean indicesBean) {
                Log.d(TAG, "onSuccess: 生活指数");
                // A type without a case, or a level without a case, leaves its label unchanged.
                // For example, a sport level of 4 keeps the previous text.
                for (int i = 0; i < indicesBean.getDailyList().size(); i++) {
                    switch (indicesBean.getDailyList().get(i).getType()) {
                        case "1": //运动
                            if (indicesBean.getDailyList().get(i).getLevel().equals("1")) {
                                tq_sh_one.setText("适宜运动");
                            } else if (indicesBean.getDailyList().get(i).getLevel().equals("2")) {
                                tq_sh_one.setText("较适宜运动");
                            } else if (indicesBean.getDailyList().get(i).getLevel().equals("3")) {
                                tq_sh_one.setText("较不宜运动");
                            }
                            break;
                        case "2"://洗车
                            switch (indicesBean.getDailyList().get(i).getLevel()) {
                                case "1":
                                    tq_sh_four.setText("适宜洗车");
                                    break;
                                case "2":
                                    tq_sh_four.setText("较适宜洗车");
                                    break;
                                case "3":
                                    tq_sh_four.setText("较不宜洗车");
                                    break;
                                case "4":
                                    tq_sh_four.setText("不宜洗车");
                                    break;
                            }
                            break;
                        case "3"://穿衣服
                            switch (indicesBean.getDailyList().get(i).getLevel()) {
                                case "1":
                                    tq_sh_two.setText("寒冷");
                                    break;
                                case "2":
                                    tq_sh_two.setText("冷");
                                    break;
                                case "3":
                                    tq_sh_two.setText("较冷");
                                    break;
                                case "4":
                                    tq_sh_two.setText("较舒适");
                                    break;
                                case "5":
                                    tq_sh_two.setText("舒适");
                                    break;
                                case "6":
                                    tq_sh_two.setText("热");
                                    break;
                                case "7":
                                    tq_sh_two.setText("炎热");
                                    break;
                            }
                            break;
                        case "5"://紫外线
                            switch (indicesBean.getDailyList().get(i).getLevel()) {
                                case "1":
                                    tq_sh_five.setText("紫外线最弱");
                                    break;
                                case "2":
                                    tq_sh_five.setText("紫外线弱");
                                    break;
                                case "3":
                                    tq_sh_five.setText("紫外线中等");
                                    break;
                                case "4":
                                    tq_sh_five.setText("紫外线强");
                                    break;
                                case "5":
                                    tq_sh_five.setText("紫外线很强");
                                    break;
                            }
                            break;
                        case "6"://出行
                            switch (indicesBean.getDailyList().get(i).getLevel()) {
                                case "1":
                                    tq_sh_eight.setText("适宜外出");
                                    break;
                                case "2":
                                    tq_sh_eight.setText("较适宜外出");
                                    break;
                                case "3":
                                    tq_sh_eight.setText("一般外出");
                                    break;
                                case "4":
                                    tq_sh_eight.setText("较不宜外出");
                                    break;
                                case "5":
                                    tq_sh_eight.setText("不适宜外出");
                                    break;
                            }
                            break;
                        case "9"://感冒指数
                            switch (indicesBean.getDailyList().get(i).getLevel()) {
                                case "1":
                                    tq_sh_three.setText("感冒少发");
                                    break;
                                case "2":
                                    tq_sh_three.setText("感冒较易发");
                                    break;
                                case "3":
                                    tq_sh_three.setText("感冒易发");
                                    break;
                                case "4":
                                    tq_sh_three.setText("感冒极易发");
                                    break;
                            }
                            break;
                        case "10"://空气质量
                            switch (indicesBean.getDailyList().get(i).getLevel()) {
                                case "1":
                                    tq_sh_six.setText("无污染");
                                    break;
                                case "2":
                                    tq_sh_six.setText("轻微污染");
                                    break;
                                case "3":
                                    tq_sh_six.setText("中度污染");
                                    break;
                                case "4":
                                    tq_sh_six.setText("高度污染");
                                    break;
                                case "5":
                                    tq_sh_six.setText("重度污染");
                                    break;
                            }
                            break;
                        case "14"://晾晒指数
                            switch (indicesBean.getDailyList().get(i).getLevel()) {
                                case "1":
                                    tq_sh_seven.setText("极适宜晾晒");
                                    break;
                                case "2":
                                    tq_sh_seven.setText("适宜晾晒");
                                    break;
                                case "3":
                                    tq_sh_seven.setText("基本适宜晾晒");
                                    break;
                                case "4":
                                    tq_sh_seven.setText("不太适宜晾晒");
                                    break;
                                case "5":
                                    tq_sh_seven.setText("不宜晾晒");
                                    break;
                                case "6":
                                    tq_sh_seven.setText("不适宜晾晒");
                                    break;
                            }
                            break;
                    }

                }
                Log.d(TAG, "onSuccess: " + indicesBean.getDailyList().get(0).getLevel());
            }
        });
    }

    /**
     * Fetches the multi-day forecast for the named region from the server's weather/common
     * endpoint and hands the raw body to handler. Each call builds a new OkHttpClient with full
     * body logging, 10 s to connect and 30 s to read or write.
     */
    private void loadWeatherByRegion(String province, String city, String county) {
        Map<String, String> tq_map = new HashMap<>();
        tq_map.put("province", province);
        tq_map.put("city", city);
        tq_map.put("county", county);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY))
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();

        // The | separators in weather_type are already written as %7C. The names are appended as
        // they are, and OkHttp percent-encodes the non-ASCII characters when it parses the URL.
        Request request = new Request.Builder()
                .url(OkHttp.server() + "weather/common?source=pc&weather_type=forecast_1h%7Cforecast_24h%7Calarm%7Ctips%7Crise%7Cair" + "&province=" + province + "&city=" + city + "&county=" + county).build();

        Call call = client.newCall(request);
        // The callbacks run on an OkHttp worker thread, so no view is touched here. A failure is
        // only logged, and the forecast panel keeps the previous place.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG", "天气请求失败" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body and closes it. The text goes into the shared responseStr
                // field, so if two responses land before the handler runs, both messages parse the
                // later one.
                responseStr = response.body().string();
                // This check only chooses a log line; gethf_wd builds the notification.
                if (SPUtils.getInstance().getBoolean("rlkg") && !SPUtils.getInstance().getBoolean("is_new_not")) {
                    Log.d(TAG, "onResponse: 走创建通知的方法");
                } else {
                    Log.d(TAG, "onResponse: 不走创建通知的方法");
                }
                // 交给主线程解析并刷新界面
                handler.sendMessage(new Message());
                Log.e("TAG", "天气请求成功" + responseStr);
            }
        });
    }

    /**
     * Written on an OkHttp thread and read by handler on the main thread.
     */
    private String responseStr;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment,
     * normally the main thread, which is why handleMessage can set views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            TxTqEntitry tqEntitry = gson.fromJson(responseStr, TxTqEntitry.class);
            // Needs status 200 and a forecast_24h object; anything else is only logged.
            if (tqEntitry.getStatus() == 200 && tqEntitry.getData().getForecast_24h() != null) {
                Log.d(TAG, "onResponse: 天气状态码200");
                Log.d(TAG, "天气handler: " + gson);

                // The panel is left alone only when all six slots are null.
                if (tqEntitry.getData().getForecast_24h().get_$0() == null && tqEntitry.getData().getForecast_24h().get_$1() == null
                        && tqEntitry.getData().getForecast_24h().get_$2() == null && tqEntitry.getData().getForecast_24h().get_$3() == null
                        && tqEntitry.getData().getForecast_24h().get_$4() == null && tqEntitry.getData().getForecast_24h().get_$5() == null) {
                    Log.d(TAG, "handleMessage: 按周天气为空");
                } else {
                    Log.d(TAG, "handleMessage: 按周天气不为空");
                    // Slots 0 to 5 fill the highs, the lows and the date labels. Slots 2 to 5 also
                    // get a weekday label; slots 0 and 1 do not.
                    for (int i = 0; i < 6; i++) {
                        switch (i) {
                            case 0:
                                // The degree strings become ints; for example "31" gives 31.
                                B_data[0] = Integer.valueOf(tqEntitry.getData().getForecast_24h().get_$0().getMax_degree());
                                Y_data[0] = Integer.valueOf(tqEntitry.getData().getForecast_24h().get_$0().getMin_degree());
                                // For a time string that starts with yyyy-MM-dd, characters 5 to 9
                                // are MM-dd, shown as MM/dd.
                                tq_bztq_zttime.setText(tqEntitry.getData().getForecast_24h().get_$0().getTime().substring(5, 10).replaceAll("[-]", "/"));
                                break;
                            case 1:
                                B_data[1] = Integer.valueOf(tqEntitry.getData().getForecast_24h().get_$1().getMax_degree());
                                Y_data[1] = Integer.valueOf(tqEntitry.getData().getForecast_24h().get_$1().getMin_degree());
                                tq_bztq_jttime.setText(tqEntitry.getData().getForecast_24h().get_$1().getTime().substring(5, 10).replaceAll("[-]", "/"));
                                break;
                            case 2:
                                B_data[2] = Integer.valueOf(tqEntitry.getData().getForecast_24h().get_$2().getMax_degree());
                                Y_data[2] = Integer.valueOf(tqEntitry.getData().getForecast_24h().get_$2().getMin_degree());
                                // Weekday from getWeek; for example, a Saturday gives 周六.
                                tq_weekone.setText("周" + getWeek(tqEntitry.getData().getForecast_24h().get_$2().getTime()));
                                tq_bztq_onetime.setText(tqEntitry.getData().getForecast_24h().get_$2().getTime().substring(5, 10).replaceAll("[-]", "/"));
                                break;
                            case 3:
                                B_data[3] = Integer.valueOf(tqEntitry.getData().getForecast_24h().get_$3().getMax_degree());
                                Y_data[3] = Integer.valueOf(tqEntitry.getData().getForecast_24h().get_$3().getMin_degree());
                                tq_weektwo.setText("周" + getWeek(tqEntitry.getData().getForecast_24h().get_$3().getTime()));
                                tq_bztq_twotime.setText(tqEntitry.getData().getForecast_24h().get_$3().getTime().substring(5, 10).replaceAll("[-]", "/"));
                                break;
                            case 4:
                                B_data[4] = Integer.valueOf(tqEntitry.getData().getForecast_24h().get_$4().getMax_degree());
                                Y_data[4] = Integer.valueOf(tqEntitry.getData().getForecast_24h().get_$4().getMin_degree());
                                tq_weekthree.setText("周" + getWeek(tqEntitry.getData().getForecast_24h().get_$4().getTime()));
                                tq_bztq_threetime.setText(tqEntitry.getData().getForecast_24h().get_$4().getTime().substring(5, 10).replaceAll("[-]", "/"));
                                break;
                            case 5:
                                B_data[5] = Integer.valueOf(tqEntitry.getData().getForecast_24h().get_$5().getMax_degree());
                                Y_data[5] = Integer.valueOf(tqEntitry.getData().getForecast_24h().get_$5().getMin_degree());
                                tq_weekfour.setText("周" + getWeek(tqEntitry.getData().getForecast_24h().get_$5().getTime()));
                                tq_bztq_fourtime.setText(tqEntitry.getData().getForecast_24h().get_$5().getTime().substring(5, 10).replaceAll("[-]", "/"));
                                break;
                        }
                    }
                    // Both arrays are created with six entries and not reassigned, so this always
                    // holds, and the chart is redrawn with the new values.
                    if (B_data.length == 6 && Y_data.length == 6) {
                        Log.d(TAG, "handleMessage: asfasfsaf");
                        chartView.setTempDay(B_data);
                        chartView.setTempNight(Y_data);
                        chartView.invalidate();
                    }
                    tq_zt_ms.setText(tqEntitry.getData().getForecast_24h().get_$0().getDay_weather());
                    tq_jt_ms.setText(tqEntitry.getData().getForecast_24h().get_$1().getDay_weather());
                    tq_one_ms.setText(tqEntitry.getData().getForecast_24h().get_$2().getDay_weather());
                    tq_two_ms.setText(tqEntitry.getData().getForecast_24h().get_$3().getDay_weather());
                    tq_three_ms.setText(tqEntitry.getData().getForecast_24h().get_$4().getDay_weather());
                    tq_four_ms.setText(tqEntitry.getData().getForecast_24h().get_$5().getDay_weather());
                    // Day wind directions. The last label reads slot 6.
                    tq_bztq_ztfx.setText(tqEntitry.getData().getForecast_24h().get_$0().getDay_wind_direction());
                    tq_bztq_jtfx.setText(tqEntitry.getData().getForecast_24h().get_$1().getDay_wind_direction());
                    tq_bztq_onefx.setText(tqEntitry.getData().getForecast_24h().get_$2().getDay_wind_direction());
                    tq_bztq_twofx.setText(tqEntitry.getData().getForecast_24h().get_$3().getDay_wind_direction());
                    tq_bztq_threefx.setText(tqEntitry.getData().getForecast_24h().get_$4().getDay_wind_direction());
                    tq_bztq_fourfx.setText(tqEntitry.getData().getForecast_24h().get_$5().getDay_wind_direction());
                    tq_bztq_fivefx.setText(tqEntitry.getData().getForecast_24h().get_$6().getDay_wind_direction());
                    // The icon is chosen by the first match in the day text: snow, then rain, then
                    // cloud, then clear. Any other text gets the clear icon. A text containing
                    // both 雨 and 雪, such as 雨夹雪, gets the snow icon. Nothing is loaded while
                    // detached, and the same rule repeats for slots 1 to 5.
                    if (tqEntitry.getData().getForecast_24h().get_$0().getDay_weather().indexOf("雪") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有雪");
                        Glide.with(getActivity()).load(R.mipmap.icon_499).into(tz_zttq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$0().getDay_weather().indexOf("雨") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有雨");
                        Glide.with(getActivity()).load(R.mipmap.icon_307).into(tz_zttq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$0().getDay_weather().indexOf("云") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有云");
                        Glide.with(getActivity()).load(R.mipmap.icon_104).into(tz_zttq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$0().getDay_weather().indexOf("晴") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有晴");
                        Glide.with(getActivity()).load(R.mipmap.icon_100).into(tz_zttq);
                    } else if (getActivity() != null) {
                        Log.d(TAG, "handleMessage: 默认");
                        Glide.with(getActivity()).load(R.mipmap.icon_100).into(tz_zttq);
                    }
                    if (tqEntitry.getData().getForecast_24h().get_$1().getDay_weather().indexOf("雪") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有雪");
                        Glide.with(getActivity()).load(R.mipmap.icon_499).into(tz_jttq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$1().getDay_weather().indexOf("雨") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有雨");
                        Glide.with(getActivity()).load(R.mipmap.icon_307).into(tz_jttq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$1().getDay_weather().indexOf("云") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有云");
                        Glide.with(getActivity()).load(R.mipmap.icon_104).into(tz_jttq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$1().getDay_weather().indexOf("晴") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有晴");
                        Glide.with(getActivity()).load(R.mipmap.icon_100).into(tz_jttq);
                    } else if (getActivity() != null) {
                        Log.d(TAG, "handleMessage: 默认");
                        Glide.with(getActivity()).load(R.mipmap.icon_100).into(tz_jttq);
                    }
                    if (tqEntitry.getData().getForecast_24h().get_$2().getDay_weather().indexOf("雪") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有雪");
                        Glide.with(getActivity()).load(R.mipmap.icon_499).into(tz_zytq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$2().getDay_weather().indexOf("雨") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有雨");
                        Glide.with(getActivity()).load(R.mipmap.icon_307).into(tz_zytq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$2().getDay_weather().indexOf("云") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有云");
                        Glide.with(getActivity()).load(R.mipmap.icon_104).into(tz_zytq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$2().getDay_weather().indexOf("晴") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有晴");
                        Glide.with(getActivity()).load(R.mipmap.icon_100).into(tz_zytq);
                    } else if (getActivity() != null) {
                        Log.d(TAG, "handleMessage: 默认");
                        Glide.with(getActivity()).load(R.mipmap.icon_100).into(tz_zytq);
                    }
                    if (tqEntitry.getData().getForecast_24h().get_$3().getDay_weather().indexOf("雪") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有雪");
                        Glide.with(getActivity()).load(R.mipmap.icon_499).into(tz_zetq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$3().getDay_weather().indexOf("雨") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有雨");
                        Glide.with(getActivity()).load(R.mipmap.icon_307).into(tz_zetq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$3().getDay_weather().indexOf("云") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有云");
                        Glide.with(getActivity()).load(R.mipmap.icon_104).into(tz_zetq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$3().getDay_weather().indexOf("晴") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有晴");
                        Glide.with(getActivity()).load(R.mipmap.icon_100).into(tz_zetq);
                    } else if (getActivity() != null) {
                        Log.d(TAG, "handleMessage: 默认");
                        Glide.with(getActivity()).load(R.mipmap.icon_100).into(tz_zetq);
                    }
                    if (tqEntitry.getData().getForecast_24h().get_$4().getDay_weather().indexOf("雪") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有雪");
                        Glide.with(getActivity()).load(R.mipmap.icon_499).into(tz_zstq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$4().getDay_weather().indexOf("雨") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有雨");
                        Glide.with(getActivity()).load(R.mipmap.icon_307).into(tz_zstq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$4().getDay_weather().indexOf("云") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有云");
                        Glide.with(getActivity()).load(R.mipmap.icon_104).into(tz_zstq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$4().getDay_weather().indexOf("晴") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有晴");
                        Glide.with(getActivity()).load(R.mipmap.icon_100).into(tz_zstq);
                    } else if (getActivity() != null) {
                        Log.d(TAG, "handleMessage: 默认");
                        Glide.with(getActivity()).load(R.mipmap.icon_100).into(tz_zstq);
                    }
                    if (tqEntitry.getData().getForecast_24h().get_$5().getDay_weather().indexOf("雪") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有雪");
                        Glide.with(getActivity()).load(R.mipmap.icon_499).into(tz_zsitq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$5().getDay_weather().indexOf("雨") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有雨");
                        Glide.with(getActivity()).load(R.mipmap.icon_307).into(tz_zsitq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$5().getDay_weather().indexOf("云") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有云");
                        Glide.with(getActivity()).load(R.mipmap.icon_104).into(tz_zsitq);
                    } else if (tqEntitry.getData().getForecast_24h().get_$5().getDay_weather().indexOf("晴") != -1 && getActivity() != null) {
                        Log.d(TAG, "handleMessage: 有晴");
                        Glide.with(getActivity()).load(R.mipmap.icon_100).into(tz_zsitq);
                    } else if (getActivity() != null) {
                        Log.d(TAG, "handleMessage: 默认");
                        Glide.with(getActivity()).load(R.mipmap.icon_100).into(tz_zsitq);
                    }
                }

            } else {
                Log.d(TAG, "onResponse:天气请求失败 ");
            }
        }
    };

    /**
     * Starts four QWeather requests for "longitude,latitude". Their callbacks arrive
     * independently, and each updates its own views: sunrise and sunset (only logged), current
     * weather with the background and notification, air quality, and the 24-hour list.
     */
    private void gethf_wd(double latitude, double longitude) {
        String lon = String.valueOf(longitude);
        String lat = String.valueOf(latitude);
        String HF_TAG = "和风实时";
        /**
         * 日出日落
         */
        QWeather.getSun(getActivity(), lon + "," + lat, "20220321", new QWeather.OnResultSunListener() {
            @Override
            public void onError(Throwable throwable) {
                Log.d(HF_TAG, "onError: 日出日落获取失败" + throwable.toString());
            }

            @Override
            public void onSuccess(SunBean sunBean) {
                Log.d(HF_TAG, "onError: 日出日落获取成功" + sunBean.getSunrise() + "!!!!" + sunBean.getSunset());
            }
        });
        /**
         * 和风实时天气。
         */
        QWeather.getWeatherNow(getActivity(), lon + "," + lat, new QWeather.OnResultWeatherNowListener() {
            @Override
            public void onError(Throwable throwable) {
                Log.d(HF_TAG, "onError: 获取失败");
            }

            @Override
            public void onSuccess(WeatherNowBean weatherNowBean) {

                // The notification is built first, from the values in this response and from
                // cityDistrict as it stands when the response arrives, while the user's 日历提醒
                // switch (天气通知栏) is on.
                if (SPUtils.getInstance().getBoolean("rlkg") && !SPUtils.getInstance().getBoolean("is_new_not")) {
                    showWeatherNotification(weatherNowBean);
                }
                Log.d(HF_TAG, "onSuccess: 获取成功" + weatherNowBean.getNow().getIcon());
                // The drawable is looked up by the name "icon_" plus the code. Integer.valueOf
                // normalises the code, so "100" gives "icon_100", and a non-numeric code throws
                // inside this callback. A result of 0 means there is no drawable of that name, and
                // the current icon is kept, as it is once the fragment has left its activity.
                if (getActivity() != null && IdUtils_get.getResource("icon_" + Integer.valueOf(weatherNowBean.getNow().getIcon()), getActivity()) != 0) {
                    Log.d(HF_TAG, "onSuccess: 走了");
                    Glide.with(getActivity()).load(IdUtils_get.getResource("icon_" + Integer.valueOf(weatherNowBean.getNow().getIcon()), getActivity())).into(tqzy_tb);
                }


                // Description and temperature; a temp of "23" shows as 23˚.
                tq_txt_ms.setText(weatherNowBean.getNow().getText());
                tq_dqwd.setText(weatherNowBean.getNow().getTemp() + "˚");
                // The background code is chosen by the first match in this order: 雪, 雷, 晴, 雨, 云,
                // 雾, 尘, 阴, then anything else. So 雷阵雨 gives "2", because 雷 is tested before 雨, and
                // 晴间多云 gives "3". The code is saved to "tq_bg" so initview can show the same
                // background before the next answer.
                if (weatherNowBean.getNow().getText().indexOf("雪") != -1) {
                    SPUtils.getInstance().put("tq_bg", "0");
                    tq_scrll.setBackgroundResource(R.drawable.tq_xt);
                } else if (weatherNowBean.getNow().getText().indexOf("雷") != -1) {
                    SPUtils.getInstance().put("tq_bg", "2");
                    tq_scrll.setBackgroundResource(R.drawable.tq_lddy);
                } else if (weatherNowBean.getNow().getText().indexOf("晴") != -1) {
                    SPUtils.getInstance().put("tq_bg", "3");
                    if (SPUtils.getInstance().getBoolean("dqtime")) {
                        tq_scrll.setBackgroundResource(R.drawable.yewande);
                    } else {
                        tq_scrll.setBackgroundResource(R.drawable.tq_qt);
                    }
                } else if (weatherNowBean.getNow().getText().indexOf("雨") != -1) {
                    SPUtils.getInstance().put("tq_bg", "1");
                    tq_scrll.setBackgroundResource(R.drawable.tq_xy);
                } else if (weatherNowBean.getNow().getText().indexOf("云") != -1) {
                    SPUtils.getInstance().put("tq_bg", "4");
                    if (SPUtils.getInstance().getBoolean("dqtime")) {
                        tq_scrll.setBackgroundResource(R.drawable.yewande);
                    } else {
                        tq_scrll.setBackgroundResource(R.drawable.duoyunde);
                    }

                } else if (weatherNowBean.getNow().getText().indexOf("雾") != -1) {
                    SPUtils.getInstance().put("tq_bg", "5");
                    tq_scrll.setBackgroundResource(R.drawable.wumia);
                } else if (weatherNowBean.getNow().getText().indexOf("尘") != -1) {
                    SPUtils.getInstance().put("tq_bg", "5");
                    tq_scrll.setBackgroundResource(R.drawable.wumia);
                } else if (weatherNowBean.getNow().getText().indexOf("阴") != -1) {
                    SPUtils.getInstance().put("tq_bg", "6");
                    if (SPUtils.getInstance().getBoolean("dqtime")) {
                        tq_scrll.setBackgroundResource(R.drawable.yewande);
                    } else {
                        tq_scrll.setBackgroundResource(R.drawable.yintian);
                    }
                } else {
                    SPUtils.getInstance().put("tq_bg", "8");
                    if (SPUtils.getInstance().getBoolean("dqtime")) {
                        tq_scrll.setBackgroundResource(R.drawable.yewande);
                    } else {
                        tq_scrll.setBackgroundResource(R.drawable.tq_qt);
                    }
                }
            }
        });
        /**
         * 初始化空气指数
         */
        QWeather.getAirNow(getActivity(), lon + "," + lat, null, new QWeather.OnResultAirNowListener() {
            @Override
            public void onError(Throwable throwable) {
                Log.d(HF_TAG, "onError: 空气质量获取失败");
            }

            @Override
            public void onSuccess(AirNowBean airNowBean) {
                Log.d(HF_TAG, "onSuccess: 空气质量获取成功" + airNowBean.getNow().getCategory());
                // Category text and AQI string, taken straight from the air-quality result.
                tq_zl.setText(airNowBean.getNow().getCategory());
                tq_sd_txt.setText(airNowBean.getNow().getAqi());
            }
        });
        /**
         * 24小时天气
         */
        QWeather.getWeather24Hourly(getActivity(), lon + "," + lat, new QWeather.OnResultWeatherHourlyListener() {
            @Override
            public void onError(Throwable throwable) {
                Log.d(HF_TAG, "onError: 24小时天气获取失败");
            }

            @Override
            public void onSuccess(WeatherHourlyBean weatherHourlyBean) {
                // Logs the first hour's wind scale.
                Log.d(HF_TAG, "onSuccess: 24小时天气获取成功" + weatherHourlyBean.getHourly().get(0).getWindScale());
                // Each result installs a new horizontal layout manager and a new HdTqAdapter over
                // the whole result.
                tq_zxs_xre.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                tq_zxs_xre.setAdapter(new HdTqAdapter(getActivity(), weatherHourlyBean));
            }
        });


    }

    /**
     * Channel id used both to create the channel and in the builder.
     */
    private String channelId = "com.stone.Advine.weather";

    // 创建通知
    private void showWeatherNotification(WeatherNowBean weatherNowBean) {
        // Shows an ongoing notification, or replaces the earlier one because the id is fixed at 1.
        // Its custom layout shows the place, the "cz_rz" string, the current icon, the description
        // and the temperature. Nothing happens while the fragment is detached.
        Log.d(TAG, "cjtz: 天气创建通知");
//        通知布局
        RemoteViews contentView = new RemoteViews("com.stone.Advine", R.layout.tq_not_layout);
        if (getActivity() != null) {
            // 通知点击事件，广播
// 1.实例化Intent，指定广播接收者
            Intent intent = new Intent(getActivity(), NotificationClickReceiver.class);
// 2.实例化PendingIntent,用于携带意图参数
            PendingIntent mPendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);
            notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            // 8.0 以上需要创建通知渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // From API 26 on, the channel must exist before posting. Creating it again with
                // the same id on later calls does not add a second channel.
                NotificationChannel channel = new NotificationChannel(channelId, "天气", NotificationManager.IMPORTANCE_HIGH);
                NotificationManager manager = getActivity().getSystemService(NotificationManager.class);
                // 将渠道添加进通知管理器中
                channel.setSound(null, null);
                manager.createNotificationChannel(channel);
            }
            // Built as ongoing, at maximum priority, alerting only once and with no sound.
            Notification notification = new NotificationCompat.Builder(getActivity(), channelId)
                    .setDefaults(8)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setOngoing(true)
                    .setSound(null)
                    .setOnlyAlertOnce(true)
                    .setVibrate(new long[]{0})//震动
                    .setContentIntent(mPendingIntent)
                    .setContentTitle("这是标题")
                    .setContentText("这是内容")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.applog)
                    .build();
            // The custom layout is set on the built notification directly, replacing the builder's
            // content view.
            notification.contentView = contentView;
            // FLAG_NO_CLEAR and FLAG_ONGOING_EVENT keep the user from swiping or clearing it.
            notification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
            // cityDistrict is read at this moment, so it shows the last name set by a location
            // fix, the fallback or a denied permission.
            notification.contentView.setTextViewText(R.id.tq_not_dw, cityDistrict);
            notification.contentView.setTextViewText(R.id.tq_not_timer, SPUtils.getInstance().getString("cz_rz"));
            // Here the icon name uses the code string as received. A result of 0 leaves the
            // layout's own image.
            if (IdUtils_get.getResource("icon_" + weatherNowBean.getNow().getIcon(), getActivity()) != 0) {
                notification.contentView.setImageViewResource(R.id.tq_not_tq, IdUtils_get.getResource("icon_" + weatherNowBean.getNow().getIcon(), getActivity()));
            }
            notification.contentView.setTextViewText(R.id.tq_not_ms, weatherNowBean.getNow().getText());
            notification.contentView.setTextViewText(R.id.tq_no_txt_wd, weatherNowBean.getNow().getTemp() + "°");
            Log.d(TAG, "cjtz: 创建通知");
            //id唯一标识你的通知
            notificationManager.notify(1, notification);

        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止定位
        if (mlocationClient != null) {
            // Stops updates while the fragment is stopped. The client object is kept until
            // showLocation replaces it on the next resume.
            mlocationClient.stopLocation();
        }
    }

    /**
     * 结束定位，释放资源。
     */
    private void destroyLocation() {
        // Nulling the field makes later calls do nothing, so onDestroy and showLocation can both
        // call this.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
