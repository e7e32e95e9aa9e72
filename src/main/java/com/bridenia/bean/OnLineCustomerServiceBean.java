/*
 * Four read-only strings: nick, phone, time and vx; time is kept as text, not a number.
 */
package com.bridenia.bean;

public class OnLineCustomerServiceBean {
    private String nick, phone, time, vx;

    public String getNick() { return nick; }
    public String getPhone() { return phone; }
    public String getTime() { return time; }
    public String getVx() { return vx; }
}
