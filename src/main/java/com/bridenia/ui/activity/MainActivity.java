/*
 * Hosts the main tabbed screen: a pager that cannot be swiped, whose page list and tab indicator
 * both depend on the stored VIP level and on ConfigUtils flags, with tab views removed to follow
 * the same branches. If a page holding MyFragment or YgOrderOuterFragment is selected while not
 * logged in, the login route opens, and resuming while logged out jumps back to page 0. On
 * start-up it reads stored push entries as JSON and raises a local notification for each
 * qualifying one, at most once per stored key. Back must be pressed twice within four seconds to
 * exit.
 */
package com.bridenia.ui.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.bridenia.R;
import com.bridenia.bean.PushBean;
import com.bridenia.ui.fragment.MyFragment;
import com.bridenia.ui.fragment.StoreFragment;
import com.bridenia.ui.fragment.ValleTorFragment;
import com.bridenia.utils.ConfigUtils;
import com.bridenia.utils.TaoBaoUtils;
import com.bridenia.widget.AlphaTabsIndicator;
import com.bridenia.widget.CustomViewPager;
import com.zhpan.bannerview.adapter.OnPageChangeListenerAdapter;

import common.api.AppManager;
import common.base.BaseActivity;
import common.utils.LogUtil;
import common.utils.NotifyUtil;
import common.utils.SPUtils;
import common.utils.TimeUtil;
import common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import valletor.adapter.FragmentViewPagerAdapter;
import valletor.ui.fragment.YgOrderOuterFragment;

public class MainActivity extends BaseActivity {

    /**
     * Pages in pager order, cleared and rebuilt on each initView call.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast. 0 means there has been none yet.
     */
    private long exitTime = 0;
    private CustomViewPager viewPager;
    private AlphaTabsIndicator alphaIndicator;
    private NotifyUtil currentNotify;
    /**
     * Every notification intent uses this same request code. With FLAG_UPDATE_CURRENT they
     * therefore share one PendingIntent, whose contents are replaced each time.
     */
    int requestCode = 1;

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // -1 when no level has been stored. Only the value 1 selects the single-page layout.
        int vipLevel = SPUtils.getInt(mContext, "TAG_VIP_LEVEL", -1);
        ImmersionBar.with(this)
                .reset()
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();

        // Cleared first so that a repeated initView does not append the pages twice.
        fragments.clear();
        StoreFragment storeFragment = StoreFragment.newInstance();
        ValleTorFragment valleTorFragment = ValleTorFragment.newInstance();
        YgOrderOuterFragment ygOrderFragment = YgOrderOuterFragment.newInstance();
        MyFragment myFragment = MyFragment.newInstance();
        // If vipLevel is not 1 and neither ConfigUtils flag is set, the list stays empty and the
        // pager has no pages.
        if(vipLevel == 1 ){
            fragments.add(myFragment);
        }else if(ConfigUtils.isZXG()){
            fragments.add(storeFragment);
            fragments.add(valleTorFragment);
            fragments.add(myFragment);
        }else if(ConfigUtils.isYYG()){
            fragments.add(storeFragment);
            fragments.add(ygOrderFragment);
            fragments.add(myFragment);
        }
        alphaIndicator = (AlphaTabsIndicator) findViewById(R.id.alphaIndicator);

        // These branches follow the same order as the page branches above. With vipLevel 1, each
        // removeViewAt(0) shifts the remaining views down, so three calls drop the first three tab
        // views.
        if(vipLevel == 1){
            alphaIndicator.removeViewAt(0);
            alphaIndicator.removeViewAt(0);
            alphaIndicator.removeViewAt(0);
        }else if(ConfigUtils.isZXG()){
            alphaIndicator.removeViewAt(2);
        }else if(ConfigUtils.isYYG()){
            alphaIndicator.removeViewAt(0);
        }

        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), viewPager, fragments));
        alphaIndicator.setViewPager(viewPager);
        viewPager.setScroll(false);//禁止滑动
        viewPager.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                // The page is still selected. A login screen is only opened on top of it when
                // TAG_ISLOGIN is false.
                if (fragments.get(position) instanceof MyFragment || fragments.get(position) instanceof YgOrderOuterFragment) {
                    if (!SPUtils.getBoolean(mContext, "TAG_ISLOGIN", false)) {
                        ARouter.getInstance().
                                build("/app/LoginActivity")
                                .navigation();
                    }
                }
                super.onPageSelected(position);
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        checkPermissions();
        // Gson returns null for the empty default string, and setPush treats null as no pushes.
        String jsonNotify = SPUtils.getString(mContext, "TAG_JSON_NOTIFY", "");
        Gson gson = new Gson();
        List<PushBean> pushData = gson.fromJson(jsonNotify, new TypeToken<List<PushBean>>() {
        }.getType());
        setPush(pushData);
    }

    private void setPush(List<PushBean> pushData) {
        if (pushData == null) {
            LogUtil.d(TAG, "pushData=暂无推送");
            return;
        }
        for (int i = 0; i < pushData.size(); i++) {
            // getTime() is in seconds. Multiplying by 1000L in long arithmetic gives milliseconds
            // without int overflow.
            long time = pushData.get(i).getTime() * 1000L;
            String dateFormatYMD2 = TimeUtil.getStringByFormat(time, TimeUtil.dateFormatYMD2);
            //取账单日前一天
            String stringTime = TimeUtil.getStringByOffset(dateFormatYMD2, TimeUtil.dateFormatYMD2, Calendar.DAY_OF_MONTH, -1);
            LogUtil.d("date", "账单日前一天 stringtime=" + stringTime);
            // The push time is compared with the millisecond value parsed from the previous-day
            // string.
            long datelongMills = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD2, stringTime);

            // A push notifies only if its time is at or after that value and not later than now. A
            // push dated in the future waits for a later launch.
            if (time >= datelongMills) {
                if (time <= System.currentTimeMillis()) {
                    notify_normal_singLine(pushData, i);
                }
            }
        }
    }

    /**
     * 普通通知
     */
    private void notify_normal_singLine(List<PushBean> pushData, int position) {
        // The key joins the push time with TimeUtil.getDay(), so a push that already notified
        // under the same day value is skipped. The flag is written only after the notification is
        // shown.
        if (SPUtils.getBoolean(mContext, "notify" + pushData.get(position).getTime() +
                TimeUtil.getDay(), false)) return;
        PushBean pushBean = pushData.get(position);
        Intent mIntent = new Intent(mContext, MainActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, requestCode, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String title = getString(R.string.appName);
        String number = pushBean.getContent();
        NotifyUtil notify = new NotifyUtil(mContext, position);
        notify.notify_normal_singline(mPendingIntent, R.mipmap.ic_logo, "您有一条新通知", title, number, true, true, true);
        currentNotify = notify;
        SPUtils.putBoolean(mContext, "notify" + pushData.get(position).getTime() + TimeUtil.getDay(), true);
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at t shows the toast and stores t. A second press at t+3000
        // exits, while a press at t+5000 shows the toast again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 4000) {
            ToastUtils.showToast(mContext, getString(R.string.more_exit_app));
            exitTime = System.currentTimeMillis();
        } else {
            // Logs out through TaoBaoUtils before AppManager ends the app.
            TaoBaoUtils.logout();
            AppManager.getAppManager().AppExit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes with no login, for example after leaving the login screen
        // without signing in, the pager goes back to page 0 and the indicator is reset.
        boolean login = SPUtils.getBoolean(mContext, "TAG_ISLOGIN", false);
        if (!login) {
            viewPager.setCurrentItem(0);
            alphaIndicator.reset();
        }
    }
}
