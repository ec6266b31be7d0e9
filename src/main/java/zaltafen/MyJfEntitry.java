/*
 * Holder of the points reply: code, msg and a data object of four strings.
 */
package zaltafen;

/**
 * user_myjf: the user's points and their money value.
 */
public class MyJfEntitry {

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

    /** rmb: money value, integral: points, describe: how points are earned, bl: the exchange rate. */
    public static class DataDTO {
        /**
         * All four fields are text, amounts included, so a caller doing arithmetic must parse them
         * first.
         */
        private String rmb;
        private String integral;
        private String describe;
        /**
         * Kept as the server sends it; no unit or format is fixed here.
         */
        private String bl;

        public String getRmb() {
            return rmb;
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getBl() {
            return bl;
        }

        public void setBl(String bl) {
            this.bl = bl;
        }
    }
}
