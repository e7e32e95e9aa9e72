/*
 * Checks that the build's flavour helpers match its generated settings: package type 1 makes isZXG
 * true, isYYG false and getType "1".
 */
package com.bridenia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConfigUtilsTest {

    @Test
    public void packageTypeOneIsTheZxgFlavourOnly() {
        // BuildConfig: PACKAGE_TYPE = 1, APPLICATION_ID = "com.zxg"
        assertTrue(ConfigUtils.isZXG());
        assertFalse(ConfigUtils.isYYG());
        assertEquals("1", ConfigUtils.getType());
    }
}
