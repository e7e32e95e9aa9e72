/*
 * Bundles a title, content and button text; the constructor sets all three, and the fields stay
 * public and writable.
 */
package valletor.bean;

public class WelfareTagBean {
    public WelfareTagBean(String title, String content, String btnString) {
        this.title = title;
        this.content = content;
        this.btnString = btnString;
    }

    public String title,content,btnString;

}
