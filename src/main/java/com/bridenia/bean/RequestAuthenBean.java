/*
 * Write-only set of seven strings: token, name, id, captcha, passwd, id_img1 and id_img2; no
 * getter exists, so nothing in this class reads them back.
 */
package com.bridenia.bean;

public class RequestAuthenBean {
    private String token, name, id, captcha, passwd, id_img1, id_img2;

    public void setToken(String token) { this.token = token; }
    public void setName(String name) { this.name = name; }
    public void setId(String id) { this.id = id; }
    public void setCaptcha(String captcha) { this.captcha = captcha; }
    public void setPasswd(String passwd) { this.passwd = passwd; }
    public void setId_img1(String id_img1) { this.id_img1 = id_img1; }
    public void setId_img2(String id_img2) { this.id_img2 = id_img2; }
}
