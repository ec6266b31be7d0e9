/*
 * Stands for the ByteDance DP news widgets' widget handle (the content service can't be had): part of the
 * working stand-in DPNewsWidget, which shows the local server's news.
 */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/** A built widget: its page to place in a container, and its release. */
public interface IDPWidget {
    Fragment getFragment();

    void destroy();
}
