/*
 * Holds only the add_sj answer's code and msg; it has no field for the stored event itself.
 */
package zaltafen;

/**
 * The answer of add_sj (add an event): code 200 when the event was stored.
 */
public class TjsjEntitry {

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
