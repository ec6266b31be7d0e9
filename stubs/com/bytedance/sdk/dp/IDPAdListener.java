/*
 * Stands for the ByteDance DP news widgets' ad listener (the content service can't be had): part of the
 * working stand-in DPNewsWidget, which shows the local server's news.
 */
package com.bytedance.sdk.dp;

import java.util.Map;

/** The widget's feed-ad callbacks: the stand-in serves no ads, so none is reported. */
public interface IDPAdListener {
    default void onDPAdRequest(Map<String, Object> map) { }

    default void onDPAdRequestSuccess(Map<String, Object> map) { }

    default void onDPAdRequestFail(int code, String msg, Map<String, Object> map) { }

    default void onDPAdFillFail(Map<String, Object> map) { }

    default void onDPAdShow(Map<String, Object> map) { }

    default void onDPAdClicked(Map<String, Object> map) { }

    default void onDPAdPlayStart(Map<String, Object> map) { }

    default void onDPAdPlayPause(Map<String, Object> map) { }

    default void onDPAdPlayContinue(Map<String, Object> map) { }

    default void onDPAdPlayComplete(Map<String, Object> map) { }
}
