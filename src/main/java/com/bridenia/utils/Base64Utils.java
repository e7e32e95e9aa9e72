/*
 * Decodes Base64 text into bytes using Android's default Base64 flags.
 */
package com.bridenia.utils;

import android.util.Base64;

public final class Base64Utils {

    /**
     * Base64 文本转字节（验证码图片、头像）
     */
    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
