/*
 * Shows the signed-in user's profile page. After the layout is bound, it fetches the user record
 * and fills in the name, invitation code, avatar and check-in label. It also keeps the VIP flag
 * and a payout bean for later clicks. onResume starts the fetch whenever the stored login flag is
 * set, and the VIP purchase screen starts it again when it returns result 3. Every bound click
 * lands in onViewClicked, which picks an action by view id: opening a screen, copying the
 * invitation code, or starting the purchase screen for a result. When ConfigUtils.isYYG() is true,
 * an extra layout is inserted before binding and two panels are hidden.
 */
package com.bridenia.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.CircleImageView;
import com.google.gson.Gson;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.AlipayBean;
import com.bridenia.bean.Token;
import com.bridenia.bean.UserInfoBean;
import com.bridenia.ui.activity.BuyVipActivity;
import com.bridenia.utils.ConfigUtils;

import java.util.List;

import common.base.BaseFragment;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.ImageLoaderUtils;
import common.utils.SPUtils;

/**
 * @desc 我的
 */
public class MyFragment extends BaseFragment {

    /**
     * The binding object fills these fields when initView binds, and unbind sets them back to
     * null. Each lookup is required, so a layout without one of these ids fails at bind time.
     */
    @BindView(R.id.my_head_civ)
    CircleImageView myHeadCiv;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_invitation_code)
    AppCompatTextView tvInvitationCode;
    @BindView(R.id.tv_blance)
    AppCompatTextView tvBlance;
    @BindView(R.id.tv_yg_blance)
    AppCompatTextView tvYgBlance;
    @BindView(R.id.tv_yg_order)
    AppCompatTextView tvYgOrder;
    @BindView(R.id.tv_yg_earnings)
    AppCompatTextView tvYgEarnings;
    @BindView(R.id.tv_yg_fans)
    AppCompatTextView tvYgFans;
    @BindView(R.id.tv_coupon)
    AppCompatTextView tvCoupon;
    /**
     * Hidden, together with consYgRed, in the ConfigUtils.isYYG() branch of initView.
     */
    @BindView(R.id.cons_zxg)
    ConstraintLayout cons_zxg;
    @BindView(R.id.tv_checkIn)
    AppCompatTextView tvCheckIn;
    @BindView(R.id.cons_yg_red)
    ConstraintLayout consYgRed;
    @BindView(R.id.cons_buy_vip)
    ConstraintLayout consBuyVip;

    /**
     * Null until the first successful user-info response. The information screen receives whatever
     * this holds at click time.
     */
    private UserInfoBean userInfoBean;

    /**
     * Created in initData and used inside the response callback, so initData must have run before
     * any user-info response arrives.
     */
    private Gson gson;
    /**
     * Copied from the user record and 0 until a response arrives. Until then the city-awards click
     * opens the city ranking; it opens the awards ranking only when this is 1.
     */
    private int vip;
    /**
     * Rebuilt on each successful response from the record's name and phone fields. Both balance
     * clicks pass it along, and they pass null before the first response.
     */
    private AlipayBean alipayBean;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * Returns false; initView binds the views itself and stores the result in the inherited
     * unbinder field.
     */
    @Override
    protected boolean isBindView() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_myself;
    }

    @Override
    protected void initView() {
        // The extra layout is added to fl_yg_white before binding, so any bound id that lives only
        // in that layout is present for the binding's required lookups, which throw when an id is
        // missing.
        if (ConfigUtils.isYYG()) {
            FrameLayout fl_yg_white = mRootView.findViewById(R.id.fl_yg_white);
            View view = View.inflate(mContext, R.layout.layout_yg_yue_white, null);
            // Clearing first keeps a repeated initView from stacking copies of the inserted
            // layout.
            fl_yg_white.removeAllViews();
            fl_yg_white.addView(view);
            unbinder = ButterKnife.bind(this, mRootView);

            cons_zxg.setVisibility(View.GONE);
            consYgRed.setVisibility(View.GONE);
        } else {
            unbinder = ButterKnife.bind(this, mRootView);
        }

    }

    @Override
    protected void onRefreshData() {

    }

    /**
     * Only creates the Gson used by the user-info callback; no request is sent here.
     */
    @Override
    protected void initData() {
        gson = new Gson();
    }

    /**
     * Sends the stored token to the user-info endpoint. On success it fills the header views and
     * rebuilds vip and alipayBean; on an error every field keeps its previous value.
     */
    private void getUserInfo() {
        Token token = new Token();
        token.setToken(getToken());
        RequestManager.getInstance().getUserInfo(getActivity(), "https://app.shop.example/index.php/index/User/userInfo", token, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int tag, Object result) {
                // The response data is written back to JSON and parsed as UserInfoBean, which
                // converts whatever generic structure the response holds into the typed bean. Null
                // data becomes the text "null", which parses to null, so the null check below
                // skips the update.
                Object data = ((BaseObtain) result).getData();
                String json = gson.toJson(data);
                if (!TextUtils.isEmpty(json)) {
                    userInfoBean = gson.fromJson(json, UserInfoBean.class);
                    if (userInfoBean != null) {
                        tvName.setText(userInfoBean.getUname());
                        // A bean count of 0 shows the already-checked-in label; any other count is
                        // shown after the check-in label, so a count of 5 gives "签到 +5".
                        tvCheckIn.setText(userInfoBean.getBean() == 0 ? "已签到" : String.format("签到 +%s", userInfoBean.getBean()));
                        tvInvitationCode.setText(userInfoBean.getInvite());
                        ImageLoaderUtils.display(getContext(), myHeadCiv, userInfoBean.getHead_img());
                        vip = userInfoBean.getVip();
                        alipayBean = new AlipayBean();
                        alipayBean.setAliname(userInfoBean.getAliname());
                        alipayBean.setAliphone(userInfoBean.getAliphone());
                    }

                }
            }

            @Override
            public void onResponseError(Throwable e) {

            }
        });
    }

    /**
     * Returns true when at least one installed activity can handle the intent, by querying the
     * package manager with no filter flags.
     */
    boolean checkUrlScheme(Intent intent) {
        final PackageManager packageManager = getActivity().getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager
                .queryIntentActivities(intent, 0);
        return !resolveInfoList.isEmpty();
    }

    @OnClick({R.id.tv_city_awards, R.id.tv_choice_order, R.id.tv_choice_earnings, R.id.tv_choice_fans,
            R.id.tv_blance, R.id.tv_coupon, R.id.tv_copy, R.id.tv_information, R.id.tv_card,
            R.id.tv_shipping_address, R.id.tv_promotion_center, R.id.tv_system_notice, R.id.tv_online_service,
            R.id.tv_about_us, R.id.tv_yg_blance, R.id.tv_yg_order, R.id.tv_yg_earnings, R.id.tv_yg_fans, R.id.ll_check_in, R.id.buy_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city_awards://同城排行榜
                // vip reflects the last user-info response, or 0 if none has arrived.
                if (vip == 1) {
                    IntentManager.toAwardsRankingActivity(mContext);
                } else {
                    IntentManager.toCityRankingActivity(mContext);
                }
                break;

            case R.id.tv_choice_order://全部订单
                IntentManager.toGoodsOrderListActivity(getActivity());
                break;
            case R.id.tv_choice_earnings://收益明细
                IntentManager.toProfitParticularsNewActivity(getActivity());
                break;
            case R.id.tv_choice_fans://我的粉丝
                IntentManager.toWitVermicelliActivity(getActivity());
                break;
            // alipayBean is null here until user info has loaded once.
            case R.id.tv_yg_blance:// 余额
                IntentManager.toYgBalanceActivity(mContext,alipayBean);
                break;
            case R.id.tv_yg_order:// 全部订单
                IntentManager.toYgOrderActivity(mContext);
                break;
            case R.id.tv_blance://余额提现
                IntentManager.toBalanceActivity(mContext,alipayBean);
                break;
            case R.id.tv_yg_earnings:// 收益明细
                IntentManager.toYgProfitParticularsActivity(getActivity());
                break;
            case R.id.tv_yg_fans:// 我的粉丝
                IntentManager.toWitVermicelliActivity(getActivity());
                break;
            case R.id.tv_coupon:
                // Navigates by path string through ARouter rather than IntentManager, so the path
                // must match a route registered elsewhere.
                ARouter.getInstance().build("/valletor/CollectActivity").navigation();
                break;
            case R.id.tv_copy://复制邀请码
                // Copies whatever text the invitation-code view shows at that moment, which is its
                // layout default until user info loads, then confirms with a toast.
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(tvInvitationCode.getText());
                showToast("复制成功");
                break;
            case R.id.tv_information://我的基本资料
                IntentManager.toMyInformationActivity(getActivity(), userInfoBean);
                break;
            case R.id.tv_card://卡包
                IntentManager.toCardPackageActivity(getActivity());
                break;
            case R.id.tv_shipping_address:// 邮寄信息
                IntentManager.toShippingAddressActivity(getActivity());
                break;
            case R.id.tv_promotion_center:// 推广中心
                IntentManager.toPromotionCenterActivity(getActivity());
                break;
            case R.id.tv_system_notice:// 消息通知
                IntentManager.toSystemNoticeActivity(getActivity());
                break;
            case R.id.tv_online_service:// 在线客服
                IntentManager.toOnlineCustomerServiceActivity(getActivity());
                break;
            case R.id.tv_about_us:// 关于我们
                IntentManager.toAboutUsActivity(getActivity());
                break;
            case R.id.ll_check_in:// 签到
                ARouter.getInstance().build("/valletor/CheckInActivity").navigation();
                break;
            case  R.id.buy_vip:// VIP
                // Request code 5 is matched in onActivityResult to reload user info after the
                // purchase screen closes.
                startActivityForResult(new Intent(mContext, BuyVipActivity.class), 5);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 together with result code 3 reloads; any other result leaves the
        // displayed info unchanged.
        if (requestCode == 5 && resultCode == 3) {
            getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login flag defaults to false, so with no stored value nothing is fetched. When it is
        // true, the info reloads on every resume, including returns from the screens opened here.
        if (SPUtils.getBoolean(mContext, "TAG_ISLOGIN", false)) {
            getUserInfo();
        }
    }
}
