// Stands for the AMap search SDK's geocoder (a map service, not served).
// Working replacement: finds "province/city/district" (or a part of it) in the city picker's data
// file com/lljjcoder/citywheel/cities.json and answers the district's centre on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/** getFromLocationNameAsyn answers through the listener with code 1000 (found or not). */
public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = find(query.getLocationName());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(new GeocodeResult(query, found), 1000);
            }
        });
    }

    /** The districts of every city named in the name; a district named in it comes first. */
    static List<GeocodeAddress> find(String name) {
        List<GeocodeAddress> found = new ArrayList<>();
        for (ProvinceBean p : ProvinceBean.all()) {
            for (CityBean c : p.getCities()) {
                for (DistrictBean d : c.getDistricts()) {
                    boolean district = name.contains(d.getName());
                    if (name.contains(c.getName()) || district) {
                        found.add(district ? 0 : found.size(), new GeocodeAddress(
                                p.getName() + c.getName() + d.getName(), new LatLonPoint(d.getLat(), d.getLng())));
                    }
                }
            }
        }
        return found;
    }
}
