// Stands for the AMap search SDK's geocode hit (a map service, not served). Working replacement.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** One place found, with its coordinates. */
public class GeocodeAddress {
    private final String formatAddress;
    private final LatLonPoint point;

    public GeocodeAddress(String formatAddress, LatLonPoint point) {
        this.formatAddress = formatAddress;
        this.point = point;
    }

    public String getFormatAddress() { return formatAddress; }
    public LatLonPoint getLatLonPoint() { return point; }
}
