/*
 * Does each arithmetic operation in BigDecimal and converts the result back to double.
 */
package common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：用 BigDecimal 避免 double 的精度误差
 */
public class DoubleUtils {
    private static final int DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        // valueOf goes through the double's shortest decimal string, so 0.1 + 0.2 gives 0.3 rather
        // than 0.30000000000000004.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double intAdd(int v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 除法，保留 10 位小数（四舍五入）
     */
    public static double div(double v1, double v2) {
        // A zero divisor throws ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    public static double round(double v, int scale) {
        // Rounds HALF_UP on the decimal string, so 2.345 at scale 2 gives 2.35.
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 保留两位小数（四舍五入）
     */
    public static double formatDouble(double d) {
        return round(d, 2);
    }
}
