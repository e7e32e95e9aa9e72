/*
 * Shows one notice in full, taken from a JSON string in the launching intent rather than from a
 * new request. initView sets up the top bar, parses the extra named json into a DataBean, and
 * writes its title, formatted creation time and content into three text views.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.bean.SystemNoticeListBean;

import common.base.BaseActivity;
import common.utils.TimeUtil;
import common.widget.TopBar;

public class SystemNoticeDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private Gson gson;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SystemNoticeDetailActivity.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_system_notice_detail;
    }

    @Override
    public void initView() {
        gson = new Gson();
        initTopBar();

        // getLaunchIntent adds no extras, so the caller must put the serialized notice under the
        // key json before starting this screen.
        String json = getIntent().getStringExtra("json");

        SystemNoticeListBean.DataBeanX.DataBean data
                = gson.fromJson(json, SystemNoticeListBean.DataBeanX.DataBean.class);

        tvTitle.setText(data.getTitle());
        // ctime is formatted with TimeUtil's dateFormatYMDHMS pattern before display.
        tvTime.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, data.getCtime()));
        tvContent.setText(data.getContent());
    }

    @Override
    public void doBusiness(Context context) {

    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setRightTextColor(R.color.white);
        topbar.setCenterText(getString(R.string.mine_gonggao_detail));
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_ff7458;
    }
}
