/*
 * Shows one play-rule entry that arrives as JSON. initView parses the "json" extra into a
 * DataBean, fills in the title, the formatted ctime and the content, and puts the title in the top
 * bar as well. getLaunchIntent builds a bare intent, so the caller has to add the "json" string
 * before starting it.
 */
package valletor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valletor.R;

import common.base.BaseActivity;
import common.utils.TimeUtil;
import common.widget.TopBar;

import valletor.bean.PlayRuleDetailBean;

/**
 * 玩法详情
 */
public class PlayRuleDetailActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private Gson gson;

    public static Intent getLaunchIntent(Context context){
        return new Intent(context,PlayRuleDetailActivity.class);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_play_rule_detail;
    }

    @Override
    public void initView() {
        // The top bar is set up before the extra is read, so its icon and colours are ready before
        // the title is set.
        gson=new Gson();
        initTopBar();
        Intent intent=getIntent();
        // Gson returns null for a null string, so without this extra dataBean is null and the
        // calls below throw.
        String json=intent.getStringExtra("json");
        PlayRuleDetailBean.DataBeanX.DataBean dataBean=gson.fromJson(json,PlayRuleDetailBean.DataBeanX.DataBean.class);
        tvTitle.setText(dataBean.getTitle());
        tvTime.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMS,dataBean.getCtime()));
        tvContent.setText(dataBean.getContent());
        topbar.setCenterText(dataBean.getTitle());

    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_ff7458;
    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon closes only this screen.
                PlayRuleDetailActivity.this.finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setRightTextColor(R.color.white);
    }

    @Override
    public void doBusiness(Context context) {

    }
}
