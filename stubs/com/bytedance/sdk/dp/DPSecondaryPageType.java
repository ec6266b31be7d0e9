/*
 * Stands for the ByteDance DP news widgets' secondary page types (the content service can't be had): part of the
 * working stand-in DPNewsWidget, which shows the local server's news.
 */
package com.bytedance.sdk.dp;

/** The widget's secondary pages a host may offer its own view for (onDPOtherView). */
public enum DPSecondaryPageType {
    NEWS_DETAIL
}
