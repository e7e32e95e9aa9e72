// Stand-in for SlidingCalendar: a picked day.
package com.zidian.slidingcalendar.bean;

import java.util.Locale;

public class DateInfoBean {
    private final int year, month, day;

    public DateInfoBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** e.g. "2020-05-01" (month counted from 1). */
    public String dateToString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
