// Stands for the QWeather SDK's daily-forecast reply (a weather service that can't be had).
// Working replacement: filled from the local server's answer (api/qw_daily, 15 days from today).
package com.qweather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

import java.util.List;

/** Daily entries; fxDate is "yyyy-MM-dd". */
public class WeatherDailyBean {
    private Code code;
    private List<DailyBean> daily;

    public Code getCode() { return code; }
    public List<DailyBean> getDaily() { return daily; }

    public static class DailyBean {
        private String fxDate;
        private String tempMax;
        private String tempMin;
        private String textDay;
        private String iconDay;
        private String windDirDay;

        public String getFxDate() { return fxDate; }
        public String getTempMax() { return tempMax; }
        public String getTempMin() { return tempMin; }
        public String getTextDay() { return textDay; }
        public String getIconDay() { return iconDay; }
        public String getWindDirDay() { return windDirDay; }
    }
}
