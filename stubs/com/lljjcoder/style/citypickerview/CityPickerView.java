// Stands for the city picker library's picker (lljjcoder citypicker, not served).
// Working replacement: a dialog of three lists (province, city, district) over the city data file
// com/lljjcoder/citywheel/cities.json, opened on the configured default, answering onSelected / onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.List;

/** init(context), setConfig, setOnCityItemClickListener, then showCityPicker() for each pick. */
public class CityPickerView {
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private Dialog dialog;

    /**
     * Only keeps the context; the city data is read on the first showCityPicker through
     * ProvinceBean.all(), while the lljjcoder picker parses its data during init.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(config.getTitleBackgroundColor()));
        TextView cancel = text(config.getCancelText(), config.getCancelTextColor(), config.getCancelTextSize());
        TextView title = text(config.getTitle(), config.getTitleTextColor(), config.getTitleTextSize());
        TextView confirm = text(config.getConfirmText(), config.getConfirmTextColor(), config.getConfirmTextSize());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout lists = new LinearLayout(context);
        // In the lljjcoder picker the count sets how many wheel rows show; here it only fixes the
        // lists' height at 40dp per item, so 5 gives 200dp.
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (config.getVisibleItems() * 40 * density)));
        int count = config.getWheelType().ordinal() + 1;
        ListView provinces = list(lists, "province");
        ListView cities = count > 1 ? list(lists, "city") : null;
        ListView districts = count > 2 ? list(lists, "district") : null;
        List<ProvinceBean> all = ProvinceBean.all();
        provinces.setOnItemClickListener((parent, view, position, id) -> {
            if (cities != null) {
                fill(cities, all.get(position).getCities(), 0);
                if (districts != null) {
                    fill(districts, all.get(position).getCities().get(0).getDistricts(), 0);
                }
            }
        });
        if (cities != null) {
            cities.setOnItemClickListener((parent, view, position, id) -> {
                if (districts != null) {
                    fill(districts, ((CityBean) cities.getItemAtPosition(position)).getDistricts(), 0);
                }
            });
        }
        int p = Math.max(0, indexOf(all, config.getDefaultProvinceName()));
        fill(provinces, all, p);
        List<CityBean> cityList = all.get(p).getCities();
        int c = Math.max(0, indexOf(cityList, config.getDefaultCityName()));
        if (cities != null) {
            fill(cities, cityList, c);
        }
        if (districts != null) {
            List<DistrictBean> districtList = cityList.get(c).getDistricts();
            fill(districts, districtList, Math.max(0, indexOf(districtList, config.getDefaultDistrict())));
        }
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSelected(checked(provinces), checked(cities), checked(districts));
            }
        });
        dialog.show();
    }

    private TextView text(String text, String color, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private ListView list(LinearLayout parent, String tag) {
        ListView list = new ListView(context);
        list.setTag(tag);
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        parent.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    private <T> void fill(ListView list, List<T> items, int selected) {
        ArrayAdapter<T> adapter = config.getCustomItemLayout() != 0
                ? new ArrayAdapter<>(context, config.getCustomItemLayout(), config.getCustomItemTextViewId(), items)
                : new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, items);
        list.setAdapter(adapter);
        list.setItemChecked(selected, true);
        list.setSelection(selected);
    }

    @SuppressWarnings("unchecked")
    private static <T> T checked(ListView list) {
        return list == null ? null : (T) list.getItemAtPosition(list.getCheckedItemPosition());
    }

    private static int indexOf(List<?> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toString().equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
