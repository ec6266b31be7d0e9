// Plain stand-in for the Baidu ad SDK's interstitial kinds (an ad service, not served).
package com.baidu.mobads.sdk.api;

/**
 * Stand-in for Baidu's interstitial kinds (ad service, not served; a plain stand-in): the kinds
 * the code names.
 */
public enum AdSize {
    InterstitialForVideoBeforePlay, InterstitialForVideoPausePlay
}
