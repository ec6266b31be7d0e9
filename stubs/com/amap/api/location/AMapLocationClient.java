// Stands for the AMap location SDK's client (a device location service, not served).
// Plain stand-in: startLocation reports one fix, posted to the main thread, taken from the setting
// advine.location = "province,city,district,latitude,longitude" (default 北京市,北京市,朝阳区,39.921,116.443).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Reports the configured fix once per startLocation, to the listener set at that time. */
public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean started;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) {
    }

    /**
     * The option is ignored. A once or continuous mode set by the caller has no effect here,
     * unlike the real client, which applies it.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        main.post(() -> {
            if (started && listener != null) {
                String[] p = System.getProperty("advine.location", "北京市,北京市,朝阳区,39.921,116.443").split(",");
                listener.onLocationChanged(new AMapLocation(p[0], p[1], p[2],
                        Double.parseDouble(p[3]), Double.parseDouble(p[4])));
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
