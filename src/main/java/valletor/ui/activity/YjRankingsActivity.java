/*
 * Hosts a YaoJinRankingFragment in R.id.container under a top bar, gives it the ygid from the
 * intent and hands the tab bar to YaojinRankingFragmentDialog.initTypeTab, so tab positions 0 and
 * 1 become the fragment's type.
 */
package valletor.ui.activity;

import android.content.Context;
import android.view.View;

import com.valletor.R;

import common.base.BaseActivity;
import common.widget.TopBar;

import valletor.ui.fragment.YaoJinRankingFragment;
import valletor.ui.fragment.YaojinRankingFragmentDialog;

/**
 * 摇金排行榜 over all goods: the "TAG_NAME" extra is the ygid sent (-1 for all).
 */
public class YjRankingsActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_yj_rankings;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    public void initView() {
        TopBar topbar = findViewById(R.id.topbar);
        topbar.setLeftIcon(R.mipmap.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("摇金排行榜");
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up first and added only when absent; adding it again would stack a second copy.
        YaoJinRankingFragment fragment = (YaoJinRankingFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = YaoJinRankingFragment.newInstance();
        }
        // ygid is set on both new and restored instances, so a restored fragment also gets the
        // value.
        fragment.setYgid(getIntent().getIntExtra("TAG_NAME", -1));
        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
        // The tab listener holds this fragment instance, so it must be the one in the container.
        YaojinRankingFragmentDialog.initTypeTab(findViewById(R.id.tab), fragment);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
