// Stands for the QWeather SDK's life-index reply (a weather service that can't be had).
// Working replacement: filled from the local server's answer (api/qw_indices).
package com.qweather.sdk.bean;

import com.qweather.sdk.bean.base.Code;

import java.util.List;

/** Today's life indices: type number, level number, name and category text. */
public class IndicesBean {
    private Code code;
    private List<DailyBean> dailyList;

    public Code getCode() { return code; }
    public List<DailyBean> getDailyList() { return dailyList; }

    /**
     * Has no date or text field, unlike the daily index of the QWeather SDK, so those values of a
     * reply are dropped.
     */
    public static class DailyBean {
        private String type;
        private String level;
        private String name;
        private String category;

        public String getType() { return type; }
        public String getLevel() { return level; }
        public String getName() { return name; }
        public String getCategory() { return category; }
    }
}
