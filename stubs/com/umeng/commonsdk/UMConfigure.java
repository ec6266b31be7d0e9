// Stand-in for the analytics/push common SDK's UMConfigure (plain stand-in: records the settings, sends nothing).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static String appKey;
    private static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
    }

    /**
     * Only records key and flag; unlike Umeng's, nothing starts or is sent.
     */
    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}
