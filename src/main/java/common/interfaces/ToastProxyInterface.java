package common.interfaces;

/**
 * Toast接口
 */

public interface ToastProxyInterface {
    /**
     * The unit of time is left to each implementation.
     */
    void showToast(String message, int time);

    /**
     * 显示成功提示
     *
     * @param msg 提示内容
     */
    void showSuccessToast(String msg);

    /**
     * 显示错误提示
     *
     * @param msg 提示内容
     */
    void showFailToast(String msg);
}
