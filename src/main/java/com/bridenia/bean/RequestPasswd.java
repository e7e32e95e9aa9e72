/*
 * Holds eight string request values, including a password and its repeat. There are no getters, so
 * the values can only be read back through reflection, such as a field-based JSON serializer.
 * Fields left unset stay null.
 */
package com.bridenia.bean;

public class RequestPasswd {
    private String token, phone, passwd, repasswd, captcha, sms, uname, yaogou;

    public void setToken(String token) { this.token = token; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setPasswd(String passwd) { this.passwd = passwd; }
    public void setRepasswd(String repasswd) { this.repasswd = repasswd; }
    public void setCaptcha(String captcha) { this.captcha = captcha; }
    public void setSms(String sms) { this.sms = sms; }
    public void setUname(String uname) { this.uname = uname; }
    public void setYaogou(String yaogou) { this.yaogou = yaogou; }
}
