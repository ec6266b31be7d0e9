/*
 * Shows a web page in a WebView. It reads the address from the "hwnew_web" intent extra, enables
 * JavaScript, DOM storage and wide viewport, and loads it. The view stays hidden from the start of
 * each page load until that load finishes, and a load error replaces the page body with a fixed
 * message. Touching the back area closes the activity.
 */
package viewshow;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.stone.Advine.R;

public class HwNewWeb extends AppCompatActivity {

    private WebView hw_new_web;
    private RelativeLayout hwnew_backback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_new_web);
        hw_new_web = findViewById(R.id.hw_new_web);
        hwnew_backback = findViewById(R.id.hwnew_backback);

        //状态栏文字颜色
        BarUtils.setStatusBarLightMode(HwNewWeb.this, true);
        BarUtils.setStatusBarColor(HwNewWeb.this, getResources().getColor(R.color.white));

        // Finishes on the first touch event of any kind, already on the press rather than the
        // release. Returning false does not stop the finish.
        hwnew_backback.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hwnew_backback.setBackgroundColor(getResources().getColor(R.color.dj_ys));
                HwNewWeb.this.finish();
                return false;
            }
        });

        hw_new_web.requestFocus();
        //滚动条消失
        hw_new_web.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        hw_new_web.setVerticalScrollBarEnabled(false); //垂直不显示小方块

        hw_new_web.setVerticalScrollbarOverlay(true);

        //WebViewClient
        hw_new_web.setWebViewClient(new WebViewClient() {
            // Both this client and the plain one set a few lines below are replaced by the last
            // setWebViewClient call, so neither ends up handling navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Null when the extra is missing; the value goes to loadUrl unchanged.
        String weburl = getIntent().getStringExtra("hwnew_web");
        Log.d("web链接", "onCreate: " + weburl);
        hw_new_web.setWebChromeClient(new WebChromeClient());
        hw_new_web.setWebViewClient(new WebViewClient());
        WebSettings setting = hw_new_web.getSettings();
        //支持viewport
        setting.setUseWideViewPort(true);
        //支持缩放
        setting.setSupportZoom(true);
        //缩放至屏幕的大小
        setting.setLoadWithOverviewMode(true);
        //自动加载图片
        setting.setLoadsImagesAutomatically(true);
        //大部分网站需要开启，如果出现Web页面异常，那就十有八九需要它
        setting.setDomStorageEnabled(true);

        // 设置 缓存模式
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // This path is only logged; the WebView is never given it as a cache location.
        String cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gamecache";
        Log.d("GameActivity", cacheDirPath);

        //告诉WebView启用JavaScript执行。默认的是false。
        setting.setJavaScriptEnabled(true);
        // Loads with all the settings above already applied. JavaScript must stay enabled for the
        // error handler's javascript: URL to take effect.
        hw_new_web.loadUrl(weburl);

        // This is the client in effect. A navigation from the page loads the address asked for in
        // this same view.
        hw_new_web.setWebViewClient(new WebViewClient() {
            //重新加载网站
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                // 设置webView浏览器，要不然只会调用系统的
                view.setWebChromeClient(new WebChromeClient());
                // Returning true tells WebView the app handled the URL, which here means loading
                // it in this same view. Each navigation also installs a new WebChromeClient.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Hidden while loading and shown again in onPageFinished, so a half-rendered page
                // is not visible.
                hw_new_web.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {

                hw_new_web.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Stops the failed load and clears the view, then writes the message into the body
                // through a javascript: URL, which depends on JavaScript being enabled above.
                view.stopLoading();
                view.clearView();

                String data = "资讯暂时出错了，正在修复哟。";
                view.loadUrl("javascript:document.body.innerHTML=\"" + data + "\"");

            }

        });


    }

}
