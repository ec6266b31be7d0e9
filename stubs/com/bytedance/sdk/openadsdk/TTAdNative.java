// Stand-in for the Pangle ad SDK's ad loader TTAdNative (ad SDK: plain stand-in). loadSplashAd never fills: it answers
// onError asynchronously on the main thread, as the SDK does, so the activity's own failure path runs.
// loadNativeExpressAd (issue 4) answers on the main thread with one placeholder express ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    /** The SDK's error code for "no ad to fill". */
    public static final int NO_FILL = 20001;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The slot and timeout are never read, and onTimeout and onSplashAdLoad are never called here.
     */
    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no fill"));
    }

    public void loadNativeExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, adSlot.getExpressViewAcceptedWidth()))));
    }
}
