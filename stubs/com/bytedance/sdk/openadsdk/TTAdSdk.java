// Stand-in for the Pangle ad SDK's entry TTAdSdk (ad SDK: plain stand-in; init succeeds, later on the main thread).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    private static boolean initialized;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static boolean isInitSuccess() {
        return initialized;
    }
}
