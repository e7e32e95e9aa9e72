package common.utils;

import java.util.regex.Pattern;

/**
 * 手机号、银行卡校验
 */
public class CommonUtils {
    /**
     * Eleven digits: a 1, then 3 to 9, then nine more.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static Pattern getPhonePattern() {
        return PHONE;
    }

    /**
     * 银行卡号 Luhn 校验
     */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        // Walks from the rightmost digit. Every second digit is doubled and reduced by 9 when
        // above 9, so 7 becomes 14 and then 5. The number passes when the total is a multiple of
        // 10.
        for (int i = 0; i < cardNo.length(); i++) {
            int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
