// Stand-in for SlidingCalendar: a month calendar with previous/next month buttons; a tap on a day reports it.
// Type 0 offers the days up to today, type 3 the days from today on.
package com.zidian.slidingcalendar.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zidian.slidingcalendar.bean.DateInfoBean;

import java.util.Calendar;

public class SlidingCalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Calendar month = Calendar.getInstance();
    private final Calendar today = Calendar.getInstance();
    private final TextView title;
    private final GridLayout grid;
    private boolean showWeek;
    private int type;
    private OnClickDayListener listener;

    public SlidingCalendarView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout bar = new LinearLayout(context);
        Button prev = new Button(context);
        prev.setText("上个月");
        prev.setOnClickListener(v -> move(-1));
        Button next = new Button(context);
        next.setText("下个月");
        next.setOnClickListener(v -> move(1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        bar.addView(prev);
        bar.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        bar.addView(next);
        addView(bar);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
    }

    public SlidingCalendarView setShowWeek(boolean showWeek) {
        this.showWeek = showWeek;
        return this;
    }

    public SlidingCalendarView setType(int type) {
        this.type = type;
        return this;
    }

    public SlidingCalendarView create() {
        move(0);
        return this;
    }

    public void setListener(OnClickDayListener listener) {
        this.listener = listener;
    }

    public void onDestroy() {
        listener = null;
    }

    private void move(int months) {
        month.add(Calendar.MONTH, months);
        final int y = month.get(Calendar.YEAR), m = month.get(Calendar.MONTH);
        title.setText(y + "年" + (m + 1) + "月");
        grid.removeAllViews();
        if (showWeek) {
            for (String w : WEEK) {
                cell(w);
            }
        }
        for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            cell("");
        }
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            final int day = d;
            TextView cell = cell(String.valueOf(d));
            Calendar c = Calendar.getInstance();
            c.set(y, m, d);
            int diff = Integer.compare(c.get(Calendar.YEAR) * 400 + c.get(Calendar.DAY_OF_YEAR),
                    today.get(Calendar.YEAR) * 400 + today.get(Calendar.DAY_OF_YEAR));
            if (type == 3 ? diff < 0 : diff > 0) {
                cell.setTextColor(0xFFBBBBBB);
            } else {
                cell.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClickDay(new DateInfoBean(y, m + 1, day));
                    }
                });
            }
        }
    }

    private TextView cell(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 24, 0, 24);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        lp.width = 0;
        grid.addView(t, lp);
        return t;
    }

    public interface OnClickDayListener {
        void onClickDay(DateInfoBean dateInfoBean);
    }
}
