package net;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.stone.Advine.R;
import com.umeng.message.UmengNotifyClickActivity;

import zaltafen.YmEntitry;

import viewshow.First_Activity;

public class MipushTestActivity extends UmengNotifyClickActivity {
    private static String TAG = "推送MipushTestActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush_test);

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.d(TAG, "bundle: " + bundle);
        }
        final String body = intent.getStringExtra("body");
        Log.d(TAG, "body: " + body);
        if (!TextUtils.isEmpty(body)) {
            Gson gson = new Gson();
            YmEntitry entitry = gson.fromJson(body, YmEntitry.class);
            String custom = entitry.getBody() == null ? null : entitry.getBody().getCustom();
            if ("init_weather".equals(custom)) {
                //天气
                Log.d(TAG, "onMessage: 天气");
                SPUtils.getInstance().put("open_weather", "kai");
            } else if ("init_user".equals(custom)) {
                //用户中心
                Log.d(TAG, "onMessage: 我的");
                SPUtils.getInstance().put("init_user", "kai");
            } else if ("init_hl".equals(custom)) {
                //黄历
                SPUtils.getInstance().put("init_hl", "kai");
                SPUtils.getInstance().put("init_hlhh", "kai");
            } else if ("init_news".equals(custom)) {
                //新闻
                SPUtils.getInstance().put("init_news", "kai");
                SPUtils.getInstance().put("init_newss", "kai");
                if (entitry.getExtra() != null && !TextUtils.isEmpty(entitry.getExtra().getNews_url())) {
                    SPUtils.getInstance().put("news_url", entitry.getExtra().getNews_url());
                }
            } else {
                //默认
                Log.d(TAG, "onMessage: 默认");
                SPUtils.getInstance().put("open_weather", "");
                SPUtils.getInstance().put("init_user", "");
                SPUtils.getInstance().put("init_hl", "");
                SPUtils.getInstance().put("init_hlhh", "");
            }
            startActivity(new Intent(MipushTestActivity.this, First_Activity.class));
        }
    }

}
