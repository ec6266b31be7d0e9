// Plain stand-in for Umeng's share request (a share service, not served): answers its listener.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for Umeng's share request (share service, not served; a plain stand-in that only
 * answers its listener). No client app is reached: share() logs the link and, on the main thread,
 * calls the callback's onStart, then onResult when the platform's app counts as installed for
 * the sign-in stand-in (UMShareAPI.isInstall, system property advine.signin.installed), else
 * onError. Without a platform or a callback nothing is answered.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Log.d("ShareAction", "share " + platform + ": " + media);
        if (platform == null || callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onStart(platform);
            if (UMShareAPI.get(activity).isInstall(activity, platform)) {
                callback.onResult(platform);
            } else {
                callback.onError(platform, new IllegalStateException(platform + " not installed"));
            }
        });
    }
}
