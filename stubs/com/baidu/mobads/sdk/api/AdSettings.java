// Stand-in for the Baidu ad SDK's AdSettings (ad SDK: plain stand-in; names itself as a stand-in version).
package com.baidu.mobads.sdk.api;

public class AdSettings {

    public static String getSDKVersion() {
        return "stand-in";
    }
}
