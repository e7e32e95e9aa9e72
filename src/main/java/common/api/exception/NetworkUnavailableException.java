/*
 * Exception type for no network, optionally carrying a status code.
 */
package common.api.exception;

/**
 * Description: APP自定义网络连接异常
 */
public class NetworkUnavailableException extends BaseHttpException {
    public NetworkUnavailableException() {
    }

    public NetworkUnavailableException(int code){
        this.code = code;
    }
}
