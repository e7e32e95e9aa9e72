/*
 * Checks StringUtils' null-tolerant helpers. isEmpty turns null into empty text, isEmptyReturnZero
 * gives "0" for null or empty text and keeps other text, isEmptyParseInt keeps only the whole
 * part, and split breaks text at commas.
 */
package common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void isEmptyTurnsNullIntoEmptyText() {
        assertEquals("", StringUtils.isEmpty(null));
        assertEquals("abc", StringUtils.isEmpty("abc"));
    }

    @Test
    public void isEmptyReturnZeroFillsMissingNumbers() {
        assertEquals("0", StringUtils.isEmptyReturnZero(null));
        assertEquals("0", StringUtils.isEmptyReturnZero(""));
        assertEquals("12.50", StringUtils.isEmptyReturnZero("12.50"));
    }

    @Test
    public void isEmptyParseIntKeepsTheWholePart() {
        assertEquals("5", StringUtils.isEmptyParseInt("5.00"));
        // 12.9 gives 12: the fraction is cut off, not rounded.
        assertEquals("12", StringUtils.isEmptyParseInt("12.9"));
        assertEquals("0", StringUtils.isEmptyParseInt(""));
    }

    @Test
    public void splitSeparatesImagesByComma() {
        assertArrayEquals(new String[]{"https://a.example/1.jpg", "https://a.example/2.jpg"},
                StringUtils.split("https://a.example/1.jpg,https://a.example/2.jpg"));
        // A null input yields one empty element, not an empty array.
        assertArrayEquals(new String[]{""}, StringUtils.split(null));
    }
}
