// Stands for the AMap location SDK's listener (a device location service, not served).
// Plain stand-in: receives the one fix AMapLocationClient reports.
package com.amap.api.location;

/** Receives a location fix. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
