// Stand-in for Android-PickerView: date/time picker with one NumberPicker per shown field, kept inside the range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar start, end;
    private Calendar date;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar date, Calendar start, Calendar end) {
        super(context);
        this.listener = listener;
        this.type = type;
        this.labels = labels;
        this.date = (Calendar) (date == null ? Calendar.getInstance() : date).clone();
        this.start = start;
        this.end = end;
    }

    @Override
    protected void fill() {
        int[] max = {end == null ? 2100 : end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        int[] min = {start == null ? 1900 : start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            pickers[i] = addPicker(min[i], max[i], min[i]);
            pickers[i].setOnValueChangedListener((p, o, n) -> sync(true));
            TextView label = new TextView(context);
            // A null label array leaves the labels blank in this stub, whereas the library falls
            // back to its own year, month, day, hour, minute and second text.
            label.setText(labels == null ? "" : labels[i]);
            row.addView(label);
        }
        sync(false);
    }

    /** Reads the pickers into the date (when asked), keeps the day valid and the date within the range, shows it back. */
    private void sync(boolean read) {
        Calendar c = (Calendar) date.clone();
        if (read) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < 6; i++) {
                if (pickers[i] != null && i != 2) {
                    c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
                }
            }
            int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (start != null && c.before(start)) {
            c = (Calendar) start.clone();
        }
        if (end != null && c.after(end)) {
            c = (Calendar) end.clone();
        }
        date = c;
        if (pickers[2] != null) {
            pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                pickers[i].setValue(c.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        listener.onTimeSelect(date.getTime(), v);
    }
}
