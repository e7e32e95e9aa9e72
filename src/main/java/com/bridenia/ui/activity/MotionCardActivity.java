/*
 * Shows a screen whose top-bar title comes from the launch intent: getLaunchIntent stores the
 * title and initView reads it back.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.bridenia.R;

import common.base.BaseActivity;
import common.widget.TopBar;

public class MotionCardActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    public static Intent getLaunchIntent(Context context, String title) {
        Intent i = new Intent(context, MotionCardActivity.class);
        i.putExtra("TAG_TITLE", title);
        return i;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_motion_card;
    }

    @Override
    public void initView() {
        // The key must match the one written in getLaunchIntent, or the title is null.
        String title = getIntent().getStringExtra("TAG_TITLE");
        topbar.setCenterText(title);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
