// Stand-in for the Alibaba sign-in SDK: the Taobao user session (empty: nobody is signed in here).
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String openId;
    public String avatarUrl;
    public String userid;
}
