/*
 * Holder of the phone_login reply: code, msg and the logged-in user's data, namely id, name,
 * constellation, phone number and birth date.
 */
package zaltafen;

/**
 * phone_login: the user logged in with the SMS code; a non-200 code carries the reason in msg.
 */
public class LoginEntitry {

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

    /** birth_date is "" until the basic info is filled in. */
    public static class DataDTO {
        /**
         * 0 until set.
         */
        private int id;
        private String username;
        private String constellation;
        private String tel;
        /**
         * Both an empty string and null mean the date isn't filled in, so a check for the unfilled
         * case should cover both.
         */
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

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }
    }
}
