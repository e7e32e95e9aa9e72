/*
 * Exception type for other app-defined status codes, optionally storing the code.
 */
package common.api.exception;

/**
 * Desc: APP自定义一些其他状态码对应的错误异常
 */
public class HttpRequestException extends BaseHttpException {

    public HttpRequestException() {
    }

    public HttpRequestException(int code) {
        this.code = code;
    }
}
