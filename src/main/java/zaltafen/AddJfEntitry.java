/*
 * Holds the code and msg of the reply; an object built without them has code 0 and msg null.
 */
package zaltafen;

/**
 * The add_jf answer: code 200 when the points were added to the user.
 */
public class AddJfEntitry {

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
