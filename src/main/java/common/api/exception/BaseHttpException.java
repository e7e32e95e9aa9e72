package common.api.exception;

/**
 * 网络请求异常基类，code 为服务端或 HTTP 状态码
 */
public class BaseHttpException extends RuntimeException {

    protected int code;

    public int getCode() {
        return code;
    }
}
