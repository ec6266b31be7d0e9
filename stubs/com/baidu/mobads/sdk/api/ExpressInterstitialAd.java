// Stands for the Baidu ad SDK's express interstitial ad (an ad service, not served).
// Plain stand-in: load answers onADLoaded on the main thread and the ad is then ready; show reports it exposed
// (nothing is drawn) and it has to be loaded again.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ExpressInterstitialAd {

    public interface InterAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPrivacyClick();

        void onADPrivacyClose();

        void onADPermissionShow();

        void onADPermissionClose();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(InterAdDownloadWindowListener listener) {
    }

    public void setDialogFrame(boolean frame) {
    }

    public void load() {
        main.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onADLoaded();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        if (listener != null) {
            listener.onADExposed();
        }
    }

    public String getECPMLevel() {
        return "";
    }
}
