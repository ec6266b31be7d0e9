/*
 * Stands for the ByteDance DP news widgets' double-feed listener (the content service can't be had): part of the
 * working stand-in DPNewsWidget, which shows the local server's news.
 */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/**
 * What a double-feed (grid) widget reports. The stand-in reports loading, showing and item
 * clicks; the author, comment, like and video callbacks have no source here.
 */
public interface IDPGridListener {
    default void onDPRefreshFinish() { }

    default void onDPGridItemClick(Map<String, Object> map) { }

    default void onDPRequestStart(Map<String, Object> map) { }

    default void onDPRequestSuccess(List<Map<String, Object>> list) { }

    default void onDPRequestFail(int code, String msg, Map<String, Object> map) { }

    default void onDPClientShow(Map<String, Object> map) { }

    default void onDPClickAuthorName(Map<String, Object> map) { }

    default void onDPClickAvatar(Map<String, Object> map) { }

    default void onDPClickComment(Map<String, Object> map) { }

    default void onDPClickLike(boolean like, Map<String, Object> map) { }

    default void onDPVideoPlay(Map<String, Object> map) { }

    default void onDPVideoPause(Map<String, Object> map) { }

    default void onDPVideoContinue(Map<String, Object> map) { }

    default void onDPVideoOver(Map<String, Object> map) { }

    default void onDPVideoCompletion(Map<String, Object> map) { }

    default void onDPReportResult(boolean success, Map<String, Object> map) { }
}
