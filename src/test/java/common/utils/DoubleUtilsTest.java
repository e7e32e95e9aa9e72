/*
 * Checks that DoubleUtils does decimal arithmetic: sums and products are exact, division keeps ten
 * places, and rounding is half up.
 */
package common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DoubleUtilsTest {

    @Test
    public void addAndMulAreExactInDecimal() {
        // A delta of 0 demands exact equality; plain double 0.1 + 0.2 gives 0.30000000000000004.
        assertEquals(0.3, DoubleUtils.add(0.1, 0.2), 0);
        assertEquals(3.3, DoubleUtils.mul(1.1, 3), 0);
        assertEquals(6.15, DoubleUtils.intAdd(6, 0.15), 0);
    }

    @Test
    public void divKeepsTenDecimals() {
        assertEquals(3.3333333333, DoubleUtils.div(10, 3), 0);
    }

    @Test
    public void roundingIsHalfUpOnTheDecimalValue() {
        assertEquals(2.35, DoubleUtils.round(2.345, 2), 0);
        assertEquals(1.01, DoubleUtils.formatDouble(1.005), 0);
    }
}
