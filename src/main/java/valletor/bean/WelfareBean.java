package valletor.bean;

/**
 * 福利领取结果: the message to show.
 */
public class WelfareBean {
    private String mess;

    public String getMess() {
        return mess;
    }
}
