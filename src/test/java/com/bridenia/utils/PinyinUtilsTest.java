/*
 * Converts city names, Chinese and Latin, to pinyin with PinyinUtils, sorts them by first letter
 * only, and checks both the resulting order and the upper-case initials taken from each result.
 */
package com.bridenia.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PinyinUtilsTest {

    @Test
    public void citiesSortByPinyinInitialAsTheCityListDoes() {
        List<String> pinyins = new ArrayList<>();
        for (String name : Arrays.asList("上海", "北京", "广州", "重庆", "杭州", "安庆", "厦门", "Macau", "鳌江")) {
            pinyins.add(PinyinUtils.getPingYin(name));
        }
        // CityActivity.CityComparator: first character only, stable
        Collections.sort(pinyins, (l, r) -> l.substring(0, 1).compareTo(r.substring(0, 1)));
        // The sort is stable, so names sharing an initial keep their input order: anqing before
        // aojiang, shanghai before shamen. Latin input comes back lower-cased, so "Macau" gives
        // "macau".
        assertEquals(Arrays.asList("anqing", "aojiang", "beijing", "guangzhou", "hangzhou", "macau", "shanghai", "shamen", "zhongqing"), pinyins);
        StringBuilder letters = new StringBuilder();
        for (String pinyin : pinyins) {
            letters.append(PinyinUtils.getFirstLetter(pinyin));
        }
        assertEquals("AABGHMSSZ", letters.toString());
    }
}
