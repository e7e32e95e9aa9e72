/*
 * A message entry whose title becomes the text the marquee view library shows, through
 * IMarqueeItem.
 */
package com.bridenia.bean;

import com.sunfusheng.marqueeview.IMarqueeItem;

public class MessListData implements IMarqueeItem {
    private int mid;
    private String title;

    public int getMid() { return mid; }

    @Override
    public CharSequence marqueeMessage() { return title; }
}
