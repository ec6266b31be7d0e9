/*
 * Stands for the ByteDance DP news widgets' native item data (the content service can't be had): part of the
 * working stand-in DPNewsWidget, which shows the local server's news.
 */
package com.bytedance.sdk.dp;

/** One news item as the like and favour callbacks report it. */
public interface IDPNativeData {
    boolean isLike();

    boolean isFavor();

    long getGroupId();
}
