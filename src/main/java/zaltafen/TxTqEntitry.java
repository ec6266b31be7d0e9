/*
 * Mirrors the region forecast answer as nested objects: the top level holds status, message and
 * data, data holds forecast_24h, and forecast_24h holds one DayDTO per day key. Gson's
 * SerializedName maps the JSON keys "0" to "6", which are not legal Java names, onto the fields
 * _$0 to _$6. Every day value is a String, the degrees included, so a reader must parse them
 * before doing arithmetic.
 */
package zaltafen;

import com.google.gson.annotations.SerializedName;

/**
 * The region forecast (weather/common): status, and data.forecast_24h with the days "0" (yesterday)
 * to "6", each with max_degree, min_degree, time (yyyy-MM-dd), day_weather, day_wind_direction.
 */
public class TxTqEntitry {

    private int status;
    private String message;
    /**
     * Null until set; a reader reaches a day as getData().getForecast_24h().get_$1(), and any link
     * of that chain may be null.
     */
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * The field name matches the key forecast_24h as it stands; renaming it without a
         * SerializedName would leave it null after parsing.
         */
        private Forecast24hDTO forecast_24h;

        public Forecast24hDTO getForecast_24h() {
            return forecast_24h;
        }

        public void setForecast_24h(Forecast24hDTO forecast_24h) {
            this.forecast_24h = forecast_24h;
        }
    }

    /** The seven days by key. */
    public static class Forecast24hDTO {
        /**
         * Each day is its own field rather than a list, so days are read by key, and a key missing
         * from the answer leaves its field null. With "0" as yesterday, _$1 holds the first day
         * after it.
         */
        @SerializedName("0")
        private DayDTO _$0;

        @SerializedName("1")
        private DayDTO _$1;

        @SerializedName("2")
        private DayDTO _$2;

        @SerializedName("3")
        private DayDTO _$3;

        @SerializedName("4")
        private DayDTO _$4;

        @SerializedName("5")
        private DayDTO _$5;

        @SerializedName("6")
        private DayDTO _$6;

        public DayDTO get_$0() {
            return _$0;
        }

        public void set_$0(DayDTO _$0) {
            this._$0 = _$0;
        }

        public DayDTO get_$1() {
            return _$1;
        }

        public void set_$1(DayDTO _$1) {
            this._$1 = _$1;
        }

        public DayDTO get_$2() {
            return _$2;
        }

        public void set_$2(DayDTO _$2) {
            this._$2 = _$2;
        }

        public DayDTO get_$3() {
            return _$3;
        }

        public void set_$3(DayDTO _$3) {
            this._$3 = _$3;
        }

        public DayDTO get_$4() {
            return _$4;
        }

        public void set_$4(DayDTO _$4) {
            this._$4 = _$4;
        }

        public DayDTO get_$5() {
            return _$5;
        }

        public void set_$5(DayDTO _$5) {
            this._$5 = _$5;
        }

        public DayDTO get_$6() {
            return _$6;
        }

        public void set_$6(DayDTO _$6) {
            this._$6 = _$6;
        }
    }

    /** One day. */
    public static class DayDTO {
        /**
         * Kept as Strings, so a value such as "25" needs Integer.parseInt before max and min can
         * be compared as numbers.
         */
        private String max_degree;
        private String min_degree;
        /**
         * Plain text, so it needs parsing, for instance with LocalDate.parse, before any date
         * arithmetic.
         */
        private String time;
        private String day_weather;
        private String day_wind_direction;

        public String getMax_degree() {
            return max_degree;
        }

        public void setMax_degree(String max_degree) {
            this.max_degree = max_degree;
        }

        public String getMin_degree() {
            return min_degree;
        }

        public void setMin_degree(String min_degree) {
            this.min_degree = min_degree;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDay_weather() {
            return day_weather;
        }

        public void setDay_weather(String day_weather) {
            this.day_weather = day_weather;
        }

        public String getDay_wind_direction() {
            return day_wind_direction;
        }

        public void setDay_wind_direction(String day_wind_direction) {
            this.day_wind_direction = day_wind_direction;
        }
    }
}
