/*
 * Handles a push-notification click. onMessage reads the "body" extra as JSON into a YmEntitry,
 * hands it to PushHelper.savePushFlags, and then opens First_Activity. The activity's own layout
 * is only set in onCreate.
 */
package net;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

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
        // A missing or empty body skips parsing, flag saving and navigation, so the activity just
        // stays on its own layout.
        if (!TextUtils.isEmpty(body)) {
            Gson gson = new Gson();
            YmEntitry entitry = gson.fromJson(body, YmEntitry.class);
            PushHelper.savePushFlags(entitry);
            startActivity(new Intent(MipushTestActivity.this, First_Activity.class));
        }
    }

}
