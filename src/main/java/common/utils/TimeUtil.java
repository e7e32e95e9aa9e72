package common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。服务端时间为秒：formatData 取秒，getStringByFormat(long, ..) 取毫秒
 */
public class TimeUtil {
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    //发给服务端的 stime/etime
    public static final String dateFormatYMD2 = "yyyy-MM-dd";
    public static final String dateFormatYMD5 = "yyyy.MM.dd";
    public static final String dateFormatYMD8 = "yyyy/MM/dd";
    public static final String dateFormatYMDofChinese = "yyyy年MM月dd日";
    public static final String dateFormatMD = "MM-dd";
    public static final String dateFormatM_D = "MM月dd日";
    public static final String dateFormatMDofChinese = "MM月dd日";
    public static final String dateFormatMDHM = "MM-dd HH:mm";
    //月份后紧跟 "/"，调用方用 split("/")[0] 取月份
    public static final String dateFormatMDHM1 = "MM/dd HH:mm";

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * @param seconds Unix 秒
     */
    public static String formatData(String pattern, long seconds) {
        return getStringByFormat(seconds * 1000L, pattern);
    }

    /**
     * @param millis 毫秒
     */
    public static String getStringByFormat(long millis, String pattern) {
        return getStringByFormat(new Date(millis), pattern);
    }

    public static String getStringByFormat(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /**
     * @param dateTime "yyyy-MM-dd HH:mm:ss"；解析失败返回 ""
     */
    public static String getStringByFormat(String dateTime, String pattern) {
        Date date = getDateByFormat(dateTime, dateFormatYMDHMS);
        return date == null ? "" : getStringByFormat(date, pattern);
    }

    /**
     * 解析失败返回 null
     */
    public static Date getDateByFormat(String date, String pattern) {
        try {
            return format(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long getDatelongMills(String pattern, String date) {
        Date d = getDateByFormat(date, pattern);
        return d == null ? 0 : d.getTime();
    }

    /**
     * date（按 pattern）偏移 offset 个 calendarField 后按 pattern 输出
     */
    public static String getStringByOffset(String date, String pattern, int calendarField, int offset) {
        Date d = getDateByFormat(date, pattern);
        return d == null ? "" : getStringByOffset(d.getTime(), pattern, calendarField, offset);
    }

    public static String getStringByOffset(long millis, String pattern, int calendarField, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(calendarField, offset);
        return getStringByFormat(calendar.getTime(), pattern);
    }

    /**
     * 今天 0 点的毫秒数
     */
    public static long getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurrentDay2() {
        return getStringByFormat(new Date(), dateFormatYMDHMS);
    }

    /**
     * 今天 "yyyy-MM-dd"
     */
    public static String getDay() {
        return getStringByFormat(new Date(), dateFormatYMD);
    }

    /**
     * millis1 比 millis2 晚的天数
     */
    public static int getOffectDay(long millis1, long millis2) {
        return (int) ((millis1 - millis2) / DAY_MILLIS);
    }

    /**
     * date1 晚于 date2 返回 1，早于返回 -1，相同或无法解析返回 0
     */
    public static int compare_date2(String date1, String date2, String pattern) {
        Date d1 = getDateByFormat(date1, pattern);
        Date d2 = getDateByFormat(date2, pattern);
        return d1 == null || d2 == null ? 0 : d1.compareTo(d2);
    }

    /**
     * 剩余秒数 -> "1天02时03分04秒"（不足一天时没有"天"）
     */
    public static String converSecondToDay(long seconds) {
        long days = seconds / (24 * 3600);
        String time = String.format(Locale.US, "%02d时%02d分%02d秒", seconds % (24 * 3600) / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }

    /**
     * 星期几，如 ("2020-05-01", "yyyy-MM-dd", "周") -> "周五"。pattern 不含年份时按今年计算
     */
    public static String getWeekNumber(String date, String pattern, String prefix) {
        if (!pattern.contains("y")) {
            date = getStringByFormat(new Date(), "yyyy") + " " + date;
            pattern = "yyyy " + pattern;
        }
        Date d = getDateByFormat(date, pattern);
        if (d == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return prefix + "日一二三四五六".charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    public static String getWeekNumberNomal(String date, String pattern, String prefix) {
        return getWeekNumber(date, pattern, prefix);
    }
}
