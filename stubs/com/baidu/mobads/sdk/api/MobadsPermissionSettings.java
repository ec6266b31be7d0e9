// Stand-in for the Baidu ad SDK's permission switches (ad SDK: plain stand-in that keeps the switches).
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {

    private static boolean readDeviceID, location, storage, appList, limitPersonalAds;

    public static void setPermissionReadDeviceID(boolean value) {
        readDeviceID = value;
    }

    public static void setPermissionLocation(boolean value) {
        location = value;
    }

    public static void setPermissionStorage(boolean value) {
        storage = value;
    }

    public static void setPermissionAppList(boolean value) {
        appList = value;
    }

    public static void setLimitPersonalAds(boolean value) {
        limitPersonalAds = value;
    }

    public static boolean getLimitPersonalAdsStatus() {
        return limitPersonalAds;
    }
}
