/*
 * Holder of the image-of-the-day reply: code, msg and a data object with a date string and an
 * image URL string.
 */
package zaltafen;

/**
 * The answer of home_tu: data.img is the URL of the image of the day.
 */
public class HomeTuEntitry {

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
         * Text as sent; nothing here reads or parses it.
         */
        private String date;
        private String img;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
