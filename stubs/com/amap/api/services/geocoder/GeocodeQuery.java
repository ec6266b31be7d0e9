// Stands for the AMap search SDK's geocode query (a map service, not served). Working replacement.
package com.amap.api.services.geocoder;

/** A place name to look up, with the city argument the caller passes. */
public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() { return locationName; }
    public String getCity() { return city; }
    public String getCountry() { return "中国"; }
}
