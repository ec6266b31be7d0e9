// Stand-in for the weather SDK's HeConfig (plain stand-in: keeps the keys and which service is chosen).
package com.qweather.sdk.view;

public class HeConfig {

    private static String publicId;
    private static String key;
    private static boolean devService;

    public static void init(String id, String appKey) {
        publicId = id;
        key = appKey;
    }

    public static void switchToDevService() {
        devService = true;
    }
}
