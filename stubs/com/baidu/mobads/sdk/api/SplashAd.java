// Stand-in for the Baidu ad SDK's splash ad (ad SDK: plain stand-in). loadAndShow never fills: it answers
// onAdFailed asynchronously on the main thread, as the SDK does, so the activity's own failure path runs.
// finishAndJump starts the intent and lets the activity finish.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

    public interface OnFinishListener {
        void onFinishActivity();
    }

    private final Context context;
    private final SplashInteractionListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Never requests or shows an ad: it always posts onAdFailed("no fill"), unlike the real SDK,
     * which loads one into the container.
     */
    public void loadAndShow(ViewGroup container) {
        main.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdFailed("no fill");
            }
        });
    }

    public void finishAndJump(Intent intent, OnFinishListener finishListener) {
        context.startActivity(intent);
        if (finishListener != null) {
            finishListener.onFinishActivity();
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
