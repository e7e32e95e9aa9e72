/*
 * Compares the build-time PACKAGE_TYPE constant against 1 and 2 to tell the two package types
 * apart.
 */
package com.bridenia.utils;

import com.bridenia.BuildConfig;

/**
 * 包类型：BuildConfig.PACKAGE_TYPE 1 = 智选版（com.zxg），2 = 摇摇购
 */
public final class ConfigUtils {
    private static final int TYPE_ZXG = 1;
    private static final int TYPE_YYG = 2;

    public static boolean isZXG() {
        return BuildConfig.PACKAGE_TYPE == TYPE_ZXG;
    }

    public static boolean isYYG() {
        return BuildConfig.PACKAGE_TYPE == TYPE_YYG;
    }

    /**
     * 推广接口的 type 参数
     */
    public static String getType() {
        // Sends the same constant as text, so type 1 becomes "1".
        return String.valueOf(BuildConfig.PACKAGE_TYPE);
    }
}
