/*
 * Opens a WebView with JavaScript enabled and loads the address stored under the key web through
 * SPUtils. initview does all of the setup, and initdata does nothing.
 */
package web;

import android.util.Log;
import android.webkit.WebView;

import base.BaseActivity;

import com.blankj.utilcode.util.SPUtils;
import com.stone.Advine.R;

public class WebviewActivity extends BaseActivity {

    private WebView web_view;

    @Override
    protected int initlayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initview() {
        web_view = findViewById(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        // The address is read fresh each time initview runs, so it reflects whatever was last
        // stored under this key.
        String web = SPUtils.getInstance().getString("web");
        Log.d("web", "onCreate: "+web);
        web_view.loadUrl(web);
    }

    @Override
    protected void initdata() {

    }
}
