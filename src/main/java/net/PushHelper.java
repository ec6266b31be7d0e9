/*
 * Sets up push messaging in two phases. preInit configures PushAgent and UMConfigure with the app
 * key before privacy consent. init, run only after consent, completes UMConfigure, installs the
 * message and click handlers, registers for a device token and registers the vendor channels. On a
 * successful registration the token is saved in the cidcid preferences and posted to bd_cid. When
 * the server answers with code 200 and no report has succeeded yet, the token is also posted
 * through news_ts, and the static is_send flag is set once that call returns a News_Entitry. A
 * tapped notification with a custom action is parsed into a YmEntitry and turned into preference
 * flags by savePushFlags before First_Activity opens.
 */
package net;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import zaltafen.CidEntitry;
import zaltafen.News_Entitry;
import zaltafen.YmEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import viewshow.First_Activity;

public class PushHelper {
    private static final String TAG = "PushHelper";
    /**
     * Starts false and is only ever set to true. After one successful news_ts the report is
     * skipped for the rest of the process, and since the flag is not persisted, a new process
     * reports again.
     */
    private static Boolean is_send=false;

    /**
     * 预初始化
     * @param context
     */
    public static void preInit(Context context ) {
        // Both calls take the same APP_KEY. CHANNEL is passed as the distribution channel.
        PushAgent.setup(context, PushConstants.APP_KEY, PushConstants.MESSAGE_SECRET);
        UMConfigure.preInit(context, PushConstants.APP_KEY, PushConstants.CHANNEL);
    }

    /**
     * 初始化
     * @param context
     */
    public static void init(Context context) {
        // NowApplication calls this only after preInit and after the privacy agreement. Here the
        // message secret is added to the same key and channel.
        UMConfigure.init(context,
                PushConstants.APP_KEY,
                PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE,
                PushConstants.MESSAGE_SECRET);

        final PushAgent pushAgent = PushAgent.getInstance(context);
        //自定义消息的 处理，消息展示和点击交互
        pushAdvancedFunction(context);
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public  void onSuccess(String deviceToken) {
                // 注册成功会返回device token
                Log.i(TAG, "deviceToken --> "+deviceToken);
                //去绑定
                SPUtils.getInstance("cidcid").put("cid",deviceToken);
                // The token is stored locally before the bind request, so it is kept even if that
                // request fails.
                Map<String, RequestBody>bodyMap=new HashMap<>( );
                bodyMap.put("cid",
                        RequestBody.create(MultipartBody.FORM,deviceToken));
                Log.d(TAG, "bdcid: "+SPUtils.getInstance("cidcid").getString("cid"));
                // bd_cid receives the token as the multipart form field cid. The response is
                // handled on the main thread, and only a CidEntitry with code 200 leads further.
                OkHttp.getInstance().api.bd_cid(bodyMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            if (o instanceof  CidEntitry){
                                CidEntitry cidEntitry=(CidEntitry) o;
                                if (cidEntitry.getCode()==200){
                                    Log.d("绑定cid", "onNext: "+cidEntitry.getMsg());
                                    // Checking here means a token that arrives again in the same
                                    // process after a successful report does not trigger it twice.
                                    if (!is_send){
                                        news_ts(deviceToken);
                                    }


                                }else if (cidEntitry.getCode()==0){
                                    Log.d("绑定cid", "onNext: "+cidEntitry.getMsg());

                                }else {
                                    Log.d("绑定cid", "onNext: "+cidEntitry.getMsg());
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

            }

            @Override
            public  void onFailure(String errCode, String errDesc) {
                // 注册失败会返回错误码
                Log.e(TAG, "register failure：--> " + "code:" + errCode + ",desc:" + errDesc);
            }
        });

        // Mi and OPPO take id/key pairs from PushConstants. Huawei needs the Application, hence
        // the cast of getApplicationContext, while vivo needs only the context.
        registerDeviceChannel(context);//为了接收厂商推送消息

    }

    /**
     * 上报推送token
     * @param cid
     */
    private static void news_ts(String cid){
         // Posts the token as the form field token to ts_news. Any News_Entitry response sets
         // is_send, whatever its contents. Another type or an error leaves it false, so a later
         // successful bind can try again.
         Map<String,RequestBody>bodyMap=new HashMap<>( );
        bodyMap.put("token",
                RequestBody.create(MultipartBody.FORM,cid));
        OkHttp.getInstance( ).api.ts_news(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof News_Entitry){
                            is_send=true;


                        }else {
                            Log.d("MTY", "onNext: 推送gg");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 注册各厂商推送通道
     */
    private static void registerDeviceChannel(Context context) {
        // 小米通道
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY);
        Log.d(TAG, "registerDeviceChannel: onCommandResult is called. regid=");

        //华为通道
        HuaWeiRegister.register((Application) context.getApplicationContext());
        //OPPO通道
        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
        //vivo通道
       VivoRegister.register(context);

    }


    /**
     * 设置消息处理与通知点击处理
     * @param context
     */
    private static void pushAdvancedFunction(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);//设置通知栏显示的通知数量

        // Sets the package name the push SDK uses when it looks up its resources.
        mPushAgent.setResourcePackageName("com.stone.Advine");

        //推送相关的消息 自定义消息和 通知消息的 回调
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // Each override calls super first, so default display and handling stay in place
                // and the raw JSON is only logged.
                super.dealWithNotificationMessage(context, uMessage);
                Log.i(TAG, "notification receiver:" + uMessage.getRaw().toString());

            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
                Log.i(TAG, "custom receiver:" + uMessage.getRaw().toString());

            }
        };
        mPushAgent.setMessageHandler(messageHandler);


        //对于  通知的点击 操作， 做出的 响应
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                super.dealWithCustomAction(context, uMessage);
                Log.i(TAG, "dealWithCustomAction: "+uMessage.getRaw().toString());
                //按 custom 字段打开对应功能，然后进入首页
                if (!TextUtils.isEmpty(uMessage.getRaw().toString())){
                    Gson gson=new Gson();
                    YmEntitry ymEntitry=gson.fromJson(uMessage.getRaw().toString(),
                            YmEntitry.class);
                    savePushFlags(ymEntitry);
                    // The flags are saved before the activity starts, so the launched screen can
                    // already read them.
                    ActivityUtils.startActivity(new Intent(context, First_Activity.class));

                }

            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // The remaining click overrides keep the default behaviour and only log the raw
                // message.
                super.openActivity(context, uMessage);
                Log.i(TAG, "click openActivity: "+uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                Log.i(TAG, "click launchApp: "+uMessage.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: "+uMessage.getRaw().toString());
            }
        };




        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Stores the flags a push's body.custom asks for, which MainActivity reads to open that screen.
     * Used on a tap of the notification and by the vendor channels' MipushTestActivity.
     */
    static void savePushFlags(YmEntitry ymEntitry) {
        // A missing body gives a null custom. equals is called on the literals, so null matches no
        // case and falls to the final branch.
        String custom = ymEntitry.getBody() == null ? null : ymEntitry.getBody().getCustom();
        // Setting one flag never clears the others. For example, custom init_hl sets both init_hl
        // and init_hlhh to kai and leaves open_weather as it was.
        if ("init_weather".equals(custom)){

            SPUtils.getInstance().put("open_weather","kai");
        }else if ("init_user".equals(custom)){
            SPUtils.getInstance().put("init_user","kai");

        }else   if ("init_hl".equals(custom)){
            SPUtils.getInstance().put("init_hl","kai");
            SPUtils.getInstance().put("init_hlhh","kai");
        }else   if ("init_news".equals(custom)){
            SPUtils.getInstance().put("init_news","kai");
            SPUtils.getInstance().put("init_newss","kai");
            // news_url is stored only when it is non-empty. An empty or missing URL keeps
            // whatever URL was saved earlier.
            if (ymEntitry.getExtra() == null || TextUtils.isEmpty(ymEntitry.getExtra().getNews_url())){

            }else {
                //推送url
                SPUtils.getInstance().put("news_url",ymEntitry.getExtra().getNews_url());

            }


        }else {
            // Any unmatched custom value, null included, clears the weather, user and hl flags but
            // leaves init_news, init_newss and news_url untouched.
            SPUtils.getInstance().put("open_weather","");
            SPUtils.getInstance().put("init_user","");
            SPUtils.getInstance().put("init_hl","");
            SPUtils.getInstance().put("init_hlhh","");
        }
    }
}
