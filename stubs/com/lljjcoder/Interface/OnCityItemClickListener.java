// Stands for the city picker library's selection listener (lljjcoder citypicker, not served).
// Working replacement: CityPickerView calls it on confirm and on cancel.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/** Answers a picked province, city and district, or a cancel. */
public abstract class OnCityItemClickListener {
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
