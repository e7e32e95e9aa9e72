/*
 * Takes two numbers, wait and principal, fills them in from intent extras and asks the server for
 * a matching goods combination. A load runs when the screen opens and again each time stv_choose
 * is tapped. A successful load records the inputs and the JSON data, splits the goods into pages
 * of six, rebuilds list and mFragments, installs a new pager adapter and selects page 0. The
 * banner and the pager of FilterGoodsFragment show the same pages and move together. The pay
 * button then passes the recorded values to the order screen.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.GoodsFilterBean;
import com.bridenia.ui.adapter.GoodsFilterViewHolder;
import com.bridenia.ui.fragment.FilterGoodsFragment;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.LogUtil;
import common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterGoodsActivity extends BaseActivity {
    /**
     * Filled in by the binding class when the layout is bound, and set back to null by its unbind.
     */
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.edt_input_left)
    AppCompatEditText edtInputLeft;
    @BindView(R.id.edt_input_right)
    AppCompatEditText edtInputRight;
    @BindView(R.id.stv_choose)
    SuperTextView stvChoose;
    @BindView(R.id.cons_input)
    ConstraintLayout consInput;
    @BindView(R.id.iv_gouxuan)
    AppCompatImageView ivGouxuan;
    @BindView(R.id.tv_goods_pay_des)
    AppCompatTextView tvGoodsPayDes;
    @BindView(R.id.tv_goods_pay_money_label)
    AppCompatTextView tvGoodsPayMoneyLabel;
    @BindView(R.id.tv_goods_pay_money)
    AppCompatTextView tvGoodsPayMoney;
    @BindView(R.id.tv_goods_original_price)
    AppCompatTextView tvGoodsOriginalPrice;
    @BindView(R.id.sBtn_pay)
    SuperButton sBtnPay;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Set in initView before any request, because every load callback serializes and parses with
     * it.
     */
    private Gson gson;
    /**
     * wait and principal hold the trimmed inputs of the last successful load, and goods_json holds
     * the server data as JSON. The pay button sends these three.
     */
    private String wait;
    private String principal;
    private String goods_json;
    private MyPagerAdapter myPagerAdapter;
    /**
     * One inner list per page, with at most six goods each. Page i of both the pager and the
     * banner shows list.get(i).
     */
    private List<List<GoodsFilterBean.PlistBean>> list;
    /**
     * Reused across loads and resized to the page count rather than rebuilt, so pages that are
     * already attached keep their fragment instances.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();



    /**
     * Adds no extras, so initData reads null for both inputs. setText(null) leaves the fields
     * empty, and the first load stops at the empty-input toast.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, FilterGoodsActivity.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_filter_goods;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).reset()
                .fullScreen(true)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
        // Must run before initData, whose load callback uses gson.
        gson=new Gson();
        initData();
        initViewPager();
    }

    @Override
    public void doBusiness(Context mContext) {



    }

    private void initData() {
       String waitExtra = getIntent().getStringExtra("wait");
       String principalExtra = getIntent().getStringExtra("principal");
       edtInputLeft.setText(waitExtra);
       edtInputRight.setText(principalExtra);

       getGoodsList();

    }
    /**
     * Configures the banner and links the pager to it. The banner only gets content when a load
     * calls create.
     */
    private void initViewPager(){
        bannerView.setIndicatorSlideMode(2)
                .setAutoPlay(false)
                .setHolderCreator(() -> new GoodsFilterViewHolder(BannerUtils.dp2px(5.0F)))//自定义item布局
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                    }
                })
                .setInterval(5000);

        bannerView.setPageStyle(0);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }
    /**
     * Created with the instance, so it already exists when initViewPager registers it and when the
     * load callback calls it directly.
     */
    ViewPager.OnPageChangeListener pageChangeListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Before the first load finishes there is no page data to hand to a fragment.
            if (list==null || list.isEmpty()){
                return;
            }
           // The cast relies on mFragments holding only FilterGoodsFragment instances;
           // getMDrawableList and instantiateItem keep it that way.
           FilterGoodsFragment fragment= (FilterGoodsFragment) mFragments.get(position);
            fragment.setData(list.get(position));
            bannerView.setCurrentItem(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Splits the goods into pages of six, stores them in list and sizes mFragments to match. The
     * page count is num_sum divided by six, rounded up. For num_sum 14, 14 % 6 = 2, so there are
     * 14 / 6 + 1 = 3 pages, sliced [0,6), [6,12) and [12, plist size). For num_sum 12 there are
     * exactly 2 pages. The slices are subList views over plist, not copies.
     */
    private List<List<GoodsFilterBean.PlistBean>> getMDrawableList(GoodsFilterBean bean) {
        LogUtil.d("flterGoods","bean size="+bean.getPlist().size());
        list = new ArrayList<>();

        int viewPagerCount;
        if (bean.getNum_sum() % 6 == 0) {
            viewPagerCount = bean.getNum_sum() / 6;//得到VIewPager的页数
        } else {
            viewPagerCount = bean.getNum_sum() / 6 + 1;
        }

        List<GoodsFilterBean.PlistBean> plist = bean.getPlist();
        for (int i = 0; i < viewPagerCount; i++) {
            if (i == viewPagerCount - 1)//为最后一页的时候，取剩下的Item
                list.add(plist.subList(i * 6, plist.size()));
            else//不为最后一页的时候，取六个Item
                list.add(plist.subList(i * 6, i * 6 + 6));
        }
        LogUtil.d("flterGoods","list size="+list.size());

        // Grows by appending new fragments or shrinks by trimming from the end. With 5 fragments
        // and 3 pages the loop removes 2, and positions 0 to 2 stay in place.
        if (mFragments.size()<viewPagerCount){
            for (int i = mFragments.size(); i <viewPagerCount; i++) {
                mFragments.add(FilterGoodsFragment.newInstance());
            }
        }else {
            int i = mFragments.size() - viewPagerCount;
            for (int j = 0; j < i; j++) {
                mFragments.remove(mFragments.size()-1);
            }
        }
        LogUtil.d("flterGoods","mFragments size="+mFragments.size());

        return list;
    }
    @OnClick({R.id.iv_back, R.id.sBtn_pay, R.id.stv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sBtn_pay:
                // Paying needs pages from a successful load. The rejected-response branch sets the
                // adapter to null, which blocks this path.
                if (myPagerAdapter==null || myPagerAdapter.getCount()==0){
                    break;
                }
                // Passes the values read by the latest successful getGoodsList call, which may
                // differ from what the inputs show now.
                IntentManager.toGoodsOrderActivity(FilterGoodsActivity.this,1,wait,principal,goods_json);

                break;
            case R.id.stv_choose:
                getGoodsList();
                break;
            default:
                break;
        }

    }

    /**
     * Validates both inputs, then requests goods for them. Each value is parsed as a double and
     * truncated toward zero, so "12.9" is sent as 12 and "-3.5" as -3. Text that does not parse
     * shows the same toast as an empty field, and nothing is sent.
     */
    private void getGoodsList() {
         // Stored only after a successful load, so a rejected attempt keeps the values later used
         // for ordering.
         String waitInput = edtInputLeft.getText().toString().trim();
         String principalInput = edtInputRight.getText().toString().trim();

        if (TextUtils.isEmpty(waitInput)){
            showToast("请输入消费金额");
            return;
        }
        if (TextUtils.isEmpty(principalInput)){
            showToast("请输入商品均价");
            return;
        }
        int waitValue;
        int principalValue;
        try {
            waitValue = (int) Double.parseDouble(waitInput);
        } catch (NumberFormatException e) {
            showToast("请输入消费金额");
            return;
        }
        try {
            principalValue = (int) Double.parseDouble(principalInput);
        } catch (NumberFormatException e) {
            showToast("请输入商品均价");
            return;
        }

        // The loading dialog is closed first thing in either callback.
        showBigLoadingProgress();
        String url= "https://app.shop.example/index.php/index/Goods/intellGood";
        RequestManager.getInstance().filterGoods(mContext,url, waitValue, principalValue, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int statusCode, Object response) {
                closeLoading();
                BaseObtain base= (BaseObtain) response;
                // This runs before the status check, so goods_json also changes on a rejected
                // response.
                goods_json = gson.toJson(base.getData());
                if (statusCode==200){
                    closeLoading();
                    wait = waitInput;
                    principal = principalInput;
                   GoodsFilterBean bean= gson.fromJson(goods_json,GoodsFilterBean.class);
                    setUIdata(bean);
                    // Splitting into pages must come before the new adapter is created, because
                    // the adapter reads mFragments for its count.
                    bannerView.create(getMDrawableList(bean));
                    myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
                    viewPager.setAdapter(myPagerAdapter);
                    // When the pager is already at 0, setCurrentItem(0) reports no selection. The
                    // direct onPageSelected call is what hands page 0 its data and moves the
                    // banner to it.
                    viewPager.setCurrentItem(0);
                    pageChangeListener.onPageSelected(0);
                }else {
                    ToastUtils.showToast(mContext,base.getMess());
                    // Only the summary is redrawn. The banner and pager keep what they showed
                    // before, but paying waits for a good load.
                    setUIdata(new GoodsFilterBean());
                    myPagerAdapter = null;
                }
            }

            @Override
            public void onResponseError(Throwable error) {
                closeLoading();
                showToast("网络错误，请稍后重试");
                // Shows ten blank goods entries, paged the same way as real data. getMDrawableList
                // also replaces list and resizes mFragments, so an existing pager is told to
                // refresh against them.
                GoodsFilterBean goodsFilterBean = new GoodsFilterBean();
                ArrayList<GoodsFilterBean.PlistBean> listBeans = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    listBeans.add(new GoodsFilterBean.PlistBean());
                }
                goodsFilterBean.setPlist(listBeans);
                List<List<GoodsFilterBean.PlistBean>> list = getMDrawableList(goodsFilterBean);
                bannerView.create(list);
                if (viewPager.getAdapter() != null) {
                    viewPager.getAdapter().notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Shows the item count from num_sum and the total the bean computes, prefixed with ¥.
     */
    private void setUIdata(GoodsFilterBean bean) {
        tvGoodsPayDes.setText(String.format("%s件商品组合", bean.getNum_sum()));
        tvGoodsPayMoney.setText("¥"+bean.getTotalMoney(bean));
    }

    /**
     * Serves pages straight from mFragments, so its count follows whatever getMDrawableList last
     * left there.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keeps the list in step with the page actually attached, including restored ones.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }
    }
}
