package valletor.ui.fragment;

import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valletor.R;

import java.util.ArrayList;

import me.shaohui.bottomdialog.BaseBottomDialog;

import valletor.widget.TabEntity;

/**
 * 摇金排行榜 of one goods: a YaoJinRankingFragment that reads the ygid from here, with 日榜 / 月榜
 * tabs.
 */
public class YaojinRankingFragmentDialog extends BaseBottomDialog {
    private int ygid;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_yaojin_ranking;
    }

    @Override
    public void bindView(View v) {
        YaoJinRankingFragment fragment = YaoJinRankingFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        initTypeTab(v.findViewById(R.id.tab), fragment);
    }

    /**
     * Tab 0 is the daily list and tab 1 the monthly one; the position is the request's type.
     */
    public static void initTypeTab(CommonTabLayout tab, final YaoJinRankingFragment fragment) {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("日榜", 0, 0));
        tabs.add(new TabEntity("月榜", 0, 0));
        tab.setTabData(tabs);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                fragment.setType(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public int getYgid() {
        return ygid;
    }

    public void setYgid(int ygid) {
        this.ygid = ygid;
    }
}
