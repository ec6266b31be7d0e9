// Stands for the AMap location SDK's request options (a device location service, not served).
// Plain stand-in: the options are accepted; the client always reports one fix.
package com.amap.api.location;

/** Location request options. */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    /**
     * Nothing is stored; the real option keeps the mode for the client.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }
}
