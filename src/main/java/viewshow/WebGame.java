/*
 * Full-screen WebView that plays the page passed in the "weburl" intent extra. onCreate hides the
 * status bar, hides the scrollbars and turns on JavaScript, DOM storage, zoom, wide viewport and
 * cache-first loading before loading the URL. The WebViewClient set at the end keeps links inside
 * the view and hides the view while a page loads. It shows the view again when loading finishes
 * and replaces the page body with a message on a load error. onKeyUp closes the screen only after
 * two back presses within 2000 ms.
 */
package viewshow;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.stone.Advine.R;

public class WebGame extends AppCompatActivity {

    private WebView game_web;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long firstTime=0;
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode== KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_UP){
            long secondTime=System.currentTimeMillis();
            // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 gives
            // 1500, which is not over 2000, so the screen finishes, while a press at 13000 would
            // give 3000 and show the toast again.
            if (secondTime-firstTime>2000){
                Toast.makeText(getApplicationContext(), "再按一次退出游戏", Toast.LENGTH_SHORT).show();
                firstTime=secondTime;
                return true;
            }else {
                // After finish() the event still falls through to super.onKeyUp below.
                finish();
            }
        }


        // Keys other than back, and the second back press, go to the default handling.
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_game);
        game_web= findViewById(R.id.game_web);
        game_web.requestFocus();
        game_web.setHorizontalScrollBarEnabled(false);//水平滚动条
        game_web.setVerticalScrollBarEnabled(false); //垂直滚动条
        game_web.setVerticalScrollbarOverlay(true);
        game_web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        BarUtils.setStatusBarVisibility(this,false);
        Intent intent = getIntent();
        String weburl = intent.getStringExtra("weburl");
        Log.d("web链接", "onCreate: "+weburl);
        game_web.setWebChromeClient(new WebChromeClient());
        game_web.setWebViewClient(new WebViewClient());
        WebSettings setting = game_web.getSettings();

        setting.setUseWideViewPort(true);//将图片调整到适合webvie的大小
        setting.setSupportZoom(true);  //支持缩放
        setting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小,将网页缩小以适应屏幕大小
        setting.setLoadsImagesAutomatically(true);//支持自动加载图片
        setting.setDomStorageEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it is stale, and goes to the
        // network only when nothing is cached.
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置 缓存模式
        String cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gamecache";
        Log.d("GameActivity", cacheDirPath);
        // JavaScript is enabled for the game page and for the javascript: URL that onReceivedError
        // loads to write its message.
        setting.setJavaScriptEnabled(true);
        game_web.loadUrl(weburl);
        game_web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                view.setWebChromeClient(new WebChromeClient());
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The view is hidden from the start of each load until onPageFinished shows it
                // again, so half-drawn pages are not seen.
                game_web.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                game_web.setVisibility(View.VISIBLE);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //加载自定义错误页面
                view.stopLoading();
                view.clearView();//清除
                String data="游戏暂时出错了，正在修复哟。";
                //data是自定义页面
                String js = "javascript:document.body.innerHTML=\"" + data + "\"";
                view.loadUrl(js);
            }
        });
    }
}
