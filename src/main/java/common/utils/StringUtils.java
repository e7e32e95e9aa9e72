package common.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.common.R;

/**
 * 服务端字段的空值处理
 */
public class StringUtils {

    public static String isEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String isEmptyReturnZero(String s) {
        return s == null || s.isEmpty() ? "0" : s;
    }

    /**
     * 金额取整数部分："5.00" -> "5"，空 -> "0"
     */
    public static String isEmptyParseInt(String s) {
        return s == null || s.isEmpty() ? "0" : String.valueOf((int) Double.parseDouble(s));
    }

    /**
     * 逗号分隔的图片列表；空值得到一个空串元素
     */
    public static String[] split(String s) {
        return isEmpty(s).split(",");
    }

    /**
     * 数额文字用主题红色显示
     */
    public static CharSequence formatString(Context context, String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_f00e33)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
