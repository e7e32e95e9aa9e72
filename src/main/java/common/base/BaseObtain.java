/*
 * Response envelope whose private fields Gson fills; it has only getters, so its values come from
 * the parsed response.
 */
package common.base;

/**
 * 服务端返回的统一结构 {"code":..,"mess":"..","data":..}
 */
public class BaseObtain<T> {
    private int code;
    private String mess;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMess() {
        return mess;
    }

    public T getData() {
        return data;
    }
}
