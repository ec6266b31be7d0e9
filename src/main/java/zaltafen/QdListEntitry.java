/*
 * Carries the sign-in list answer: a code and msg, then data, a list of DataDTO whose two ints say
 * for each entry whether it is signed and what it gives.
 */
package zaltafen;

import java.util.List;

/**
 * The sign-in list: one DataDTO per day, is_sign 0 while the day's integral points are not taken.
 */
public class QdListEntitry {

    private int code;
    private String msg;
    /**
     * Stays null until set, and the getter hands back the stored list itself, so changes made
     * through it show in this object.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One day of the list: whether it is signed and the points it gives.
     */
    public static class DataDTO {

        private int is_sign;
        private int integral;

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }
}
