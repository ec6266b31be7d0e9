/*
 * Stands for the ByteDance DP news widgets' page states (the content service can't be had): part of the
 * working stand-in DPNewsWidget, which shows the local server's news.
 */
package com.bytedance.sdk.dp;

/** The widget page's state, reported through onDPPageStateChanged. */
public enum DPPageState {
    ON_RESUME, ON_PAUSE
}
