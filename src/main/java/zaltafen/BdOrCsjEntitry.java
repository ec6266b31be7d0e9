/*
 * Holds the reply that picks the ad provider: code, msg and a data object with one string.
 */
package zaltafen;

/**
 * The ad provider lookup: data.gg_type is "bd" or "csj".
 */
public class BdOrCsjEntitry {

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
         * Stored exactly as sent; a value other than "bd" or "csj" is kept as is, without any
         * check.
         */
        private String gg_type;

        public String getGg_type() {
            return gg_type;
        }

        public void setGg_type(String gg_type) {
            this.gg_type = gg_type;
        }
    }
}
