/*
 * Stands for the ByteDance DP widgets' factory (the content service can't be had): part of the
 * working stand-in DPNewsWidget, which shows the local server's news.
 */
package com.bytedance.sdk.dp;

/** Builds the widgets. */
public interface IDPWidgetFactory {
    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    IDPWidget createDoubleFeed(DPWidgetGridParams params);
}
