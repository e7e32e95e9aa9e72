/*
 * Exception type whose only added state is an optional status code.
 */
package common.api.exception;

public class ForbidenUrlException extends BaseHttpException {
    public ForbidenUrlException() {
    }

    public ForbidenUrlException(int code){
        this.code = code;
    }
}
