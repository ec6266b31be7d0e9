/*
 * These are compile-time string constants, so classes that read them copy the values in when
 * compiled and must be rebuilt if the values change.
 */
package net;

/**
 * The Baidu ad SDK's ids: the app's appsid and the splash and feed ad places.
 */
public class BdIDUtil {

    public static final String my_appsid = "YOUR_BAIDU_APPSID";
    /** 开屏广告位 */
    public static final String kp_id = "YOUR_BAIDU_SPLASH_ID";
    /** 信息流广告位 */
    public static final String xxl_id = "YOUR_BAIDU_FEED_ID";
}
