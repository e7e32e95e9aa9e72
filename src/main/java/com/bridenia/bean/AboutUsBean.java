/*
 * Holds four strings behind getters only; with no setter or constructor, they stay null unless
 * filled from outside the class.
 */
package com.bridenia.bean;

public class AboutUsBean {
    private String img, ftitle, stitle, introduction;

    public String getImg() { return img; }
    public String getFtitle() { return ftitle; }
    public String getStitle() { return stitle; }
    public String getIntroduction() { return introduction; }
}
