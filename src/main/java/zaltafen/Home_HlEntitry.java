/*
 * Holder of the home_hl reply: code, msg and a data object of three strings, all null until set.
 */
package zaltafen;

/**
 * The lunar line of one day for the me tab (home_hl).
 */
public class Home_HlEntitry {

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

    /**
     * The lunar date, the year in stems and branches, and the zodiac animal.
     */
    public static class DataDTO {

        /**
         * Each of the three fields keeps the server's text as is; nothing here formats or checks
         * it.
         */
        private String nongli;
        private String suici;
        private String shengxiao;

        public String getNongli() {
            return nongli;
        }

        public void setNongli(String nongli) {
            this.nongli = nongli;
        }

        public String getSuici() {
            return suici;
        }

        public void setSuici(String suici) {
            this.suici = suici;
        }

        public String getShengxiao() {
            return shengxiao;
        }

        public void setShengxiao(String shengxiao) {
            this.shengxiao = shengxiao;
        }
    }
}
