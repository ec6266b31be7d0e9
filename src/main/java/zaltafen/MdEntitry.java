/*
 * Holds only the code and msg of the event reply; they stay 0 and null until set.
 */
package zaltafen;

/**
 * The tracking-event reply of md_put: code and msg only.
 */
public class MdEntitry {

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
