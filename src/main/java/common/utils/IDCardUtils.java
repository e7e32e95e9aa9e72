/*
 * Validates an ID number in stages: its shape, a two-digit region prefix, a birth date, and for 18
 * characters a weighted check character. Each stage returns false on the first failure.
 */
package common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 居民身份证号码校验（18 位与旧 15 位）
 */
public class IDCardUtils {
    /**
     * Commas at both ends let a lookup wrapped in commas match only a whole two-digit entry.
     */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Checks the province code, the birth date (not later than today, not before 1900) and, for
     * 18 digits, the check digit. A birth date that is no calendar date throws ParseException.
     */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        // Fifteen digits, or seventeen digits followed by a digit or an X in either case.
        if (idCard == null || !idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return false;
        }
        if (!PROVINCES.contains("," + idCard.substring(0, 2) + ",")) {
            return false;
        }
        // A 15-digit number holds a two-digit year at positions 6 to 11, which gets "19" in front.
        // An 18-digit number holds the full date at positions 6 to 13.
        String birth = idCard.length() == 15 ? "19" + idCard.substring(6, 12) : idCard.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them into March.
        format.setLenient(false);
        Date birthday = format.parse(birth);
        Calendar earliest = Calendar.getInstance();
        earliest.set(1900, Calendar.JANUARY, 1);
        if (birthday.after(new Date()) || birthday.before(earliest.getTime())) {
            return false;
        }
        if (idCard.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits modulo 11 indexes the check characters. A
        // remainder of 2 requires X, matched case-insensitively.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }
}
