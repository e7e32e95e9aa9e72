/*
 * Pairs a long time with a content string.
 */
package com.bridenia.bean;

public class PushBean {
    private long time;
    private String content;

    public long getTime() { return time; }
    public String getContent() { return content; }
}
