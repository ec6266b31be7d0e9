/*
 * Holds the two values of this answer, code and msg, with plain getters and setters; code stays 0
 * until something sets it.
 */
package zaltafen;

/**
 * The answer to reporting the push token for news pushes (ts_news): code and msg.
 */
public class News_Entitry {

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
