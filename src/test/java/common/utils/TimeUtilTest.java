/*
 * Exercises TimeUtil's formatting, parsing and date arithmetic with the default zone fixed to
 * Asia/Shanghai, so epoch values give the same wall-clock text on any machine. It covers inputs in
 * seconds and in milliseconds, reformatting date-time text, offsets across a month end, date
 * comparison, whole-day differences, countdown text and weekday names.
 */
package common.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TimeUtilTest {
    /**
     * Holds the JVM's own default zone so it can be restored after the class, leaving other test
     * classes unaffected.
     */
    private static TimeZone defaultZone;

    @BeforeClass
    public static void useChinaTime() {
        defaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @AfterClass
    public static void restoreTimeZone() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void formatDataTakesSecondsAndGetStringByFormatMilliseconds() {
        // formatData takes seconds and getStringByFormat takes milliseconds. Both give 08:00
        // because 1588291200 is midnight UTC on 2020-05-01, and Shanghai is eight hours ahead.
        assertEquals("2020-05-01 08:00:00", TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, 1588291200L));
        assertEquals("2020-05-01 08:00:00", TimeUtil.getStringByFormat(1588291200L * 1000L, TimeUtil.dateFormatYMDHMS));
    }

    @Test
    public void monthComesBeforeTheSlashInDateFormatMDHM1() {
        assertEquals("05", TimeUtil.formatData(TimeUtil.dateFormatMDHM1, 1588291200L).split("/")[0]);
    }

    @Test
    public void dateTimeTextIsReformattedAndUnparsableTextGivesEmpty() {
        assertEquals("2020年05月01日", TimeUtil.getStringByFormat("2020-05-01" + " 00:00:00", TimeUtil.dateFormatYMDofChinese));
        // Date-only text cannot be read as a date-time, and the result is an empty string rather
        // than an exception.
        assertEquals("", TimeUtil.getStringByFormat("2020-05-01", TimeUtil.dateFormatYMD));
    }

    @Test
    public void offsetCrossesMonthEnd() {
        // 2020 is a leap year, so the day before March 1 is February 29.
        assertEquals("2020-02-29", TimeUtil.getStringByOffset("2020-03-01", TimeUtil.dateFormatYMD2, Calendar.DAY_OF_MONTH, -1));
    }

    @Test
    public void compareDate2TellsLaterEarlierAndSame() {
        // The result is 1 when the first date is later, -1 when it is earlier and 0 when the two
        // are equal.
        assertEquals(1, TimeUtil.compare_date2("2020-05-02", "2020-05-01", TimeUtil.dateFormatYMD2));
        assertEquals(-1, TimeUtil.compare_date2("2020-04-30", "2020-05-01", TimeUtil.dateFormatYMD2));
        assertEquals(0, TimeUtil.compare_date2("2020-05-01", "2020-05-01", TimeUtil.dateFormatYMD2));
    }

    @Test
    public void offectDayCountsWholeDays() {
        long start = TimeUtil.getDateByFormat("2020-05-01", TimeUtil.dateFormatYMD).getTime();
        long end = TimeUtil.getDateByFormat("2020-05-08", TimeUtil.dateFormatYMD).getTime();
        // The result is start minus end in whole days, so a start seven days before the end gives
        // -7.
        assertEquals(-7, TimeUtil.getOffectDay(start, end));
    }

    @Test
    public void remainingSecondsShowDaysOnlyWhenThereAreAny() {
        // 86400 + 7200 + 180 + 4 = 93784 seconds. Hours, minutes and seconds are padded to two
        // digits, and the day part appears only when it is nonzero.
        assertEquals("1天02时03分04秒", TimeUtil.converSecondToDay(86400 + 2 * 3600 + 3 * 60 + 4));
        assertEquals("00时59分59秒", TimeUtil.converSecondToDay(3599));
    }

    @Test
    public void weekdayOfAFullDate() {
        assertEquals("周五", TimeUtil.getWeekNumber("2020-05-01", TimeUtil.dateFormatYMD2, "周"));
    }

    @Test
    public void weekdayOfAMonthDayIsTakenInTheCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), Calendar.MARCH, 1);
        // DAY_OF_WEEK counts from Sunday as 1, so index 0 of this string is Sunday's character.
        String expected = "周" + "日一二三四五六".charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1);
        // Month-day text carries no year, so the weekday depends on the current year; the expected
        // value above is worked out for that same year.
        assertEquals(expected, TimeUtil.getWeekNumberNomal("03月01日", TimeUtil.dateFormatM_D, "周"));
    }
}
