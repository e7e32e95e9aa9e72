// Stand-in for Kongzue DialogV3 DialogSettings: app-wide defaults read when a dialog is built
// (style and themes are only kept).
package com.kongzue.dialog.util;

import com.kongzue.dialog.interfaces.DialogLifeCycleListener;

public class DialogSettings {
    public enum STYLE { STYLE_IOS }

    public enum THEME { LIGHT }

    public static STYLE style = STYLE.STYLE_IOS;
    public static THEME theme = THEME.LIGHT;
    public static THEME tipTheme = THEME.LIGHT;
    public static boolean cancelable = true;
    public static TextInfo contentTextInfo;
    public static TextInfo buttonTextInfo;
    public static DialogLifeCycleListener dialogLifeCycleListener;
}
