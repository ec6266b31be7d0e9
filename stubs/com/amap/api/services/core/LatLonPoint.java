// Stands for the AMap search SDK's coordinate (a map service, not served). Working replacement.
package com.amap.api.services.core;

/** A latitude / longitude pair. */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
