/*
 * Holds the code and msg of the push token binding reply; they stay 0 and null until set.
 */
package zaltafen;

/**
 * The answer to binding the push token (bd_cid): code and msg.
 */
public class CidEntitry {

    private int code;
    private String msg;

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
}
