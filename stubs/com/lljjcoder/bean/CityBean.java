// Stands for the city picker library's city entry (lljjcoder citypicker, not served).
// Working replacement: one row of stubs/com/lljjcoder/citywheel/cities.json.
package com.lljjcoder.bean;

import java.util.List;

/** A prefecture-level city with its districts. */
public class CityBean {
    private String id;
    private String name;
    private List<DistrictBean> districts;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistricts() {
        return districts;
    }

    @Override
    public String toString() {
        return name;
    }
}
