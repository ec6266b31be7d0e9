// Stands for the city picker library's configuration (lljjcoder citypicker, not served).
// Working replacement: CityPickerView reads the title, button texts and colours, the item layout,
// the wheel type and the default selection; the wheel look (cyclic, shadows, lines) is accepted only.
package com.lljjcoder.citywheel;

/** Built by CityConfig.Builder; read by CityPickerView. */
public class CityConfig {
    public enum WheelType { PRO, PRO_CITY, PRO_CITY_DIS }

    String title = "选择地区";
    int titleTextSize = 16;
    String titleTextColor = "#000000";
    String titleBackgroundColor = "#E9E9E9";
    String confirmText = "确定";
    String confirmTextColor = "#000000";
    int confirmTextSize = 16;
    String cancelText = "取消";
    String cancelTextColor = "#000000";
    int cancelTextSize = 16;
    int itemLayout;
    int itemTextViewId;
    WheelType wheelType = WheelType.PRO_CITY_DIS;
    int visibleItems = 5;
    String province;
    String city;
    String district;

    public String getTitle() { return title; }
    public int getTitleTextSize() { return titleTextSize; }
    public String getTitleTextColor() { return titleTextColor; }
    public String getTitleBackgroundColor() { return titleBackgroundColor; }
    public String getConfirmText() { return confirmText; }
    public String getConfirmTextColor() { return confirmTextColor; }
    public int getConfirmTextSize() { return confirmTextSize; }
    public String getCancelText() { return cancelText; }
    public String getCancelTextColor() { return cancelTextColor; }
    public int getCancelTextSize() { return cancelTextSize; }
    public int getCustomItemLayout() { return itemLayout; }
    public int getCustomItemTextViewId() { return itemTextViewId; }
    public WheelType getWheelType() { return wheelType; }
    public int getVisibleItems() { return visibleItems; }
    public String getDefaultProvinceName() { return province; }
    public String getDefaultCityName() { return city; }
    public String getDefaultDistrict() { return district; }

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder title(String v) { config.title = v; return this; }
        public Builder titleTextSize(int v) { config.titleTextSize = v; return this; }
        public Builder titleTextColor(String v) { config.titleTextColor = v; return this; }
        public Builder titleBackgroundColor(String v) { config.titleBackgroundColor = v; return this; }
        public Builder confirmText(String v) { config.confirmText = v; return this; }
        public Builder confirTextColor(String v) { config.confirmTextColor = v; return this; }
        public Builder confirmTextSize(int v) { config.confirmTextSize = v; return this; }
        public Builder cancelText(String v) { config.cancelText = v; return this; }
        public Builder cancelTextColor(String v) { config.cancelTextColor = v; return this; }
        public Builder cancelTextSize(int v) { config.cancelTextSize = v; return this; }
        public Builder setCustomItemLayout(int v) { config.itemLayout = v; return this; }
        public Builder setCustomItemTextViewId(int v) { config.itemTextViewId = v; return this; }
        public Builder setCityWheelType(WheelType v) { config.wheelType = v; return this; }
        public Builder visibleItemsCount(int v) { config.visibleItems = v; return this; }
        public Builder province(String v) { config.province = v; return this; }
        public Builder city(String v) { config.city = v; return this; }
        public Builder district(String v) { config.district = v; return this; }
        /**
         * Ignored in this stub; in the lljjcoder picker, true dims the screen behind the open
         * picker.
         */
        public Builder showBackground(boolean v) { return this; }
        public Builder provinceCyclic(boolean v) { return this; }
        public Builder cityCyclic(boolean v) { return this; }
        public Builder districtCyclic(boolean v) { return this; }
        public Builder drawShadows(boolean v) { return this; }
        public Builder setLineColor(String v) { return this; }
        public Builder setLineHeigh(int v) { return this; }
        /**
         * Ignored in this stub; in the lljjcoder picker, this chooses whether Hong Kong, Macau and
         * Taiwan are offered, while here the lists hold whatever cities.json holds.
         */
        public Builder setShowGAT(boolean v) { return this; }

        public CityConfig build() {
            return config;
        }
    }
}
