// Stands for the city picker library's province entry (lljjcoder citypicker, not served).
// Working replacement: one row of stubs/com/lljjcoder/citywheel/cities.json.
package com.lljjcoder.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** A province with its cities; all() reads the whole city data file once. */
public class ProvinceBean {
    private String id;
    private String name;
    private List<CityBean> cities;
    private static List<ProvinceBean> all;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Every province of the data file (com/lljjcoder/citywheel/cities.json on the class path). */
    public static synchronized List<ProvinceBean> all() {
        // Parsed once and then shared by every caller; if reading or parsing throws, all stays
        // null and the next call tries again.
        if (all == null) {
            all = new Gson().fromJson(new InputStreamReader(ProvinceBean.class.getResourceAsStream(
                    "/com/lljjcoder/citywheel/cities.json"), StandardCharsets.UTF_8),
                    new TypeToken<List<ProvinceBean>>() { }.getType());
        }
        return all;
    }
}
