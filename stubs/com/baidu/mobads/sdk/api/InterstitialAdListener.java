// Plain stand-in for the Baidu ad SDK's interstitial callback (an ad service, not served).
package com.baidu.mobads.sdk.api;

/**
 * Stand-in for Baidu's interstitial callback (ad service, not served; a plain stand-in).
 */
public interface InterstitialAdListener {

    void onAdClick(InterstitialAd ad);

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdReady();
}
