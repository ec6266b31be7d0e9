package com.baidu.mobads.sdk.api;

/**
 * Stand-in for Baidu's interstitial kinds (ad service, not served; a plain stand-in): the kinds
 * the code names.
 */
public enum AdSize {
    InterstitialForVideoBeforePlay, InterstitialForVideoPausePlay
}
