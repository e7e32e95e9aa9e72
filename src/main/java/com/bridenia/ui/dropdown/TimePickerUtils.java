/*
 * Opens a date-only picker dialog with a fixed upper bound. The initial selection and the lower
 * bound can come from strings in TimeUtil's dateFormatYMD2 pattern. The caller's listener receives
 * the chosen date.
 */
package com.bridenia.ui.dropdown;

import android.content.Context;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import common.utils.TimeUtil;

import java.util.Calendar;

public class TimePickerUtils {
    public static void showTimePicker(Context mContext, String loadDate, String starDate, OnTimeSelectListener onTimeSelectListener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar estartDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // A null or empty starting date falls back to a fixed lower bound. Calendar months are
        // zero-based, so the month argument 0 means the first month of that year.
        if (!TextUtils.isEmpty(starDate)) {
            estartDate.setTime(TimeUtil.getDateByFormat(starDate,TimeUtil.dateFormatYMD2));
        }else {
            estartDate.set(2019, 0, 23);
        }
        // With no loadDate, the picker opens on the current moment.
        if (!TextUtils.isEmpty(loadDate)) {
            selectedDate.setTime(TimeUtil.getDateByFormat(loadDate, TimeUtil.dateFormatYMD2));
        }
        estartDate.set(estartDate.get(Calendar.YEAR),estartDate.get(Calendar.MONTH),estartDate.get(Calendar.DAY_OF_MONTH),estartDate.get(Calendar.HOUR_OF_DAY), estartDate.get(Calendar.MINUTE));
        // Month 11 is the last month of the year, because months are zero-based.
        endDate.set(2028, 11, 31);
        // The type flags turn on only the year, month and day columns, and the six labels line up
        // with those flags.
        new TimePickerBuilder(mContext, onTimeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDate(selectedDate)
                .setRangDate(estartDate, endDate)
                .build()
                .show();
    }
}
