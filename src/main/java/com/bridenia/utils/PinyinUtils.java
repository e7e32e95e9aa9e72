/*
 * Converts Chinese text to toneless lowercase pinyin through pinyin4j, and derives an index letter
 * from that result. FORMAT is configured once in the static block and shared by every call.
 */
package com.bridenia.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j）
 */
public class PinyinUtils {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * 每个汉字换成小写全拼（无声调），其余字符转小写，如 "北京" -> "beijing"
     */
    public static String getPingYin(String chinese) {
        StringBuilder sb = new StringBuilder();
        // A null argument throws NullPointerException here.
        for (char c : chinese.toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On a format error pinyins stays null, so the character falls back to itself,
                // lowercased.
                e.printStackTrace();
            }
            // Characters with no pinyin are kept lowercased, so "A1" gives "a1". For a character
            // with several readings, the first returned reading is used.
            sb.append(pinyins != null && pinyins.length > 0 ? pinyins[0] : String.valueOf(Character.toLowerCase(c)));
        }
        return sb.toString();
    }

    /**
     * 大写首字母，非字母为 "#"
     */
    public static String getFirstLetter(String pinyin) {
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        // Only ASCII A to Z qualify. "shanghai" gives "S", while "1abc" or "éa" gives "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
