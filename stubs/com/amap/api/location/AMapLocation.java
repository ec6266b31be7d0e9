// Stands for the AMap location SDK's fix (a device location service, not served).
// Plain stand-in: province, city, district, latitude and longitude as AMapLocationClient sets them.
package com.amap.api.location;

/** One location fix; the text fields the SDK fills from its own lookup are empty here. */
public class AMapLocation {
    private final String province;
    private final String city;
    private final String district;
    private final double latitude;
    private final double longitude;

    public AMapLocation(String province, String city, String district, double latitude, double longitude) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Always reports 0, the success code, so a listener's failure branch never runs. The real SDK
     * gives a non-zero code when locating fails.
     */
    public int getErrorCode() { return 0; }
    public String getErrorInfo() { return "success"; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public int getLocationType() { return 1; }
    public float getAccuracy() { return 30f; }
    public String getAddress() { return province + city + district; }
    public String getCountry() { return "中国"; }
    public String getStreet() { return ""; }
    public String getStreetNum() { return ""; }
    public String getCityCode() { return ""; }
    public String getAdCode() { return ""; }
    public String getAoiName() { return ""; }
    public String getBuildingId() { return ""; }
    public String getFloor() { return ""; }
    public int getGpsAccuracyStatus() { return 1; }
}
