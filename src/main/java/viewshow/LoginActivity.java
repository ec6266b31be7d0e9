/*
 * Signs a user in either with a phone number plus a typed code, or through a QQ or WEIXIN account
 * authorized by UMShareAPI. Both paths post multipart form fields with RxJava, running the call on
 * the io scheduler and handling the reply on the main thread. Tapping the send area starts a
 * shared 60-second CountDownTimer that keeps the area disabled until the timer ends or the send
 * request errors. On a 200 reply, the user id, name and islogin=true go into default SPUtils
 * preferences and the activity finishes, opening UserJbxxActivity first when the returned birth
 * date is empty. Third-party results only arrive if onActivityResult forwards them to UMShareAPI.
 */
package viewshow;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stone.Advine.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import zaltafen.LoginEntitry;
import zaltafen.SanLoginEntitry;
import zaltafen.SendYzmEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.OkHttp;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoginActivity extends BaseActivity {

    private RelativeLayout login_dl;
    private EditText login_phone;
    private EditText login_yzm;
    private RelativeLayout login_wx;
    private RelativeLayout login_qq;
    private TextView login_unlogin;
    private RelativeLayout rel_send;
    private TextView txt_send;
    /**
     * Set on each send-code tap from RegexUtils.isMobileExact and read only within that same tap,
     * so it never carries a decision over to a later tap.
     */
    private  boolean mobileExact ;
    /**
     * The QQ and WEIXIN buttons share this listener, so every authorization result goes through
     * the same handling. On completion, the uid, iconurl and name entries of the returned map are
     * passed to sflogin as openid, headimg and username.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d("login", "onComplete: 授权成功"+platform);
            sflogin(data.get("uid"),data.get("iconurl"),data.get("name"));

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d("login", "onComplete: 授权失败"+platform);
            // Shows the Throwable's toString text so the user sees the reason; the screen stays as
            // it was and the user can tap again.
            ToastUtils.showShort("授权失败:" + t.toString());

        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

            ToastUtils.showShort("授权取消");
            Log.d("login", "onComplete: 取消授权"+platform);
        }
    };
    @Override
    protected int initlayout() {

        // Handed to BaseActivity as the layout resource for this screen.
        return R.layout.activity_login;
    }
    /**
     * One timer of 60 000 ms total with a 1 000 ms tick, reused on every send. Example: at 42 500
     * ms left, onTick shows 42, because the integer division drops the fraction.
     */
    CountDownTimer timer = new CountDownTimer(60* 1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            txt_send.setText("重新获取"+millisUntilFinished/1000+"秒");
        }

        @Override
        public void onFinish() {
            // Runs once the full 60 seconds have elapsed, or the send failed, and puts the label
            // back to its plain resend text and the send area back in use.
            txt_send.setText("重新获取");
            rel_send.setClickable(true);
        }
    };
    @Override
    protected void initview() {
        // Light status bar mode on a white bar, so the status icons are drawn dark and stay
        // readable.
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        rel_send = findViewById(R.id.rel1);
        login_dl = findViewById(R.id.login_dl);
        login_phone = findViewById(R.id.login_phone);
        txt_send = findViewById(R.id.txt_send);
        login_yzm = findViewById(R.id.login_yzm);
        login_wx = findViewById(R.id.login_wx);
        login_qq = findViewById(R.id.login_qq);
        login_unlogin = findViewById(R.id.login_unlogin);
        // This single instance is captured by both third-party click handlers below.
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        
        //登录
        login_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ph_number = login_phone.getText().toString();
                String yzm = login_yzm.getText().toString();
                // Only emptiness is checked on this path. Unlike the send-code path, the phone
                // format is not validated before start_login is called.
                if (!ph_number.equals("") && !yzm.equals("")){
                    //友盟自定义事件，点击登录。

                    Map<String , Object> loginClick = new HashMap<String, Object>();
                    loginClick.put("login", "click");
                    // The analytics event is sent before the request, so it counts taps with both
                    // fields filled, not successful logins.
                    MobclickAgent.onEventObject(LoginActivity.this, "login_click", loginClick);

                    start_login(ph_number,yzm);
                }else {
                    ToastUtils.showLong("手机号或验证码不能为空");
                }
            }
        });
        
        //获取验证码
        rel_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String ph_number = login_phone.getText().toString();
                // The countdown starts before the send request; a failed request ends it.
                mobileExact = RegexUtils.isMobileExact(ph_number);
                if(mobileExact){
                    timer.start();
                    // Disabling the area stops repeat sends while the countdown runs; onFinish is
                    // the only place that makes it clickable again.
                    rel_send.setClickable(false);
                    sendcode(ph_number);
                    Log.d("Login", "onClick: 是手机号");
                }else{
                    ToastUtils.showLong("请输入正确的手机号");
                }
                
            }
        });
        
        //暂不登录
        login_unlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without writing any preference, so islogin keeps whatever value it
                // already had.
                finish();
            }
        });
        UMShareConfig config = new UMShareConfig();
        // One config with isNeedAuthOnGetUserInfo(true) is applied to the UMShareAPI right before
        // each getPlatformInfo call made by the QQ and WEIXIN buttons.
        config.isNeedAuthOnGetUserInfo(true);
        //QQ登录
        login_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getPlatformInfo is called only when the platform's app is installed; otherwise a
                // toast names the missing app and no request is made.
                boolean qq_install =  umShareAPI.isInstall(LoginActivity.this, SHARE_MEDIA.QQ);
                if(qq_install){
                    Log.d("login", "onClick: qq安装了");
                    UMShareAPI.get( LoginActivity.this ).setShareConfig(config);
                    umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                }else {
                    ToastUtils.showLong("QQ未安装");
                    Log.d("login", "onClick: qq未安装了");
                }
            }
        });

        //微信登录
        login_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same check as the QQ button, applied to the WEIXIN platform.
                boolean wx_install =  umShareAPI.isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN);
                if (wx_install){
                    Log.d("login", "onClick: 微信安装了");
                    UMShareAPI.get( LoginActivity.this ).setShareConfig(config);
                    umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }else {
                    ToastUtils.showLong("微信未安装");
                    Log.d("login", "onClick: 微信未安装了");
                }
            }
        });
    }

    //三方登录接口
    private void sflogin(String openid,String headimg,String username){
        // Posts username, headimg and openid, plus android_id from the default preferences and cid
        // from the cidcid preference file, as multipart form parts to sf_login.
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("username", RequestBody.create(MultipartBody.FORM, username));
        bodyMap.put("headimg",  RequestBody.create(MultipartBody.FORM, headimg));
        bodyMap.put("openid",   RequestBody.create(MultipartBody.FORM, openid));
        bodyMap.put("android_id",RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("android_id")));
        bodyMap.put("cid",RequestBody.create(MultipartBody.FORM, SPUtils.getInstance("cidcid").getString("cid")));
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets onNext use toasts, preferences and activities directly.
        OkHttp.getInstance().api.sf_login(bodyMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // A reply of any other type is only logged, and the user stays on this
                        // screen.
                        if(o instanceof SanLoginEntitry){
                            SanLoginEntitry sanLoginEntitry = (SanLoginEntitry) o;
                            // Only code 200 counts as success. Code 0 and any other code are just
                            // logged with no toast, unlike in start_login.
                            if (sanLoginEntitry.getCode() == 200){
                                ToastUtils.showShort("登录成功");
                                Map<String , Object> loginClick = new HashMap<String, Object>();
                                loginClick.put("login", "click");
                                // Sends the same login_click event as the phone login button, so
                                // this path records it after success rather than on tap.
                                MobclickAgent.onEventObject(LoginActivity.this, "login_click", loginClick);

                                Log.d("三方码登录", "onNext: "+sanLoginEntitry.getMsg());
                                SPUtils.getInstance().put("uid",String.valueOf(sanLoginEntitry.getData().getId()));
                                SPUtils.getInstance().put("my_username",sanLoginEntitry.getData().getUsername());
                                SPUtils.getInstance().put("islogin",true);
                                // An empty birth date sets sfmjbxx true and opens
                                // UserJbxxActivity. Otherwise sfmjbxx is false and isisiishav
                                // becomes sanfang. Both branches finish this screen.
                                if(sanLoginEntitry.getData().getBirth_date().equals("")){
                                    SPUtils.getInstance().put("sfmjbxx",true);
                                    startActivity(new Intent(LoginActivity.this,UserJbxxActivity.class));
                                    finish();
                                }else {
                                    SPUtils.getInstance().put("sfmjbxx",false);
                                    SPUtils.getInstance().put("isisiishav","sanfang");
                                    finish();


                                }
                            }else if(sanLoginEntitry.getCode() == 0){
                                Log.d("三方登录", "onNext: "+sanLoginEntitry.getMsg());
                            }else {
                                Log.d("三方码登录", "onNext: "+sanLoginEntitry.getMsg());
                            }
                        }else {
                            Log.d("MTY", "onNext: GG");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing error ends in a generic failure toast; no
                        // preference is written.
                        ToastUtils.showShort("登录失败，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //验证码登录接口
    private void start_login(String phone,String code){
        // Posts tel and code, plus the same android_id and cid fields that sflogin sends, to
        // phone_login.
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("tel", RequestBody.create(MultipartBody.FORM, phone));
        bodyMap.put("code",  RequestBody.create(MultipartBody.FORM, code));
        bodyMap.put("android_id",RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("android_id")));
        bodyMap.put("cid",RequestBody.create(MultipartBody.FORM, SPUtils.getInstance("cidcid").getString("cid")));
        Log.d("login", "bdcid: "+SPUtils.getInstance("cidcid").getString("cid"));
        OkHttp.getInstance().api.phone_login(bodyMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if(o instanceof LoginEntitry){
                            LoginEntitry loginEntitry = (LoginEntitry) o;
                            // Besides uid, name and islogin, a success here also stores xz and
                            // tel, which sflogin does not. sfmjbxx is never written on this path.
                            if (loginEntitry.getCode() == 200){
                                Log.d("验证码登录", "onNext: "+loginEntitry.getMsg());
                                SPUtils.getInstance().put("uid",String.valueOf(loginEntitry.getData().getId()));
                                SPUtils.getInstance().put("my_username",loginEntitry.getData().getUsername());
                                SPUtils.getInstance().put("xz",loginEntitry.getData().getConstellation());
                                SPUtils.getInstance().put("tel",loginEntitry.getData().getTel());
                                SPUtils.getInstance().put("islogin",true);

                                // An empty birth date opens UserJbxxActivity. Otherwise isisiishav
                                // becomes yzm. Either way the screen finishes.
                                if(loginEntitry.getData().getBirth_date().equals("")){
                                    startActivity(new Intent(LoginActivity.this,UserJbxxActivity.class));
                                    finish();
                                    Log.d("验证码登录", "onNext: 1");
                                }else {
                                    SPUtils.getInstance().put("isisiishav","yzm");
                                    finish();
                                    Log.d("验证码登录", "onNext: 2");
                                }

                            }else if(loginEntitry.getCode() == 0){
                                // Code 0 and any other non-200 code show the server's msg to the
                                // user as a toast.
                                ToastUtils.showShort(loginEntitry.getMsg());
                                Log.d("验证码登录", "onNext: "+loginEntitry.getMsg());
                            }else {
                                ToastUtils.showShort(loginEntitry.getMsg());
                                Log.d("验证码登录", "onNext: "+loginEntitry.getMsg());
                            }
                        }else {
                            Log.d("MTY", "onNext: GG");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("登录失败，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //发送验证码接口
    private void sendcode(String phone) {
        // Posts only the phone field to login_sendyzm. By the time this runs, the caller has
        // already started the countdown and disabled the send area.
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("phone", RequestBody.create(MultipartBody.FORM, phone));
        OkHttp.getInstance().api.login_sendyzm(bodyMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if(o instanceof SendYzmEntitry){
                            SendYzmEntitry sendYzmEntitry = (SendYzmEntitry) o;
                            // A 200 reply shows a success toast. Other codes are only logged, and
                            // the countdown keeps running until it ends on its own.
                            if (sendYzmEntitry.getCode() == 200){
                                Log.d("发送验证码", "onNext: "+sendYzmEntitry.getMsg());
                                ToastUtils.showLong("验证码发送成功");
                            }else if(sendYzmEntitry.getCode() == 0){
                                Log.d("发送验证码", "onNext: "+sendYzmEntitry.getMsg());
                            }else {
                                Log.d("发送验证码", "onNext: "+sendYzmEntitry.getMsg());
                            }
                        }else {
                            Log.d("MTY", "onNext: GG");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // cancel stops the pending ticks. onFinish is then called directly because
                        // a cancelled CountDownTimer does not call it, so the label and
                        // clickability come back at once.
                        timer.cancel();
                        timer.onFinish();
                        ToastUtils.showLong("验证码发送失败，请稍后再试");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding lets the platform app's result reach UMShareAPI, which then calls back
        // authListener with onComplete, onError or onCancel.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
