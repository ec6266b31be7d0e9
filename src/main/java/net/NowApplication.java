/*
 * Sets up the app process once, in onCreate. It first stores itself in a static field for
 * getAppContext. It then configures each third-party SDK in a fixed order: the hot-patch query,
 * push, sharing, weather, screen-size adaptation, crash reporting, Hawk storage, Baidu ads,
 * logging, and the TTAdSdk and DPSdk initialisations. After that it clears the pull-to-refresh
 * header texts and starts the device-id lookup through DemoHelper. Full push setup stops early
 * until the privacy agreement stored in MyPreferences has been accepted. The class implements
 * DemoHelper.AppIdsUpdater and passes itself to DemoHelper, but its onIdsValid takes no action.
 */
package net;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.blankj.utilcode.util.AppUtils;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.qweather.sdk.view.HeConfig;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.taobao.sophix.SophixManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.socialize.PlatformConfig;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class NowApplication extends Application implements DemoHelper.AppIdsUpdater {

    private String TAG = "NowApplication";
    /**
     * Assigned as the first step of onCreate, before any init method runs, because initcsj and
     * initcsj_nr pass it as their context.
     */
    private static NowApplication instance;



    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The patch query is issued before any other SDK is touched.
        SophixManager.getInstance().queryAndLoadNewPatch();
        // initUmengSDK runs before initShare. Its pre-initialisation through PushHelper.preInit
        // happens even without the privacy agreement, but the full push init waits for it.
        initUmengSDK();
        initShare();
        hftqinit();
        configUnits();
        initBugly();//bugly三方
        // Hawk must be built before anything reads or writes through it, so Hawk calls only become
        // usable from this step on.
        Hawk.init(this).build();
        initBaidu();//百度初始化
        initLogger();
        initcsj();//穿山甲初始化
        initcsj_nr();//穿山甲
        // These are static fields, so emptying them affects every ClassicsHeader in the process.
        clearRefreshHeaderTexts();


        //oaid

        DemoHelper demoHelper = new DemoHelper(this);
        // The device-id lookup starts last, after every SDK has been configured.
        demoHelper.getDeviceIds(this);

    }



    /**
     * 清空下拉刷新头部的提示文字
     */
    private void clearRefreshHeaderTexts(){
        // Each state label (pulling, refreshing, loading, release, finish, failed, update and
        // secondary) is set to an empty string rather than null, so the header shows no text in
        // any state.
        ClassicsHeader.REFRESH_HEADER_PULLING="";
        ClassicsHeader.REFRESH_HEADER_REFRESHING="";
        ClassicsHeader.REFRESH_HEADER_LOADING="";
        ClassicsHeader.REFRESH_HEADER_RELEASE="";
        ClassicsHeader.REFRESH_HEADER_FINISH="";
        ClassicsHeader.REFRESH_HEADER_FAILED="";
        ClassicsHeader.REFRESH_HEADER_UPDATE="";
        ClassicsHeader.REFRESH_HEADER_SECONDARY="";

    }
    /**
     * 穿山甲sdk（内容）
     */
    private void initcsj_nr() {

        // needInitAppLog(false) keeps DPSdk from starting its own app-log setup. The listener only
        // logs the outcome at error level, both on success and on failure, and startup does not
        // wait for it.
        DPSdkConfig config = new DPSdkConfig.Builder()
                .needInitAppLog(false)

                .initListener(new DPSdkConfig.InitListener() {
                    @Override
                    public void onInitComplete(boolean isSuccess) {
                        if (isSuccess) {
                            Log.e(TAG, "init result= " + "穿山甲内容初始化成功");
                        } else {
                            Log.e(TAG, "onInitComplete: " + "穿山甲内容初始化失败");
                        }
                    }
                })
                .build();
        // The settings are read from the named JSON file, with the static instance as context.
        DPSdk.init(instance, "SDK_Setting_5242765.json", config);

    }
    /**
     * 穿山甲sdk(广告)
     */
    private void initcsj() {


        // With asyncInit(true), success or fail arrives later, and both callbacks only log.
        // supportMultiProcess(false) keeps the SDK to a single process.
        TTAdSdk.init(instance,

                new TTAdConfig.Builder()

                        .appId("YOUR_CSJ_APP_ID")

                        .useTextureView(true) //使用TextureView控件播放视频

                        .appName("企鹅日历_android")

                        .titleBarTheme(1)

                        // 落地页主题

                        .allowShowNotify(true) //是否允许sdk展示通知栏提示

                        .directDownloadNetworkType(4)

                        //允许直接下载的网络状态
                        .supportMultiProcess(false) //是否支持多进程

                        .asyncInit(true) //是否异步初始化sdk
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.d(TAG, "success: 穿山甲初始化成功");
                    }

                    @Override
                    public void fail(int i, String s) {
                        Log.d(TAG, "fail: 穿山甲初始化失败:int:" +i+"STRING:"+s);
                    }
                });

    }


    //友盟分享
    private void initShare() {
        // This UMConfigure.init passes the phone device type and an empty push secret.
        // PushHelper.init calls UMConfigure.init again with the push secret once privacy is
        // agreed.
        UMConfigure.init(instance,"YOUR_UMENG_APP_KEY","umeng",UMConfigure.DEVICE_TYPE_PHONE,"");
       PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
       //微信第三方
        PlatformConfig.setWXFileProvider("com.stone.Advine.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.stone.Advine.fileprovider");
        //QQ第三方登陆

    }
    //和风天气
    private void hftqinit() {
        HeConfig.init("YOUR_QWEATHER_PUBLIC_ID", "YOUR_QWEATHER_KEY");
        // Called after init, so the already initialised HeConfig targets the dev service.
        HeConfig.switchToDevService();
    }


    /**
     * 友盟push
     */
    private void initUmengSDK() {
        // 日志开关：true：打开，false：关闭
        UMConfigure.setLogEnabled(true);
        // preInit runs on every launch, before the agreement check, so the push agent and
        // UMConfigure are set up even when nothing else may run yet.
        PushHelper.preInit(this);
        boolean hasAgreePrivacyAgreement = MyPreferences.getInstance(this).hasAgreePrivacyAgreement();
        if (!hasAgreePrivacyAgreement) { //未点同意之前不能有任何动作
            return;
        }
        // In the main process the full init goes to a new background thread so onCreate is not
        // blocked. In any other process it runs synchronously.
        boolean isMainProcess = UMUtils.isMainProgress(this);
        if (isMainProcess) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        } else {
            PushHelper.init(getApplicationContext());
        }
    }

    /**
     * bugly三方软件
     */
    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // The version name and package name come from AppUtils, so crash reports carry the values
        // of the installed build.
        strategy.setAppVersion(AppUtils.getAppVersionName());
        strategy.setAppPackageName(AppUtils.getAppPackageName());
        strategy.setAppReportDelay(20000);   //20s
        //第三个参数为SDK调试模式开关，发布时设置为false
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }


    /**
     * 百度初始化
     */
    private void initBaidu() {
        // Application.getProcessName only exists from API 28, which matches this check. Every
        // process except the main one gets its own WebView data directory suffix, and the main
        // process keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Android 9.0 以上不允许多进程使用同一个数据目录
            String processName = getProcessName();
            if (!"com.stone.Advine".equals(processName)) { // 判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName); // 将当前进程名当作后缀
            }
        }


        // The app name comes from AppUtils and the appsid from BdIDUtil. build(this) must precede
        // init().
        BDAdConfig adConfig = new BDAdConfig.Builder()
                .setAppName(AppUtils.getAppName())//APP名称
                .setAppsid(BdIDUtil.my_appsid)//appsid
                .setHttps(true)
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build())
                .build(this);
        //使用百度移动广告前，先调用init()方法进行初始化
        adConfig.init();
        // The permission switches are set after init. They grant device id, location, storage and
        // app-list access and turn on the limit on personalised ads.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);//读取设备ID
        MobadsPermissionSettings.setPermissionLocation(true);//读取位置信息
        MobadsPermissionSettings.setPermissionStorage(true);//读取sd卡
        MobadsPermissionSettings.setPermissionAppList(true);//读取应用信息
        MobadsPermissionSettings.setLimitPersonalAds(true);
        MobadsPermissionSettings.getLimitPersonalAdsStatus();

    }




    /**
     * Returns the Application stored in onCreate, or null if called before onCreate has run.
     */
    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onIdsValid(String oaid) {

    }

    /**
     * 使用 AndroidAutoSize 的初始化操作
     */
    private void configUnits(){
        // setCustomFragment(true) lets fragments be adapted individually. Units are dp only, with
        // no subunits.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportDP(true)
                .setSupportSubunits(Subunits.NONE);
        //穿山甲及下载相关的activity不做适配
        AutoSizeConfig.getInstance().getExternalAdaptManager()
                .addCancelAdaptOfActivity(Stub_Activity.class)
                .addCancelAdaptOfActivity(Stub_SingleTask_Activity.class)
                .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T.class)
                .addCancelAdaptOfActivity(Stub_Standard_Activity.class)
                .addCancelAdaptOfActivity(Stub_Standard_Activity_T.class)
                .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity.class)
                .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity.class)

                .addCancelAdaptOfActivity(AppPrivacyPolicyActivity.class)
                .addCancelAdaptOfActivity(AppDetailInfoActivity.class)
                .addCancelAdaptOfActivity(TTDelegateActivity.class)
                .addCancelAdaptOfActivity(JumpKllkActivity.class)
                .addCancelAdaptOfActivity(DownloadTaskDeleteActivity.class)
                .addCancelAdaptOfActivity(JumpUnknownSourceActivity.class)
               ;

    }
    //日志初始化，输出已关闭
    private void initLogger() {
        // methodCount(0) drops the call-stack lines from each log entry.
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not. Default true
                .methodCount(0)         // (Optional) How many method line to show. Default 2
                .methodOffset(5)        // (Optional) Hides internal method calls up to offset. Default 5
                .tag("halo")
                .build();

        // isLoggable returns false for every priority and tag, so no Logger call prints anything.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy){
            @Override public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }


}
