/*
 * Holder of the profile reply: code, msg and a data object with a picture link, a name, an id, the
 * sex, a birth date and a birthplace.
 */
package zaltafen;

import java.util.List;

/**
 * user_getxx: the user's profile.
 */
public class GrxxEntitry {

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

    /** sex: 1 man, 0 woman; birth_dz: province, city, district. */
    public static class DataDTO {
        private String headimg;
        private String username;
        /**
         * 0 until set.
         */
        private int id;
        /**
         * An int that defaults to 0, so a value that was never set reads as woman under the
         * meaning noted above.
         */
        private int sex;
        /**
         * Text as sent; nothing here parses it.
         */
        private String birth_date;
        /**
         * Meant to hold province, city and district in that order; it is null until set, and the
         * list object itself is stored and returned.
         */
        private List<String> birth_dz;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }

        public List<String> getBirth_dz() {
            return birth_dz;
        }

        public void setBirth_dz(List<String> birth_dz) {
            this.birth_dz = birth_dz;
        }
    }
}
