/*
 * Opens a full-screen WebView and picks its URL from preferences in onCreate. When init_newss is
 * kai, a stored news_url is used once and then cleared; when news_url is empty, a fixed default
 * page is loaded instead. JavaScript, DOM storage and cache-first loading are enabled before
 * loadUrl.
 */
package viewshow;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.stone.Advine.R;

public class NewsSecond extends AppCompatActivity{

    private WebView news_web;
    private String web_url;
    private String TAG = "NewsSecond";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_second);

        // Example: if news_url holds a page address, that page loads and the key is reset to
        // empty, so the next open falls back to the default page.
        if (SPUtils.getInstance().getString("init_newss").equals("kai")){
            SPUtils.getInstance().put("init_newsss","kai");
            if (SPUtils.getInstance().getString("news_url").equals("")){
                web_url = "https://www.baidu.com/";
                Log.d(TAG, "onCreate: 默认展示百度");
            }else {
                web_url =  SPUtils.getInstance().getString("news_url");
                Log.d(TAG, "onCreate: 展示服务器返回"+web_url);
                SPUtils.getInstance().put("news_url","");
            }
        }
         news_web = findViewById(R.id.news_web);
        news_web.requestFocus();
        news_web.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        news_web.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        // 滚动条覆盖在内容上
        news_web.setVerticalScrollbarOverlay(true);
        // Hides the status bar so the page fills the whole screen.
        BarUtils.setStatusBarVisibility(this,false);
        news_web.setWebChromeClient(new WebChromeClient());
        news_web.setWebViewClient(new WebViewClient());
        WebSettings setting = news_web.getSettings();
        setting.setUseWideViewPort(true);// 使用宽视口
        setting.setSupportZoom(true);//设置是否支持缩放
        setting.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        setting.setLoadsImagesAutomatically(true);  //支持自动加载图片
        setting.setDomStorageEnabled(true); // 开启本地DOM存储
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even a stale one, and
        // goes to the network only when there is none.
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);


        String cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/gamecache";

        Log.d( "GameActivity",cacheDirPath);
        setting.setJavaScriptEnabled(true);
        news_web.loadUrl(web_url);
    }
}
