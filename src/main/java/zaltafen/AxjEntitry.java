/*
 * A two-level holder of the getxsj reply: code and msg at the top, and data holding the hour list
 * plus a nested object with two time strings.
 */
package zaltafen;

import java.util.List;

/**
 * The getxsj reply: the coming hours (forecast_1h, only checked for presence) and the day's
 * sunrise and sunset (rcl_time.rc_time, rl_time, "HH:mm").
 */
public class AxjEntitry {

    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * The elements are kept as plain Objects, and nothing here reads their contents.
         */
        private List<Object> forecast_1h;
        /**
         * Stays null until it is set, so a caller reading the times must check it first.
         */
        private RclTimeDTO rcl_time;

        public List<Object> getForecast_1h() {
            return forecast_1h;
        }

        public void setForecast_1h(List<Object> forecast_1h) {
            this.forecast_1h = forecast_1h;
        }

        public RclTimeDTO getRcl_time() {
            return rcl_time;
        }

        public void setRcl_time(RclTimeDTO rcl_time) {
            this.rcl_time = rcl_time;
        }
    }

    /** Sunrise (rc_time) and sunset (rl_time). */
    public static class RclTimeDTO {
        /**
         * Kept as "HH:mm" text; nothing here parses or checks it.
         */
        private String rc_time;
        private String rl_time;

        public String getRc_time() {
            return rc_time;
        }

        public void setRc_time(String rc_time) {
            this.rc_time = rc_time;
        }

        public String getRl_time() {
            return rl_time;
        }

        public void setRl_time(String rl_time) {
            this.rl_time = rl_time;
        }
    }
}
