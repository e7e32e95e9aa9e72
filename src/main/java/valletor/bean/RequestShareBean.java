/*
 * Request body for the share call: a goods id, a source code, and a parameter whose meaning
 * depends on that source.
 */
package valletor.bean;

public class RequestShareBean {
    private int ygid;
    //1：邀享赚；2：广发；3：挖券
    private int source;
    //广发、挖券：商品id，邀享赚：yoid
    private String parame;

    public int getYgid() {
        return ygid;
    }

    public void setYgid(int ygid) {
        this.ygid = ygid;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getParame() {
        return parame;
    }

    public void setParame(String parame) {
        this.parame = parame;
    }
}
