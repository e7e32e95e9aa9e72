/*
 * Shows a screen with a top bar, a tab strip and a ViewPager holding three WitVermicelliFragment
 * pages, created with the arguments 1, 2 and 3. initView sets up the bar, creates the shared Gson,
 * starts the spread-count request, then builds the fragments, the tab data and the pager. Two
 * listeners keep tab and page selection in step in both directions. The tabs first show fixed
 * labels from getTabNames. When the request returns code 200 with data, the tab data is replaced
 * by the same three labels, each followed by a count and a unit.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.MySpareadListBean;
import com.bridenia.bean.RequestSpread;
import com.bridenia.ui.fragment.WitVermicelliFragment;
import com.bridenia.utils.ConfigUtils;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

import valletor.widget.TabEntity;

public class WitVermicelliActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled by initTab from getTabNames. The response callback builds its own local array of the
     * same name and does not touch this field.
     */
    private String[] tabNames;

    /**
     * Filled once by initFragments. The list order is the page order, so page 0 holds the fragment
     * made with argument 1.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private Gson gson;

    /**
     * Builds an explicit intent for this screen with no extras.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, WitVermicelliActivity.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_wit_vermicelli;
    }

    @Override
    public void initView() {
        initToBar();
        // Gson must exist before the request starts, because the response callback uses this same
        // instance to re-map the data.
        gson = new Gson();
        getMySpreadList();
        // Fragments must be in the list before initVp, because the adapter count and the offscreen
        // limit read the list size.
        initFragments();
        initTab();
        initVp();
    }


    private void initToBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        // ConfigUtils.isZXG() picks one of two fixed titles.
        topbar.setCenterText(ConfigUtils.isZXG() ?"智选粉丝":"摇购粉丝");
    }

    @Override
    public void doBusiness(Context context) {

    }

    /**
     * 创建tab
     */
    private void initTab() {
        if (fragments == null) {
            return;
        }
        tabNames = getTabNames();
        if (tabNames == null) {
            return;
        }

        // Adds one entry per name, in order, so tab i lines up with page i through the two
        // selection listeners.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < tabNames.length; i++) {
            tabs.add(new TabEntity(tabNames[i], 0, 0));
        }
        tab.setTabData(tabs);

        tab.setOnTabSelectListener(getTabSelectListener());
    }

    private void initFragments() {
        WitVermicelliFragment personalInformation = WitVermicelliFragment.newInstance(1);
        WitVermicelliFragment personalAssets = WitVermicelliFragment.newInstance(2);
        WitVermicelliFragment bindBank = WitVermicelliFragment.newInstance(3);
        fragments.add(personalInformation);
        fragments.add(personalAssets);
        fragments.add(bindBank);
    }

    /**
     * 创建vp
     */
    private void initVp() {
        //设置适配器
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // With the three fragments from initFragments, this gives 3.
                return fragments == null ? 0 : fragments.size();
            }
        });
        //设置滑动监听
        viewPager.addOnPageChangeListener(getViewPagerChangeListener());
        //设置缓存数量
        viewPager.setOffscreenPageLimit(fragments == null ? 0 : fragments.size());

    }

    /**
     * Protected so that a subclass can change the labels. Tab i selects page i, so the labels
     * should stay in the same order as the fragments.
     */
    protected String[] getTabNames() {
        return new String[]{"直推", "间推", "付费用户"};
    }

    //-------------------------------------------------------------------- Listener of ViewPager --------------------------------------------------------------------
    /**
     * 滑动监听
     */
    private ViewPager.OnPageChangeListener getViewPagerChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moving the pager by swipe also moves the tab highlight.
                tab.setCurrentTab(position);
            }
        };
    }

    //-------------------------------------------------------------------- Listener of TabLayout --------------------------------------------------------------------
    /**
     * tab 选择监听
     */
    private OnTabSelectListener getTabSelectListener() {
        return new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager to the matching page. Reselecting the current
                // tab does nothing.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        };
    }

    /**
     * 代理推广数量
     */
    private void getMySpreadList() {
        // Asks for the first page of type-1 spread data with the stored token. Only the three
        // counts in the reply are used.
        RequestSpread requestSpread = new RequestSpread();
        requestSpread.setToken(getToken());
        requestSpread.setType(1);
        requestSpread.setPage(1);
        RequestManager.getInstance().UserSpread(mContext, "https://app.mall.example/index.php/index/User/spread", requestSpread, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int what, Object response) {
                // Loading is closed on every success callback, before the response code is
                // checked.
                WitVermicelliActivity.this.closeLoading();
                BaseObtain ob = (BaseObtain) response;
                // Only code 200 updates the tabs. Any other code leaves the fixed labels in place.
                switch (what) {
                    case 200://正常
                        Object data = ob.getData();
                        // Serialising the generic data back to JSON and parsing it again turns it
                        // into a typed MySpareadListBean. Gson writes a null value as the text
                        // "null", which parses back to null, so the null check below also covers
                        // missing data.
                        String s = gson.toJson(data);
                        if (!TextUtils.isEmpty(s)) {
                            MySpareadListBean mySpreadList = gson.fromJson(s, MySpareadListBean.class);
                            if (mySpreadList != null) {
                                int one = mySpreadList.getOne();
                                int two = mySpreadList.getTwo();
                                int center = mySpreadList.getCenter();
                                // Appends each count and a unit to the fixed labels. For example,
                                // one=5, two=2 and center=0 give the three labels followed by
                                // "5人", "2人" and "0人".
                                String[] tabNames = {"直推" + one + "人", "间推" + two + "人", "付费用户" + center + "人"};
                                ArrayList<CustomTabEntity> tabs = new ArrayList<>();
                                for (int i = 0; i < tabNames.length; i++) {
                                    tabs.add(new TabEntity(tabNames[i], 0, 0));
                                }
                                // Replaces the labels of the three existing tabs; the tab count
                                // stays at three.
                                tab.setTabData(tabs);
                            }

                        }
                        break;
                }
            }

            // Failures are ignored, so the tabs keep their fixed labels.
            @Override
            public void onResponseError(Throwable e) {}
        });
    }
}
