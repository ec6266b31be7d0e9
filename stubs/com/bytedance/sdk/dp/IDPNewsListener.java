/*
 * Stands for the ByteDance DP news widgets' news listener (the content service can't be had): part of the
 * working stand-in DPNewsWidget, which shows the local server's news.
 */
package com.bytedance.sdk.dp;

import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * What a news tabs widget reports. The stand-in reports loading, item clicks, the detail page,
 * like and favour, and the page state; the video and other callbacks have no source here.
 */
public interface IDPNewsListener {
    default void onDPRefreshStart() { }

    default void onDPRefreshFinish() { }

    default void onDPNewsItemClick(Map<String, Object> map) { }

    default void onDPVideoPlay(Map<String, Object> map) { }

    default void onDPVideoPause(Map<String, Object> map) { }

    default void onDPVideoContinue(Map<String, Object> map) { }

    default void onDPVideoOver(Map<String, Object> map) { }

    default void onDPNewsDetailEnter(Map<String, Object> map) { }

    default void onDPNewsDetailExit(Map<String, Object> map) { }

    default void onDPNewsDetailLoad() { }

    default void onDPRequestStart(Map<String, Object> map) { }

    default void onDPRequestSuccess(List<Map<String, Object>> list) { }

    default void onDPRequestFail(int code, String msg, Map<String, Object> map) { }

    default void onDPNewsLike(Map<String, Object> map, IDPNativeData data) { }

    default void onDPNewsFavor(Map<String, Object> map, IDPNativeData data) { }

    default void onDPReportResult(boolean success, Map<String, Object> map) { }

    default View onDPOtherView(DPSecondaryPageType type, Map<String, Object> map) {
        return null;
    }

    default void onDPNewsOtherD(Map<String, Object> map) { }

    default void onDPNewsVideoDetailOrientation(Map<String, Object> map) { }

    default List<Long> onDPNewsFilter(List<Map<String, Object>> list) {
        return null;
    }

    default void onDPRelatedNewsClick(Map<String, Object> map) { }

    default void onDPPageStateChanged(DPPageState state) { }
}
