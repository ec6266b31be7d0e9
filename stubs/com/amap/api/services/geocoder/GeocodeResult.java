// Stands for the AMap search SDK's geocode result (a map service, not served). Working replacement.
package com.amap.api.services.geocoder;

import java.util.List;

/** The query and the places found for it. */
public class GeocodeResult {
    private final GeocodeQuery query;
    private final List<GeocodeAddress> addresses;

    public GeocodeResult(GeocodeQuery query, List<GeocodeAddress> addresses) {
        this.query = query;
        this.addresses = addresses;
    }

    public GeocodeQuery getGeocodeQuery() { return query; }
    public List<GeocodeAddress> getGeocodeAddressList() { return addresses; }
}
