/*
 * Test screen for logging in to the WEIXIN platform through UMShareAPI. The button first checks
 * that the app is installed, then applies a config that requires authorization before user info is
 * fetched, and requests platform info with authListener. The listener counts every finished
 * attempt, success or error, and shows the count and the result, while a cancel only shows a
 * toast. onActivityResult hands the returned result to UMShareAPI so the outcome reaches the
 * listener.
 */
package viewshow;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.stone.Advine.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WxTestActivity extends AppCompatActivity {

    private Button wx_test_ligon;
    private  TextView txt_wx_test;

    private TextView txt_wx_number;
    /**
     * The count is kept only in memory, so it starts again at 0 whenever the activity is created
     * anew.
     */
    private int loginCount=0;
    /**
     * The listener's callbacks write to txt_wx_number and txt_wx_test, so they rely on onCreate
     * having bound those views first.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //获取到用户的信息 放在data中
            Log.d("login", "onComplete: 授权成功"+platform);
            // The user fields in data are logged only by platform name and are never shown.
            loginCount++;
            txt_wx_number.setText("微信登录次数:"+loginCount);
            txt_wx_test.setText("微信登录结果:成功");
        }
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d("login", "onComplete: 授权失败"+platform);
            // Errors add to the same counter as successes, and the throwable's text is shown as
            // the reason.
            loginCount++;
            txt_wx_number.setText("微信登录次数:"+loginCount);
            txt_wx_test.setText("微信登录结果:失败 失败原因:"+t);
        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
//取消操作
            ToastUtils.showShort("授权取消");
            // A cancelled attempt leaves loginCount unchanged.
            Log.d("login", "onComplete: 取消授权"+platform);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_test);
        wx_test_ligon = findViewById(R.id.wx_test_ligon);
        txt_wx_test = findViewById(R.id.txt_wx_test);
        txt_wx_number = findViewById(R.id.txt_wx_number);
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        //友盟初始化操作
        UMShareConfig config = new UMShareConfig();
        // Authorization is required whenever user info is requested with this config.
        config.isNeedAuthOnGetUserInfo(true);
        wx_test_ligon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // umShareAPI is the instance taken in onCreate and is used inside the listener as
                // an effectively final local.
                if (umShareAPI.isInstall(WxTestActivity.this, SHARE_MEDIA.WEIXIN)) {
                    Log.d("login", "onClick: 微信安装了");
                    //看看是否安装了微信

                    UMShareAPI.get(WxTestActivity.this).setShareConfig(config);
                    // The config is applied just before each request, and authListener receives
                    // the result of this call.
                    umShareAPI.getPlatformInfo(WxTestActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                } else {//未安装了微信 我们提示
                    ToastUtils.showLong("微信未安装");
                    Log.d("login", "onClick: 微信未安装了");
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login returns through an activity result, and the SDK needs it forwarded here to
        // deliver the outcome to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
