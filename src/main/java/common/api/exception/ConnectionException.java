/*
 * Exception carrying an optional status code in the inherited code field, plus a socket-failure
 * flag that stays false until set.
 */
package common.api.exception;

public class ConnectionException extends BaseHttpException {
    public ConnectionException() {
    }

    public ConnectionException(int code){
        this.code = code;
    }

    private boolean isSocketException ;

    public boolean isSocketException() {
        return isSocketException;
    }

    public void setSocketException(boolean socketException) {
        isSocketException = socketException;
    }
}
