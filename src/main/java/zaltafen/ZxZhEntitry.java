/*
 * Holds only the zx_zh answer's code and msg; no user data comes back in this type.
 */
package zaltafen;

/**
 * zx_zh: whether the user was logged out.
 */
public class ZxZhEntitry {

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
