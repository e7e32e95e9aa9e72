/*
 * Read-only holder of one share text in its single content field.
 */
package valletor.bean;

/**
 * 分享文案
 */
public class ShareBean {
    private String content;

    public String getContent() {
        return content;
    }
}
