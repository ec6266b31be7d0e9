// Stands for Umeng's QQ / WeChat sign-in API (sign-in service, not served). Plain stand-in: installed-ness from a setting, a stand-in profile.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Umeng's QQ / WeChat sign-in (sign-in service, not served; a plain stand-in that
 * only lets the code run). No client app is reached. Whether a platform's app counts as
 * installed comes from the system property advine.signin.installed: "true" for all, or a
 * comma-separated list of platform names (QQ,WEIXIN); default: none installed. When installed,
 * getPlatformInfo completes on the main thread with a stand-in profile (uid, name, iconurl)
 * derived from the platform and the system property advine.signin.user (default "demo").
 */
public class UMShareAPI {

    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String setting = System.getProperty("advine.signin.installed", "").trim();
        if (setting.equalsIgnoreCase("true")) {
            return true;
        }
        for (String name : setting.split(",")) {
            if (name.trim().equalsIgnoreCase(platform.name())) {
                return true;
            }
        }
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            listener.onStart(platform);
            if (!isInstall(activity, platform)) {
                listener.onError(platform, 2, new IllegalStateException(platform + " not installed"));
                return;
            }
            String user = System.getProperty("advine.signin.user", "demo");
            String key = platform.name().toLowerCase(Locale.ROOT);
            Map<String, String> data = new HashMap<>();
            data.put("uid", key + "-" + user);
            data.put("openid", key + "-" + user);
            data.put("name", user);
            data.put("iconurl", "");
            listener.onComplete(platform, 2, data);
        });
    }

    /**
     * Empty here: getPlatformInfo answers on its own, while the SDK completes sign-in from the
     * client app's result passed in here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
