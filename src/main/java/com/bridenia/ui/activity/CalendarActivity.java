/*
 * Hosts a sliding calendar inside a frame layout and returns the tapped day to the caller.
 * initView builds the calendar with select type 3 when the "TAG_TYPE" extra is 0, and select type
 * 0 otherwise. On a day tap it puts the day's string form under TAG_SELECT and finishes with
 * result code 3001. onDestroy releases the calendar view.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bridenia.R;
import com.zidian.slidingcalendar.bean.DateInfoBean;
import com.zidian.slidingcalendar.view.SlidingCalendarView;

import common.base.BaseActivity;
import common.widget.TopBar;

/**
 *   @desc:  日历
 */
public class CalendarActivity extends BaseActivity {

    /**
     * Extra key under which the chosen date string is returned.
     */
    public final static String TAG_SELECT = "select_result";

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.calendar_framlayout)
    FrameLayout frameLayout;
    /**
     * Built in code rather than bound from the layout, so it is created in initView and may be
     * null in onDestroy.
     */
    SlidingCalendarView scv;


    @Override
    public void initView() {
        initToBar();
        int type= getIntent().getIntExtra("TAG_TYPE",-1);
        int selectType= 0;
        if (type==0){
            selectType= 3;
        }

        scv= new SlidingCalendarView(mContext)
                .setShowWeek(true)
                .setType(selectType)
                .create();
        frameLayout.addView(scv);

        scv.setListener(new SlidingCalendarView.OnClickDayListener() {
            @Override
            public void onClickDay(DateInfoBean dateInfoBean) {
                // A null day is ignored, and the calendar stays open.
                if (dateInfoBean==null){
                    return;
                }
                //        设置结果   确定返回
                Intent intent=getIntent();
                // The launching intent is reused, so its original extras, such as "TAG_TYPE", go
                // back to the caller along with the date.
                intent.putExtra(TAG_SELECT,dateInfoBean.dateToString());
                setResult(3001,intent);
                finish();
            }
        });

    }

    private void initToBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("选择日期");
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the calendar view was never created.
        if (scv!=null) {
            scv.onDestroy();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public int bindLayout() {
        return R.layout.act_calendar;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }
}
