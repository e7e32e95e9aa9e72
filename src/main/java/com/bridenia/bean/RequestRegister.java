/*
 * Registration request of seven strings, including a password, its repeat and an invite value.
 * There are setters only, and no value is checked here.
 */
package com.bridenia.bean;

public class RequestRegister {
    private String token, uname, phone, sms, passwd, repasswd, invite;

    public void setToken(String token) { this.token = token; }
    public void setUname(String uname) { this.uname = uname; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setSms(String sms) { this.sms = sms; }
    public void setPasswd(String passwd) { this.passwd = passwd; }
    public void setRepasswd(String repasswd) { this.repasswd = repasswd; }
    public void setInvite(String invite) { this.invite = invite; }
}
