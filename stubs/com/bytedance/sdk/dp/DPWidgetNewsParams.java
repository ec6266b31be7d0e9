/*
 * Stands for the ByteDance DP news widgets' news tabs settings (the content service can't be had): part of the
 * working stand-in DPNewsWidget, which shows the local server's news.
 */
package com.bytedance.sdk.dp;

/** Settings of a news tabs widget: its listeners. */
public class DPWidgetNewsParams {
    IDPNewsListener mListener;
    IDPAdListener mAdListener;

    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        mListener = listener;
        return this;
    }

    public DPWidgetNewsParams adListener(IDPAdListener listener) {
        mAdListener = listener;
        return this;
    }
}
