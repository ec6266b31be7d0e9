// Stands for the city picker library's district entry (lljjcoder citypicker, not served).
// Working replacement: one row of stubs/com/lljjcoder/citywheel/cities.json.
package com.lljjcoder.bean;

/** A district (区/县): id, name and its centre, read from the city data file. */
public class DistrictBean {
    private String id;
    private String name;
    private double lat;
    private double lng;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public String toString() {
        return name;
    }
}
