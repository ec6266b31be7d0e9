// Stands for Umeng's sign-in options (sign-in service, not served). Plain stand-in.
package com.umeng.socialize;

/**
 * Stand-in for Umeng's sign-in options (sign-in service, not served; a plain stand-in): keeps the
 * one option the code sets.
 */
public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
