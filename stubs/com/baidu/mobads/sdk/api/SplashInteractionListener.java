// Stand-in for the Baidu ad SDK's splash listener (ad SDK: the callbacks RSplashActivity implements).
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {

    void onLpClosed();

    void onAdDismissed();

    void onADLoaded();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
