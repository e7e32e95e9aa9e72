/*
 * Shows the order lists in three tabs over a pager whose swiping is turned off, with a start–end
 * date range bar on top. initView builds the date defaults, listeners, the child list fragments,
 * the tab strip and the pager, in that order, because the tab and pager setup read the fragments
 * list. Tab clicks and page changes each move the other, so tab and page stay in step. A date
 * picked in CalendarActivity comes back through onActivityResult and is checked by compareDate. A
 * valid range refreshes every child list, as does an OrderListRefreshAllEvent when the host is
 * MainActivity.
 */
package com.bridenia.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bridenia.R;
import com.bridenia.event.OrderListRefreshAllEvent;
import com.bridenia.ui.activity.CalendarActivity;
import com.bridenia.ui.activity.GoodsOrderListActivity;
import com.bridenia.ui.activity.MainActivity;
import com.bridenia.widget.CustomViewPager;

import common.base.BaseFragment;
import common.utils.TimeUtil;
import common.utils.ToastUtils;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import valletor.widget.TabEntity;

public class GoodsOrderListOuterFragment extends BaseFragment {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.stv_time)
    SuperTextView stvTime;

    /**
     * Holds the child list fragments in the same index order as tabNames. The pager adapter and
     * both refresh paths read this list by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    String[] tabNames = {"待发货", "已取消", "已完成"};
    /**
     * Both bounds are kept as strings in TimeUtil.dateFormatYMD2 form. compareDate parses them in
     * that form.
     */
    private String startTime = "";
    private String endTime = "";

    public String getStartTime(){
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public static GoodsOrderListOuterFragment newInstance() {
        GoodsOrderListOuterFragment fragment = new GoodsOrderListOuterFragment();
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_goods_order_list_outer;
    }

    @Override
    protected void initView() {
        // The range starts 30 days before the current day and ends today.
        startTime = TimeUtil.getStringByOffset(TimeUtil.getCurrentDay(),TimeUtil.dateFormatYMD2,Calendar.DAY_OF_MONTH,-30);
        endTime = TimeUtil.getStringByFormat(new Date(), TimeUtil.dateFormatYMD2);
        stvTime.setLeftString(startTime);
        stvTime.setRightString(endTime);
        initListener();
        // This registration is paired with the unregister in onDestroy, so events stop once the
        // fragment is destroyed.
        EventBus.getDefault().register(this);
        initToBar();
        initFragments();
        initTab();
        initVp();
        // The range bar starts hidden because tab 0 is shown first, and selecting tab 0 hides it.
        stvTime.setVisibility(View.GONE);
    }

    /**
     * Request code 0 edits the start date and 1 edits the end date. onActivityResult tells them
     * apart by these codes.
     */
    private void initListener() {
        stvTime.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CalendarActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        stvTime.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CalendarActivity.class);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initToBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes only the GoodsOrderListActivity host. With any other host the icon
                // is made invisible below, so it cannot be tapped.
                if(getActivity() instanceof GoodsOrderListActivity){
                    if(getActivity() != null){
                        getActivity().finish();
                    }
                }
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("智选订单");
        if(!(getActivity() instanceof GoodsOrderListActivity)){
            topbar.getLeftView().setVisibility(View.INVISIBLE);
        }
    }

    private void initTab() {
        if (fragments == null) {
            return;
        }
        if (tabNames == null) {
            return;
        }
        // Each tab entry gets its title and 0 for both other arguments. Its position matches the
        // fragment at the same index.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < tabNames.length; i++) {
            mTabEntities.add(new TabEntity(tabNames[i], 0, 0));
        }
        tab.setTabData(mTabEntities);
        tab.setOnTabSelectListener(getTabSelectListener());
    }


    private void initFragments() {

        GoodsOrderListFragment f1 = GoodsOrderListFragment.newInstance();
        GoodsOrderListFragment f2 = GoodsOrderListFragment.newInstance();
        GoodsOrderListFragment f3 = GoodsOrderListFragment.newInstance();


        // Types are set by index: tab 0 gets 3, tab 1 gets 2 and tab 2 gets 1.
        f1.setType(3);
        f2.setType(2);
        f3.setType(1);

        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);

    }

    /**
     * position must lie in 0..fragments.size()-1, otherwise get throws.
     */
    public void notifyFragmentUpdate(int position) {
        GoodsOrderListFragment fragment = (GoodsOrderListFragment) fragments.get(position);
        if (fragment != null) {
            fragment.onRefresh(null);
        }
    }

    /**
     * Runs on the main thread. It refreshes only when the host is MainActivity, so the same event
     * is ignored inside GoodsOrderListActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(OrderListRefreshAllEvent event) {
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                refreshData();
            }
        }
    }

    /**
     * Calls onRefresh(null) on every child in list order, skipping null entries.
     */
    private void refreshData() {
        for (int i = 0; i < fragments.size(); i++) {
            GoodsOrderListFragment fragment = (GoodsOrderListFragment) fragments.get(i);
            if (fragment != null) {
                fragment.onRefresh(null);
            }
        }
    }

    private void initVp() {
        viewPager.setScroll(false);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Keeps the list in step with the page actually attached, including restored ones.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(getViewPagerChangeListener());
        // The limit equals the page count, so every page is kept alive and refreshData reaches
        // fragments whose views are still attached.
        viewPager.setOffscreenPageLimit(fragments != null ? fragments.size() : 0);
    }


    private ViewPager.OnPageChangeListener getViewPagerChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip matched to the page, since the pager can move without a tab
                // click.
                tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    private OnTabSelectListener getTabSelectListener() {
        return new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                // Only tabs 1 and 2 show the date range bar.
                if(position == 0){
                    stvTime.setVisibility(View.GONE);
                }else{
                    stvTime.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
    }

    @Override
    protected void onRefreshData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3001 with non-null data is handled. Request code 0 updates the start
        // date and any other code updates the end date.
        if (resultCode == 3001) {
            if (data != null) {
                String time = data.getStringExtra("select_result");
                if(requestCode == 0){
                    // The new value is written first because compareDate reads the fields. It is
                    // restored if the range is rejected. A null or empty extra also fails
                    // compareDate and is rolled back, with no toast.
                    String oldStart = startTime;
                    startTime = time;
                    if(compareDate()){
                        // The label shows the picked day with " 00:00:00" appended and reformatted
                        // to TimeUtil.dateFormatYMD, while the field keeps the dateFormatYMD2
                        // form.
                        stvTime.setLeftString(TimeUtil.getStringByFormat(startTime+ " 00:00:00",TimeUtil.dateFormatYMD));
                    }else{
                        startTime = oldStart;
                    }
                }else{
                    String oldEnd = endTime;
                    endTime = time;
                    if(compareDate()){
                        stvTime.setRightString(TimeUtil.getStringByFormat(endTime+ " 00:00:00",TimeUtil.dateFormatYMD));
                    }else{
                        endTime = oldEnd;
                    }
                }
            }

        }
    }

    /**
     * Returns true and refreshes every list only when both bounds are non-empty and compare_date2
     * does not return 1. A return of 1 means the start is after the end and shows a toast. For
     * example, equal start and end give a result other than 1, so they are accepted.
     */
    private boolean compareDate() {
        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            int result = TimeUtil.compare_date2(startTime,endTime, TimeUtil.dateFormatYMD2);
            if (result != 1) {
                //刷新列表
                refreshData();
                return true;
            } else {
                ToastUtils.showToast(mContext, "开始时间不能大于结束时间");
            }
        }
        return false;
    }
}
