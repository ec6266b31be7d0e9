/*
 * Shows a splash ad from the mobads SplashAd SDK in a window with a transparent status bar, then
 * moves on to MainActivity. The canJumpImmediately flag makes the jump wait until the activity is
 * in the foreground. onPause clears the flag and onResume sets it. An ad-end callback that finds
 * the flag false only sets it, which leaves the jump to the next onResume. The jump passes a
 * MainActivity intent to finishAndJump, whose callback finishes this activity, and then destroys
 * the ad.
 */
package viewshow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.SPUtils;
import com.stone.Advine.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.BdIDUtil;

public class RSplashActivity extends Activity {
    private static final String TAG = "RSplashActivity";
    private SplashAd splashAd;
    private ImageView splsp_img;
    private TextView mSplashHolder;
    /**
     * True while the activity is resumed, or after an ad-end callback arrived while it was paused;
     * false right after onPause.
     */
    private boolean canJumpImmediately = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 启用内容过渡动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        // 由应用自己绘制状态栏背景
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //   根view会延伸到状态栏所占用的区域，然后状态栏占用的区域整体全是透明的，根view又能显示在状态栏后面，以此达到透明状态栏的效果
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The window feature request comes before setContentView, since features cannot be
        // requested once content has been set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rsplash);
        String sdkVersion = AdSettings.getSDKVersion();
        Log.e("RSplashActivity","广告SDK的版本号为：" +sdkVersion);
        splsp_img = findViewById(R.id.splsp_img);
        // splsp_img stays visible as a placeholder until onAdPresent hides it.
        fetchSplashAD();
    }

    //获取开屏广告
    private void fetchSplashAD() {
        //获取开屏容器，在开屏容器中填充开屏图片
        RelativeLayout adsParent = findViewById(R.id.adsRl);
        //开屏点击事件监听
        SplashInteractionListener listener = new SplashInteractionListener() {
            @Override
            public void onLpClosed() {
                Log.i("RSplashActivity", "lp页面关闭");
                // Closing the landing page follows the same path as a failed ad, through jump.
                jump();
            }
            @Override
            public void onAdDismissed() {
                Log.i("RSplashActivity", "onAdDismissed");
                // If the ad is dismissed while the activity is paused, this only sets the flag,
                // and the jump happens on the next onResume.
                jumpWhenCanClick(); // 跳转至您的应用主界面
            }

            @Override
            public void onADLoaded() {
                Log.i("RSplashActivity", "onADLoaded");
            }

            @Override
            public void onAdFailed(String reason) {
                Log.i("RSplashActivity", "" + reason);
                jump();
            }

            @Override
            public void onAdPresent() {
                Log.i("RSplashActivity", "onAdPresent");
                splsp_img.setVisibility(View.GONE);

            }

            @Override
            public void onAdClick() {
                Log.i("RSplashActivity", "onAdClick");
                //友盟自定义事件，点击开屏广告。
                Map<String , Object> ad_click = new HashMap<String, Object>();
                ad_click.put("kaiping", "click");
                MobclickAgent.onEventObject(RSplashActivity.this, "rsplash_click", ad_click);

                // Stores kaiping=1 in the default preferences after each ad click.
                SPUtils.getInstance().put("kaiping","1");
            }

            @Override
            public void onAdCacheSuccess() {
                Log.i("RSplashActivity", "onAdCacheSuccess");

            }

            @Override
            public void onAdCacheFailed() {
                Log.i("RSplashActivity", "onAdCacheFailed");

            }
        };

        String adPlaceId = BdIDUtil.kp_id; // 开屏广告位ID
        // 额外参数:
        // timeout : 设置开屏拉取超时时长
        // displayDownloadInfo ： 是否展示下载信息
        // use_dialog_frame ： 是否显示开屏LOGO
        RequestParameters.Builder parameters = new RequestParameters.Builder();
        // The extras are passed as string key/value pairs; the boolean options use the strings
        // true and false.
        parameters.addExtra("timeout","4200");
        parameters.addExtra("displayDownloadInfo","true");
        parameters.addExtra("region_click", "false");
        parameters.addExtra("display_region", "true");
        parameters.addExtra("use_dialog_frame", "true");
        // Building the SplashAd binds the listener, and loadAndShow then fetches the ad and
        // renders it into adsParent.
        splashAd = new SplashAd(this, adPlaceId, parameters.build(), listener);
        // 展示开屏广告
        splashAd.loadAndShow(adsParent); //直接加载并展示
    }

    // 调用 jumpWhenCanClick() 跳转页面
    private void jumpWhenCanClick() {
        // Trace: the ad is dismissed while paused, so the flag is false and becomes true. onResume
        // then sees true and calls this method again, which now jumps.
        if (canJumpImmediately) {
            if (splashAd != null) {
                Intent intent = new Intent(this, MainActivity.class);
                splashAd.finishAndJump(intent, new SplashAd.OnFinishListener() {
                    @Override
                    public void onFinishActivity() {

                        Log.i("RSplashActivity", "onFinishActivity");
                        RSplashActivity.this.finish();
                    }
                });
                // The ad is released right after the jump has been handed to the SDK.
                splashAd.destroy(); // 跳转后销毁开屏广告
            }
        } else {
            canJumpImmediately = true;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag here keeps an ad callback from jumping while a landing page or another
        // screen covers the splash.
        canJumpImmediately = false;
    }

    /**
     * Used on ad failure and on landing-page close. It jumps while resumed; otherwise it arms the
     * flag, as jumpWhenCanClick does, so that onResume completes the jump.
     */
    private void jump(){
        if (!canJumpImmediately) {
            canJumpImmediately = true;
        } else if (splashAd != null) {
            Intent intent = new Intent(this, MainActivity.class);
            splashAd.finishAndJump(intent, new SplashAd.OnFinishListener() {
                @Override
                public void onFinishActivity() {
                    Log.i("RSplashActivity", "onFinishActivity");
                    RSplashActivity.this.finish();
                }
            });
            splashAd.destroy(); // 跳转后销毁开屏广告
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A callback that arrived while the activity was paused left the flag true, so the pending
        // jump happens now. On the very first resume the flag is still false, so nothing jumps.
        if(canJumpImmediately){
            jumpWhenCanClick();
        }
        // From here on, an ad-end callback jumps at once, until the next onPause clears the flag.
        canJumpImmediately = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad if the reference is still set, then clears it so it is not released
        // twice from here.
        if( splashAd!=null ) {
            splashAd.destroy();
            splashAd = null;
        }
        finish();
    }


}
