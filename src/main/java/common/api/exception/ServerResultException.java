/*
 * Failure for a non-success server code, as thrown by ResultManager for any code but 200;
 * getMessage returns the server's text instead of the Throwable message.
 */
package common.api.exception;

/**
 * Description: 服务端状态码失败异常
 */
public class ServerResultException extends BaseHttpException {

    private String mMessage;

    public ServerResultException(String message) {
        this.mMessage = message;
    }

    public ServerResultException(int code, String message) {
        this.mMessage = message;
        this.code = code;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @Override
    public int getCode() {
        return code;
    }
}
