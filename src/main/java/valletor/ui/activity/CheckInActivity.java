/*
 * Runs a daily check-in screen. It asks a view model for the check-in status, draws a seven-day
 * streak track from the answer and lets the user check in once a day. doBusiness starts the first
 * status request, and the status observer redraws the screen through setUi. The check-in observer
 * answers a completed check-in by requesting the status again, so the track and totals refresh
 * through the same path. initView must fill the three view lists before setUi runs, because setUi
 * reaches the hexagons, connectors and day labels only by list index.
 */
package valletor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.valletor.R;

import common.base.BaseActivity;
import common.utils.ViewModelUtils;
import common.widget.TopBar;

import java.util.ArrayList;

import valletor.bean.CheckInfoBean;
import valletor.utils.SpanUtils;
import valletor.viewmodel.CheckInViewModel;

public class CheckInActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_checkIn_day)
    AppCompatTextView tvCheckInDay;
    @BindView(R.id.tv_checkIn_day_tips)
    AppCompatTextView tvCheckInDayTips;
    @BindView(R.id.tv_liubianxing1)
    AppCompatTextView tvLiubianxing1;
    @BindView(R.id.iv_hengxian1)
    AppCompatImageView ivHengxian1;
    @BindView(R.id.tv_liubianxing2)
    AppCompatTextView tvLiubianxing2;
    @BindView(R.id.iv_hengxian2)
    AppCompatImageView ivHengxian2;
    @BindView(R.id.tv_liubianxing3)
    AppCompatTextView tvLiubianxing3;
    @BindView(R.id.iv_hengxian3)
    AppCompatImageView ivHengxian3;
    @BindView(R.id.tv_liubianxing4)
    AppCompatTextView tvLiubianxing4;
    @BindView(R.id.iv_hengxian4)
    AppCompatImageView ivHengxian4;
    @BindView(R.id.tv_liubianxing5)
    AppCompatTextView tvLiubianxing5;
    @BindView(R.id.iv_hengxian5)
    AppCompatImageView ivHengxian5;
    @BindView(R.id.tv_liubianxing6)
    AppCompatTextView tvLiubianxing6;
    @BindView(R.id.iv_hengxian6)
    AppCompatImageView ivHengxian6;
    @BindView(R.id.tv_liubianxing7)
    AppCompatTextView tvLiubianxing7;
    @BindView(R.id.sbtn_checkIn)
    SuperButton sbtnCheckIn;
    @BindView(R.id.tv_current_bean)
    AppCompatTextView tvCurrentBean;
    @BindView(R.id.tv_day1)
    AppCompatTextView tvDay1;
    @BindView(R.id.tv_day2)
    AppCompatTextView tvDay2;
    @BindView(R.id.tv_day3)
    AppCompatTextView tvDay3;
    @BindView(R.id.tv_day4)
    AppCompatTextView tvDay4;
    @BindView(R.id.tv_day5)
    AppCompatTextView tvDay5;
    @BindView(R.id.tv_day6)
    AppCompatTextView tvDay6;
    @BindView(R.id.tv_day7)
    AppCompatTextView tvDay7;
    /**
     * doBusiness and the click handler use this without a null check, so they depend on
     * initViewModel having assigned it first.
     */
    private CheckInViewModel viewModel;

    /**
     * Seven hexagon labels in day order; index i is day i + 1 of the current cycle.
     */
    private ArrayList<AppCompatTextView> liu_textViews = new ArrayList<>();
    /**
     * Six connector images; entry i joins hexagon i to hexagon i + 1.
     */
    private ArrayList<AppCompatImageView> line_textViews = new ArrayList<>();
    /**
     * Seven day captions, matched by index to the hexagons.
     */
    private ArrayList<AppCompatTextView> day_textViews = new ArrayList<>();


    @Override
    public int bindLayout() {
        return R.layout.activity_check_in;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, CheckInViewModel.class, loadingDialog);
        viewModel.getCheckInfoMutableLiveData().observe(this, new Observer<CheckInfoBean>() {
            @Override
            public void onChanged(CheckInfoBean checkInfoBean) {
                setUi(checkInfoBean);
            }
        });
        viewModel.getCheckInMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // The payload string is ignored: a successful check-in only triggers a fresh
                // status load, and that result reaches setUi through the observer above.
                viewModel.checkInInfo();
            }
        });
    }

    private void setUi(CheckInfoBean checkInfoBean) {

        SpanUtils spanUtils = new SpanUtils()
                .append("已经连续签到")
                .append(checkInfoBean.getDays() + "")
                .setForegroundColor(Color.parseColor("#D80148"))
                .append("天");

        tvCheckInDay.setText(spanUtils.create());
        // getNext is formatted with %s, so the value prints through its string form whatever its
        // type.
        tvCheckInDayTips.setText(String.format("再连续签到%s天可获得额外奖励摇豆", checkInfoBean.getNext()));


        // getIs() == 1 means today's check-in is done, so the button is greyed and disabled to
        // block a second request. Any other value re-enables the button, which also restores it
        // after a refresh.
        if (checkInfoBean.getIs() == 1) {
            sbtnCheckIn.setShapeSolidColor(Color.parseColor("#aaaaaa"));
            sbtnCheckIn.setEnabled(false);
            sbtnCheckIn.setText("今天已签到");
        } else {
            sbtnCheckIn.setShapeSolidColor(Color.parseColor("#f00e33"));
            sbtnCheckIn.setEnabled(true);
            sbtnCheckIn.setText("签到");
        }
        // Called after the colour change so the button is redrawn with the new fill.
        sbtnCheckIn.setUseShape();

        // The loop runs over the server list's size, not over the seven views, so that list must
        // hold at most seven entries; a shorter list leaves the remaining labels unchanged.
        for (int i = 0; i < checkInfoBean.getList().size(); i++) {
            liu_textViews.get(i).setText(String.valueOf(checkInfoBean.getList().get(i).getBean()));
            day_textViews.get(i).setText(String.format("第%s天", checkInfoBean.getList().get(i).getDay()));
        }

        // Marks the days done in the current seven-day cycle. For example, days = 9 gives 9 % 7 =
        // 2: hexagons 0 and 1 and connector 0 turn red. days = 7 (or any positive multiple of 7)
        // checked in today marks the whole completed cycle.
        int doneDays = checkInfoBean.getDays() % 7;
        if (doneDays == 0 && checkInfoBean.getDays() > 0 && checkInfoBean.getIs() == 1) {
            doneDays = 7;
        }
        // A connector turns red only from the second done day on, because connector i - 1 joins
        // hexagon i - 1 to hexagon i; with doneDays = 3, connectors 0 and 1 change.
        for (int i = 0; i < doneDays; i++) {
            liu_textViews.get(i).setBackgroundResource(R.mipmap.yd_liubianxing_red);
            if (i > 0) {
                line_textViews.get(i - 1).setImageResource(R.mipmap.yd_hengxing_red);
            }
        }

        // This label's text is later handed to BeanActivity as its total, so the record screen
        // shows whatever was last drawn here.
        tvCurrentBean.setText(String.valueOf(checkInfoBean.getNow()));

    }

    @Override
    public void initView() {
        initToBar();

        // The adds follow the layout order, so list positions match the day numbers that setUi
        // uses.
        liu_textViews.add(tvLiubianxing1);
        liu_textViews.add(tvLiubianxing2);
        liu_textViews.add(tvLiubianxing3);
        liu_textViews.add(tvLiubianxing4);
        liu_textViews.add(tvLiubianxing5);
        liu_textViews.add(tvLiubianxing6);
        liu_textViews.add(tvLiubianxing7);

        line_textViews.add(ivHengxian1);
        line_textViews.add(ivHengxian2);
        line_textViews.add(ivHengxian3);
        line_textViews.add(ivHengxian4);
        line_textViews.add(ivHengxian5);
        line_textViews.add(ivHengxian6);

        day_textViews.add(tvDay1);
        day_textViews.add(tvDay2);
        day_textViews.add(tvDay3);
        day_textViews.add(tvDay4);
        day_textViews.add(tvDay5);
        day_textViews.add(tvDay6);
        day_textViews.add(tvDay7);


    }

    private void initToBar() {
        topbar.setLeftIcon(R.mipmap.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("每日签到赢摇豆");
    }

    @Override
    public void doBusiness(Context mContext) {
        // Sends the first status request; its result reaches setUi through the observer registered
        // in initViewModel.
        viewModel.checkInInfo();
    }


    @OnClick({R.id.sbtn_checkIn, R.id.tv_current_bean_look})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.sbtn_checkIn) {
            // Only sends the request; the screen refreshes when the check-in observer fires and
            // requests the status again.
            viewModel.checkIn();
        } else if (id == R.id.tv_current_bean_look) {
            Intent intent = new Intent(mContext, BeanActivity.class);
            // Passes whatever the label shows at that moment, so before the first status load it
            // is the layout's initial text.
            intent.putExtra("total_bean", tvCurrentBean.getText().toString());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the lists' references to the bound views once the activity is destroyed.
        liu_textViews.clear();
        line_textViews.clear();
        day_textViews.clear();
    }
}
