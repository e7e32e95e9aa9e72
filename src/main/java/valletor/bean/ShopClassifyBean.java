/*
 * Plain holder for one tile: an int icon, a label string and the category index, each read and
 * written through its own getter and setter with no checks.
 */
package valletor.bean;

/**
 * One category tile of the classify popup.
 */
public class ShopClassifyBean {
    private int icon;
    private String string;
    /**
     * category index 0..14
     */
    private int cname;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public int getCname() {
        return cname;
    }

    public void setCname(int cname) {
        this.cname = cname;
    }
}
