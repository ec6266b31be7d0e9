/*
 * Carries the sf_login answer: code and msg for the outcome, and data with the user's id, username
 * and birth_date in a nested DataDTO.
 */
package zaltafen;

/**
 * sf_login: the user found or created for a QQ / WeChat openid.
 */
public class SanLoginEntitry {

    private int code;
    private String msg;
    /**
     * Null until set, so a caller chaining getData().getId() on an answer without data gets a
     * NullPointerException.
     */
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

    /** birth_date is "" until the basic info is filled in. */
    public static class DataDTO {
        /**
         * A plain int, so an absent id reads as 0 rather than null.
         */
        private int id;
        private String username;
        private String birth_date;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }
    }
}
