// Stand-in for the share/sign-in SDK's PlatformConfig (plain stand-in: keeps the platform keys it is given).
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    /** Platform name -> {id, secret or file provider authority}. */
    public static final Map<String, String> configs = new HashMap<>();

    public static void setWeixin(String id, String secret) {
        // The secret is ignored and only the id is kept, while the SDK keeps both.
        configs.put("weixin", id);
    }

    public static void setWXFileProvider(String authority) {
        configs.put("weixin.provider", authority);
    }

    public static void setQQZone(String id, String key) {
        configs.put("qq", id);
    }

    public static void setQQFileProvider(String authority) {
        configs.put("qq.provider", authority);
    }
}
