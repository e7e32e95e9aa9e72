/*
 * Immutable pair of a status and a text for one toast, fixed at construction and only read
 * afterwards.
 */
package common.entry;

/**
 * Toast消息：status 0 普通提示，1 成功提示
 */
public class ToastMsg {
    private final int status;
    private final String msg;

    public ToastMsg(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
