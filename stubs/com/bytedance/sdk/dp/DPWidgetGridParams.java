/*
 * Stands for the ByteDance DP news widgets' double-feed (grid) settings (the content service can't be had): part of the
 * working stand-in DPNewsWidget, which shows the local server's news.
 */
package com.bytedance.sdk.dp;

/** Settings of a double-feed (grid) widget: its listener. */
public class DPWidgetGridParams {
    IDPGridListener mListener;

    private DPWidgetGridParams() {
    }

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams listener(IDPGridListener listener) {
        mListener = listener;
        return this;
    }
}
