// Stands for the QWeather SDK's weather-warning reply (a weather service that can't be had).
// Working replacement: filled from the local server's answer (api/qw_warning).
package com.qweather.sdk.bean;

import com.qweather.sdk.bean.base.Code;

import java.util.List;

/** The warnings in force (often none). */
public class WarningBean {
    private Code code;
    private List<WarningBeanBase> warningList;

    public Code getCode() { return code; }
    public List<WarningBeanBase> getWarningList() { return warningList; }

    /**
     * Keeps only level, typeName and text of the SDK warning's many fields, such as title and
     * pubTime.
     */
    public static class WarningBeanBase {
        private String level;
        private String typeName;
        private String text;

        public String getLevel() { return level; }
        public String getTypeName() { return typeName; }
        public String getText() { return text; }
    }
}
