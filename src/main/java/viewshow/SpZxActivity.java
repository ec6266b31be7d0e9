/*
 * Shows today's date and weekday, current weather and air quality for the device position, and an
 * embedded news feed. onCreate requests location permissions; a grant leads to a GPS check and a
 * single high-accuracy fix whose coordinates feed the weather and air queries, while a refusal or
 * declining the GPS dialog uses fixed coordinates. The news widget is built before its fragment is
 * placed into the frame; its listeners log events and mirror like and favor state into NewsCache.
 * Tapping sp_zx_ckgd or pressing back shows a loading dialog, kept in a field so onResume and
 * onDestroy can dismiss it, and opens MainActivity.
 */
package viewshow;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.DPSecondaryPageType;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.mumu.dialog.MMLoading;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;
import com.stone.Advine.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.wx.wheelview.util.WheelUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.DPHolder;
import net.IdUtils_get;
import net.NewsCache;
import net.StatusBarUtils;

/**
 * Labels and mmLoading are shared between the lifecycle methods and the permission, location,
 * weather and click callbacks.
 */
public class SpZxActivity extends AppCompatActivity {
    /**
     * Built by initNewsWidget, whose call in onCreate must come before the fragment transaction
     * reads getFragment(); released in onDestroy.
     */
    private IDPWidget mIDPWidget;
    private FrameLayout sp_news_frame;
    /**
     * Date and weekday labels are filled in onCreate, the weather and air labels by the QWeather
     * callbacks; sp_zx_ckgd is only used as a click target.
     */
    private TextView sp_zx_tqms,sp_zx_kqzl,sp_zx_ckgd,sp_zx_week,sp_zx_data;
    /**
     * Receives the weather icon through Glide, but only when a matching drawable resource is
     * found.
     */
    private ImageView sp_zx_tq_icon;

    private String dzdz;
    /**
     * Log tag shared by the permission, GPS, lifecycle and loading-dialog logs.
     */
    private String TAG="加载中";

    /**
     * Null until showLoading first runs; each later call replaces it with a fresh dialog, and
     * onResume and onDestroy dismiss whichever one is current.
     */
    private MMLoading mmLoading;


    /**
     * Created only in showLocation, which runs only when GPS is on, so it can still be null when
     * onDestroy checks it.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;


    /**
     * Passed as one group to RxPermissions in requestPermissions.
     */
    private static final String[] permissionsGroup =
            {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Returns one Chinese weekday character for a "yyyy-MM-dd" string, which onCreate prefixes
     * with 周. Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and the seven checks are
     * mutually exclusive, so exactly one character is appended.
     */
    private String getWeek(String pTime) {

        String Week = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // If parsing fails the exception is only printed and the calendar keeps the current time
        // from getInstance, so today's weekday is returned. onCreate formats its input with the
        // same pattern, so parsing succeeds there.
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Example: a Monday gives DAY_OF_WEEK 2, which matches the second check and yields "一",
        // shown as "周一".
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

    /**
     * Starts two independent QWeather requests, current weather and current air quality, for one
     * position; each callback fills its own label, so either can succeed without the other.
     * Callers pass latitude first, as both the location fix and the fallback coordinates do.
     */
    private void gethf_wd(double lat,double lon){
        String lons;
        String lats;
        lons=String.valueOf(lon);
        lats=String.valueOf(lat);
        //和风天气 sdk
        final String HF_TAG="和风实时";
        // The query string puts longitude before latitude: lat 22.547 and lon 114.085947 become
        // "114.085947,22.547".
        QWeather.getWeatherNow(SpZxActivity.this, lons+","+lats, new QWeather.OnResultWeatherNowListener() {
            @Override
            public void onError(Throwable e) {
                Log.d(HF_TAG, "onError: " + "获取失败");
            }

            @Override
            public void onSuccess(WeatherNowBean weatherBean) {

                Log.d(HF_TAG, "onSuccess: "+"获取成功"+weatherBean.getNow().getIcon());
                // An answer that arrives after the screen was closed has no views left to fill.
                if (isDestroyed()) {
                    return;
                }
                //此时返回数据
                if (IdUtils_get.getResource("icon_"+Integer.valueOf(weatherBean.getNow().getIcon()),SpZxActivity.this)!=0){
                    Log.d(HF_TAG, "onSuccess: "+"走了");
                    Glide.with(SpZxActivity.this).load(Integer.valueOf(IdUtils_get.getResource("icon_"+Integer.valueOf(weatherBean.getNow().getIcon()),SpZxActivity.this))).into(sp_zx_tq_icon);
                }

                // Weather text and temperature are joined with no space, e.g. text "Cloudy" and
                // temp "18" show "Cloudy18˚".
                sp_zx_tqms.setText(weatherBean.getNow().getText()+weatherBean.getNow().getTemp()+"˚");
            }
        });

        QWeather.getAirNow(SpZxActivity.this, lons+","+lats, null, new QWeather.OnResultAirNowListener() {
            @Override
            public void onError(Throwable throwable) {
                Log.d(HF_TAG, "onError: "+"空气质量获取失败");
            }

            @Override
            public void onSuccess(AirNowBean airNowBean) {
                Log.d(HF_TAG, "onSuccess: "+"空气质量获取成功"+airNowBean.getNow().getCategory());
                // Category and AQI are joined with no space, e.g. "Good" and "35" show "Good35".
                sp_zx_kqzl.setText(airNowBean.getNow().getCategory()+airNowBean.getNow().getAqi());
            }
        });

    }

    /**
     * Decides where the position comes from: if the GPS provider is on it starts the location fix,
     * otherwise it shows a dialog offering the system location settings or the fixed fallback
     * coordinates.
     */
    private void initGPS(){


        /**
         * 检测用户是否打开了gps
         */


// 获取定位管理服务
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Only the GPS provider is checked; an available network provider does not skip the
        // dialog.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Log.d(TAG, "initGPS: "+"没有打开gps");
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle("提示：");
            builder.setMessage("为了更好的为您服务，请您打开您的GPS!");
            // Back or an outside tap cannot close the dialog, so it stays until one of the two
            // buttons is pressed.
            builder.setCancelable(false);
            builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the system location settings; request code 0 is the only one this
                    // class starts, and onActivityResult checks GPS again on return.
                    Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent,0);

                }
            });
            // This positive-slot button closes the dialog and queries weather for the fixed
            // fallback coordinates, latitude first, so the labels still fill without GPS.
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //自定义经纬度
                    gethf_wd(22.547,114.085947);
                }
            });
            builder.show();
        } else {
            //地图
            showLocation();
            Log.d(TAG, "initGPS: "+"打开打开gps");
        }
    }
    /**
     * Starts a single high-accuracy location fix with the AMap client; the listener passes a
     * successful fix to gethf_wd and otherwise only logs.
     */
    private void showLocation(){
        /**
         * 高德定位
         */
        mlocationClient = new AMapLocationClient(this);


//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
//设置是否只定位一次
        mLocationOption.setOnceLocation(true);

// 设置是否开启缓存
        mLocationOption.setLocationCacheEnable(true);

        mlocationClient.startLocation();
//声明定位回调监听器
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    try {
                        // Error code 0 marks a successful fix; any other code is logged with its
                        // details and no weather request is made for this fix.
                        if (amapLocation.getErrorCode() == 0) {
                            // Latitude then longitude, matching gethf_wd's parameter order;
                            // gethf_wd swaps them into the lon,lat query string.
                            gethf_wd(amapLocation.getLatitude(),amapLocation.getLongitude());
                            Log.d(TAG, "onLocationChanged: "+amapLocation.getProvince()+"-"+amapLocation.getCity()+"-"+amapLocation.getDistrict());

                            String Slongitude = String.valueOf(amapLocation.getLongitude());//获取经度
                            String Slatitude = String.valueOf(amapLocation.getLatitude());//获取维度



                            Log.i("定位类型", amapLocation.getLocationType() + "");
                            Log.i("获取纬度", amapLocation.getLatitude() + "");
                            Log.i("获取经度", amapLocation.getLongitude() + "");
                            Log.i("获取精度信息", amapLocation.getAccuracy() + "");

                            Log.i("地址", amapLocation.getAddress());

                            Log.i("国家信息", amapLocation.getCountry());

                            Log.i("省信息", amapLocation.getProvince());

                            Log.i("城市信息", amapLocation.getCity());

                            Log.i("城区信息", amapLocation.getDistrict());

                            Log.i("街道信息", amapLocation.getStreet());

                            Log.i("街道门牌号信息", amapLocation.getStreetNum());

                            Log.i("城市编码", amapLocation.getCityCode());

                            Log.i("地区编码", amapLocation.getAdCode());

                            Log.i("获取当前定位点的AOI信息", amapLocation.getAoiName());
                            Log.i("获取当前室内定位的建筑物Id", amapLocation.getBuildingId());
                            Log.i("获取当前室内定位的楼层", amapLocation.getFloor());
                            Log.i("获取GPS的当前状态", amapLocation.getGpsAccuracyStatus() + "");


                        } else {
                            //这边打印了错误详情
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());

                        }
                    }catch (Exception ex) {

                    }
                }
            }
        });
    }


    /**
     * Asks for both location permissions through RxPermissions; the Boolean result picks between
     * the GPS path and the fixed-coordinate path.
     */
    private void requestPermissions(){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissionsGroup) //这里以发起一组权限请求为例。权限组的处理逻辑规则为：一个权限没通过，就算失败
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe: ");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // true leads to initGPS; false shows a toast and queries weather for the
                        // fixed fallback coordinates, so the weather labels fill either way.
                        if (aBoolean) {
                            // 用户已经同意该权限
                            Log.d(TAG, "onNext: ");
                            //检测到位置服务是否开启，如果没有开启就弹窗提示开启
                            initGPS();
                        } else {
                            // 用户拒绝了该权限
                            ToastUtils.showLong("没有定位权限,请手动开启定位权限");
                            //自定义经纬度
                            gethf_wd(22.547,114.085947);

                        }
                    }

                    // Only logs, so neither weather path runs if the permission stream fails.
                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: ");
                    }
                });

    }

    /**
     * Stops MyService every time this screen comes to the front. stopService has no effect if the
     * service is not running. A loading dialog left from opening MainActivity is closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ///首先创建一个intent对象，参数一是Context，参数二是把Class文件加载进来
        Intent stopintent = new Intent(this,MyService.class);
        //接着停止开启服务
        stopService(stopintent);
        if (mmLoading != null) {
            mmLoading.dismiss();
        }
    }

    /**
     * Back from the location settings the GPS dialog opened: checks GPS again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            initGPS();
        }
    }

    /**
     * Fills the static parts of the screen and starts the asynchronous work: the permission
     * request that later leads to the weather queries, the date labels, an analytics event and the
     * news fragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_zx);
        StatusBarUtils.setAndroidNativeLightStatusBar(SpZxActivity.this, false);

        // setContentView must run first; these lookups return views from that layout.
        sp_news_frame=findViewById(R.id.sp_news_frame);
        sp_zx_tq_icon=findViewById(R.id.sp_zx_tq_icon);
        sp_zx_tqms=findViewById(R.id.sp_zx_tqms);
        sp_zx_kqzl=findViewById(R.id.sp_zx_kqzl);
        sp_zx_ckgd=findViewById(R.id.sp_zx_ckgd);
        sp_zx_week=findViewById(R.id.sp_zx_week);
        sp_zx_data=findViewById(R.id.sp_zx_data);

        //请求权限
        requestPermissions();



        //设置日期
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd");
        // Uses the same "yyyy-MM-dd" pattern as getWeek, so the string set on sp_zx_data parses
        // back cleanly there.
        Date date=new Date(System.currentTimeMillis());
        String data=simpleDateFormat.format(date);
        sp_zx_data.setText(data);
        // getWeek returns only the weekday character; "周" is added here, giving e.g. "周三" on a
        // Wednesday.
        sp_zx_week.setText("周"+this.getWeek(data));


        //新闻打开
        Map<String, Object> ad_click = new HashMap<>();
        Log.d(TAG, "onCreate: "+DeviceUtils.getSDKVersionCode());
        // The Umeng "news_open" event carries the device SDK version under the key "Android_sdk".
        ad_click.put("Android_sdk", DeviceUtils.getSDKVersionCode());
        MobclickAgent.onEventObject(SpZxActivity.this,"news_open",ad_click);


        // Must run before the transaction below, which reads mIDPWidget.getFragment().
        initNewsWidget();
        // The news fragment replaces whatever the frame holds; commitAllowingStateLoss lets the
        // commit go ahead even if state has already been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.sp_news_frame, mIDPWidget.getFragment())
                .commitAllowingStateLoss();

        // The loading dialog stays up while MainActivity opens; this activity is not finished, so
        // on return onResume dismisses it.
        sp_zx_ckgd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(SpZxActivity.this);
                startActivity(new Intent(SpZxActivity.this,MainActivity.class));
            }
        });



    }
    /**
     * Shows a non-cancelable "加载中..." dialog built with the given context. Both branches build the
     * same dialog; when one already exists it is dismissed first, so only one stays on screen and
     * the field holds the one just shown.
     */
    public void showLoading(Context context) {


        if (mmLoading==null){
            Log.d(TAG, "showLoading: "+"为空");
            MMLoading.Builder builder=new MMLoading.Builder(context)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            mmLoading=builder.create();//得到 MMLoading 对象
        }else {
            Log.d(TAG, "showLoading: "+"不为空");
            mmLoading.dismiss();

            MMLoading.Builder builder=new MMLoading.Builder(context)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            mmLoading=builder.create();//得到 MMLoading 对象
        }


        mmLoading.show();


    }

    /**
     * Back is handled on key release: instead of closing this screen it shows the loading dialog
     * and opens MainActivity, and returning true consumes the event. Every other key goes to the
     * default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode ==KeyEvent.KEYCODE_BACK){
            showLoading(SpZxActivity.this);
            startActivity(new Intent(SpZxActivity.this,MainActivity.class));
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super stores the fragment state under this key; overwriting it with null means a
        // recreated activity restores no old news fragment, and onCreate adds a fresh one.
        super.onSaveInstanceState(outState);
        // 阻止再创建Fragment，防止重叠
        outState.putParcelable("android:support:fragments", null);

    }

    /**
     * Builds the news tab widget through the DPHolder singleton with two listeners: a news
     * listener for feed, video, detail and request events, and an ad listener that logs ad events
     * and reports clicks to Umeng.
     */
    private void initNewsWidget() {
        mIDPWidget = DPHolder.getInstance().buildNewsTabsWidget(DPWidgetNewsParams.obtain()
                .listener(new IDPNewsListener() {
                    // Most news callbacks only log; the like and favor callbacks also update
                    // NewsCache.
                    @Override
                    public void onDPRefreshFinish() {
                        WheelUtils.log("onDPRefreshFinish");
                    }

                    @Override
                    public void onDPNewsItemClick(Map<String, Object> extra) {
                        WheelUtils.log("onDPNewsItemClick map = " + extra.toString());
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> extra) {
                        WheelUtils.log("onDPVideoPlay map = " + extra.toString());
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> extra) {
                        WheelUtils.log("onDPVideoPause map = " + extra.toString());
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> extra) {
                        WheelUtils.log("onDPVideoContinue map = " + extra.toString());
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> extra) {
                        WheelUtils.log("onDPVideoOver map = " + extra.toString());
                    }

                    @Override
                    public void onDPNewsDetailEnter(Map<String, Object> extra) {

                        WheelUtils.log("onDPNewsDetailEnter map = " + extra.toString());
                    }

                    @Override
                    public void onDPNewsDetailExit(Map<String, Object> extra) {
                        WheelUtils.log("onDPNewsDetailExit map = " + extra.toString());
                    }

                    @Override
                    public void onDPRequestStart(Map<String, Object> extra) {
                        WheelUtils.log("onDPRequestStart map = " + (extra == null ? "" : extra.toString()));
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> list) {
                        // A null list is skipped; otherwise each returned item map is logged with
                        // its index.
                        if (list == null) {
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            WheelUtils.log("onDPRequestSuccess i = " + i + ", map = " + list.get(i).toString());
                        }


                    }

                    @Override
                    public void onDPRequestFail(int code, String msg, Map<String, Object> extra) {
                        // Without an extra map only the code and message are logged.
                        if (extra == null) {
                            WheelUtils.log("onDPRequestFail code = " + code + ", msg = " + msg);
                            return;
                        }

                        WheelUtils.log("onDPRequestFail  code = " + code + ", msg = " + msg + ", map = " + extra.toString());
                    }

                    @Override
                    public void onDPNewsLike(Map<String, Object> map, IDPNativeData data) {
                        WheelUtils.log("onDPNewsLike data = " + data + ", map = " + (map == null ? "" : map.toString()));

                        // A null data object leaves NewsCache unchanged.
                        if (data == null) {
                            return;
                        }
                        // The current like flag decides the cache action: true saves the item to
                        // the liked entries, false removes it, so toggling off undoes an earlier
                        // save.
                        if (data.isLike()) {
                            NewsCache.getInstance().saveLikeNews(data);
                        } else {
                            NewsCache.getInstance().removeLikeNews(data);
                        }
                    }

                    @Override
                    public void onDPNewsFavor(Map<String, Object> map, IDPNativeData data) {
                        WheelUtils.log("onDPNewsFavor data = " + data + ", map = " + (map == null ? "" : map.toString()));

                        if (data == null) {
                            return;
                        }
                        // Same pattern for favorites: isFavor true saves the item, false removes
                        // it.
                        if (data.isFavor()) {
                            NewsCache.getInstance().saveFavorNews(data);
                        } else {
                            NewsCache.getInstance().removeFavorNews(data);
                        }
                    }

                    @Override
                    public void onDPReportResult(boolean isSuc, Map<String, Object> extra) {

                    }

                    @Override
                    public View onDPOtherView(DPSecondaryPageType backType, Map<String, Object> extra) {
                        // Returns null, supplying no custom view.
                        return null;
                    }

                    @Override
                    public void onDPNewsOtherD(Map<String, Object> extra) {
                        WheelUtils.log("onDPNewsOtherD map = " + extra.toString());
                    }

                    @Override
                    public void onDPNewsVideoDetailOrientation(Map<String, Object> extra) {
                        WheelUtils.log("onDPNewsVideoDetailOrientation map = " + extra.toString());
                    }

                    @Override
                    public List<Long> onDPNewsFilter(List<Map<String, Object>> list) {
                        // Returns null, so no item ids are passed back from the filter.
                        return null;
                    }

                    @Override
                    public void onDPNewsDetailLoad() {
                        WheelUtils.log("onDPNewsDetailLoad");
                    }

                    @Override
                    public void onDPPageStateChanged(DPPageState state) {
                        WheelUtils.log("onDPPageStateChanged pageState = " + state.toString());
                    }

                    @Override
                    public void onDPRefreshStart() {
                        WheelUtils.log("onDPRefreshStart");
                    }

                    @Override
                    public void onDPRelatedNewsClick(Map<String, Object> map) {
                        WheelUtils.log("onDPRelatedNewsClick map = " + map.toString());
                    }
                })
                .adListener(new IDPAdListener() {

                    // Every ad callback except onDPAdClicked only logs its extra map.
                    @Override
                    public void onDPAdRequest(Map<String, Object> extra) {
                        WheelUtils.log("onDPAdRequest map =  " + extra.toString());
                    }

                    @Override
                    public void onDPAdRequestSuccess(Map<String, Object> extra) {
                        WheelUtils.log("onDPAdRequestSuccess map = " + extra.toString());
                    }

                    @Override
                    public void onDPAdRequestFail(int code, String message, Map<String, Object> extra) {
                        WheelUtils.log("onDPAdRequestFail map = " + extra.toString() + " ,msg = " + message);
                    }

                    @Override
                    public void onDPAdFillFail(Map<String, Object> extra) {
                        WheelUtils.log("onDPAdFillFail map = " + extra.toString());
                    }

                    @Override
                    public void onDPAdShow(Map<String, Object> extra) {
                        WheelUtils.log("onDPAdShow map = " + extra.toString());
                    }

                    @Override
                    public void onDPAdPlayStart(Map<String, Object> extra) {
                        WheelUtils.log("onDPAdPlayStart map = " + extra.toString());
                    }

                    @Override
                    public void onDPAdPlayPause(Map<String, Object> extra) {
                        WheelUtils.log("onDPAdPlayPause map = " + extra.toString());
                    }

                    @Override
                    public void onDPAdPlayContinue(Map<String, Object> extra) {
                        WheelUtils.log("onDPAdPlayContinue map = " + extra.toString());
                    }

                    @Override
                    public void onDPAdPlayComplete(Map<String, Object> extra) {
                        WheelUtils.log("onDPAdPlayComplete map = " + extra.toString());
                    }

                    @Override
                    public void onDPAdClicked(Map<String, Object> extra) {
                        WheelUtils.log("onDPAdClicked map = " + extra.toString());
                        Log.d("穿山甲资讯点击点击", "onDPAdClicked: ");

                        // Each ad click sends the Umeng "news_ad_open" event with a one-entry map
                        // whose key and value are both "news_ad_open".
                        Map<String, Object> ad_click = new HashMap<>();
                        ad_click.put("news_ad_open","news_ad_open");
                        MobclickAgent.onEventObject(SpZxActivity.this,"news_ad_open",ad_click);


                    }
                }));

    }

    /**
     * Releases the news widget, the location client and the loading dialog. The null checks cover
     * destruction before each was made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIDPWidget != null) {
            mIDPWidget.destroy();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        if (mmLoading != null) {
            mmLoading.dismiss();
        }
    }

}
