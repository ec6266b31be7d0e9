// Stands for Umeng's platform names (sign-in / share service, not served). Plain stand-in.
package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's platform names (sign-in / share service, not served; a plain stand-in):
 * the platforms the code names.
 */
public enum SHARE_MEDIA {
    /**
     * Umeng's enum has more platforms.
     */
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
