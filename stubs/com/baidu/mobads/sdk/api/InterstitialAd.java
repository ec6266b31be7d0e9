// Plain stand-in for the Baidu ad SDK's interstitial ad (an ad service, not served): never ready.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/**
 * Stand-in for Baidu's interstitial ad (ad service, not served; a plain stand-in that only lets
 * the code run): no ad is ever ready; a load answers onAdFailed on the main thread and showing
 * does nothing.
 */
public class InterstitialAd {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String adPlaceId) {
    }

    public InterstitialAd(Context context, AdSize size, String adPlaceId) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailed("no ad");
            }
        });
    }

    public void loadAdForVideoApp(int width, int height) {
        loadAd();
    }

    public boolean isAdReady() {
        return false;
    }

    public void showAd() {
    }

    public void showAdInParentForVideoApp(RelativeLayout parent) {
    }
}
