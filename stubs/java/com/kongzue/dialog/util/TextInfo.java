// Stand-in for Kongzue DialogV3 TextInfo: font size (sp) and colour applied to dialog texts; null = unset.
package com.kongzue.dialog.util;

import android.widget.TextView;

public class TextInfo {
    private Integer fontSize, fontColor;

    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public static void apply(TextInfo info, TextView view) {
        if (info == null) return;
        if (info.fontSize != null) view.setTextSize(info.fontSize);
        if (info.fontColor != null) view.setTextColor(info.fontColor);
    }
}
