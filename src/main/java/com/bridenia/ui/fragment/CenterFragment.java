/*
 * Shows the signed-in user's profile page: name, phone, a membership grade label, and a menu of
 * rows that open other screens. getUserInfo runs on every onResume, and again when the purchase
 * screen returns result 3. It posts the token, maps the response data onto a UserInfoBean through
 * Gson, keeps it in userInfoBean and fills the views, choosing which menu rows show from the vip
 * value. Every bound click goes through onViewClicked, which calls setConcurrenceView and then
 * switches on the view id. The exit row posts a logout request; on index 200 it finishes the host
 * activity and opens login.
 */
package com.bridenia.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.Token;
import com.bridenia.bean.UserInfoBean;
import com.bridenia.ui.activity.BuyVipActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import common.base.BaseFragment;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;

public class CenterFragment extends BaseFragment {
    @BindView(R.id.iv_user_heard)
    RoundedImageView ivUserHeard;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_vip_grade)
    AppCompatTextView tvVipGrade;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.my_ye)
    SuperTextView myYe;
    @BindView(R.id.buy_vip)
    SuperTextView buyVip;
    @BindView(R.id.tv_host)
    SuperTextView tvHost;
    @BindView(R.id.my_jc)
    SuperTextView my_jc;
    @BindView(R.id.my_spread)
    SuperTextView mySpread;
    @BindView(R.id.tv_food)
    SuperTextView tvFood;
    @BindView(R.id.my_card)
    SuperTextView myCard;
    @BindView(R.id.tv_post)
    SuperTextView tvPost;
    @BindView(R.id.tv_center)
    SuperTextView tvCenter;
    @BindView(R.id.tv_service)
    SuperTextView tvService;
    @BindView(R.id.tv_exit_login)
    SuperTextView tvExitLogin;

    /**
     * Created in initData; the profile response callback dereferences it to convert the untyped
     * data object.
     */
    private Gson gson;
    /**
     * Latest parsed profile. It stays null until a response parses, and onViewClicked hands it
     * as-is to the data-editing screen, so that screen can receive null.
     */
    private UserInfoBean userInfoBean;

    public static CenterFragment newInstance() {
        return new CenterFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_center;
    }

    @Override
    protected void initData() {
        gson=new Gson();
    }

    @Override
    protected void initView() {
    }

    /**
     * Fetches the profile and refreshes the header and menu rows; the error callback does nothing,
     * so the values already on screen stay.
     */
    private void getUserInfo(){
        Token token=new Token();
        token.setToken(getToken());
        RequestManager.getInstance().getUserInfo(getActivity(),
                "https://app.mall.example/index.php/index/User/userInfo", token, new HttpResponseListener() {
                    @Override
                    public void onResponseError(Throwable mThrowable) {

                    }

                    @Override
                    public void onResponseSuccess(int index, Object object) {
                        BaseObtain baseObtain = (BaseObtain) object;
                        Object data = baseObtain.getData();
                        // Writing the generic data object back to JSON and parsing it again is how
                        // its contents are mapped onto UserInfoBean's typed fields.
                        String objStr = gson.toJson(data);
                        // Gson turns a null data object into the text null, which is not empty;
                        // parsing that text yields a null bean, which the next check catches.
                        if (!TextUtils.isEmpty(objStr)) {
                            userInfoBean = gson.fromJson(objStr, UserInfoBean.class);
                            if (userInfoBean != null) {
                                tvName.setText(userInfoBean.getUname());
                                tvPhone.setText(userInfoBean.getPhone());


                                int vip = userInfoBean.getVip();
                                int level = userInfoBean.getLevel();
                                // vip 1 hides the purchase and host rows and shows my_jc. Any
                                // other value hides my_jc and shows tvHost, but makes the purchase
                                // row visible only for vip above 1; for 0 or a negative value that
                                // row keeps whatever visibility it already had.
                                if (vip == 1) {
                                    buyVip.setVisibility(View.GONE);
                                    my_jc.setVisibility(View.VISIBLE);
                                    tvHost.setVisibility(View.GONE);
                                } else {
                                    if (vip > 1) {
                                        buyVip.setVisibility(View.VISIBLE);
                                    }
                                    my_jc.setVisibility(View.GONE);
                                    tvHost.setVisibility(View.VISIBLE);

                                }

                                // Both values come from the same response; for example vip 2 with
                                // level 3 shows the second tier's label with the V3 suffix.
                                setLevel(vip, level);
                            }
                        }
                    }
                });
    }

    /**
     * vip 1 to 5 picks the tier label and level 1 to 3 adds a V1 to V3 suffix; any other level
     * shows the bare label, so vip 3 with level 7 shows the third tier's label with no suffix. For
     * vip outside 1 to 5 the text is not touched and keeps its earlier content.
     */
    private void setLevel(int vip, int level) {
        switch (vip) {
            case 1:
                if (level == 1) {
                    tvVipGrade.setText("运营中心V1");
                } else if (level == 2) {
                    tvVipGrade.setText("运营中心V2");
                } else if (level == 3) {
                    tvVipGrade.setText("运营中心V3");
                } else {
                    tvVipGrade.setText("运营中心");
                }
                break;
            case 2:
                if (level == 1) {
                    tvVipGrade.setText("钻石会员V1");
                } else if (level == 2) {
                    tvVipGrade.setText("钻石会员V2");
                } else if (level == 3) {
                    tvVipGrade.setText("钻石会员V3");
                } else {
                    tvVipGrade.setText("钻石会员");
                }

                break;
            case 3:
                if (level == 1) {
                    tvVipGrade.setText("黄金会员V1");
                } else if (level == 2) {
                    tvVipGrade.setText("黄金会员V2");
                } else if (level == 3) {
                    tvVipGrade.setText("黄金会员V3");
                } else {
                    tvVipGrade.setText("黄金会员");
                }
                break;
            case 4:
                if (level == 1) {
                    tvVipGrade.setText("白银会员V1");
                } else if (level == 2) {
                    tvVipGrade.setText("白银会员V2");
                } else if (level == 3) {
                    tvVipGrade.setText("白银会员V3");
                } else {
                    tvVipGrade.setText("白银会员");
                }
                break;
            case 5:
                if (level == 1) {
                    tvVipGrade.setText("普通会员V1");
                } else if (level == 2) {
                    tvVipGrade.setText("普通会员V2");
                } else if (level == 3) {
                    tvVipGrade.setText("普通会员V3");
                } else {
                    tvVipGrade.setText("普通会员");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRefreshData() {

    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @OnClick(value = {R.id.iv_user_heard, R.id.my_ye, R.id.buy_vip, R.id.tv_host, R.id.my_jc, R.id.my_spread,
            R.id.tv_food, R.id.my_card, R.id.tv_post, R.id.tv_center, R.id.tv_service, R.id.tv_exit_login})
    public void onViewClicked(View view) {
        // Runs before the switch for every bound click, including the two ids whose cases do
        // nothing.
        setConcurrenceView(view);
        switch (view.getId()) {
            case R.id.iv_user_heard:
                break;
            case R.id.my_ye:
                IntentManager.toBalanceActivity(mContext);
                break;
            case R.id.buy_vip:
                // Request code 5 ties this launch to onActivityResult, which fetches the profile
                // again when this screen finishes with result 3.
                startActivityForResult(new Intent(mContext, BuyVipActivity.class), 5);
                break;
            case R.id.tv_host:
                IntentManager.toLairdActivity(mContext);
                break;
            case R.id.my_jc:
                IntentManager.toPrizePondListActivity(mContext);
                break;
            case R.id.my_spread:
                IntentManager.toMySpreadActivity(getActivity());
                break;
            case R.id.tv_food:
                // Passes the cached profile, which is still null if no response has parsed yet.
                IntentManager.toMendDataActivity(getActivity(), userInfoBean);
                break;
            case R.id.my_card:
                IntentManager.toCardPackageActivity(getActivity());
                break;
            case R.id.tv_post:
                IntentManager.toSystemNoticeActivity(getActivity());
                break;
            case R.id.tv_center:
                break;
            case R.id.tv_service:
                IntentManager.toOnlineCustomerServiceActivity(getActivity());
                break;
            case R.id.tv_exit_login:
                exitLogin();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 5 combined with result 3 fetches here; onResume also fetches when the
        // fragment comes back, so both can run on the same return.
        if (requestCode == 5) {
            if (resultCode == 3) {
                getUserInfo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume means changes made on any screen opened from this menu show up
        // when the user comes back.
        getUserInfo();
    }

    /**
     * Posts a logout with the current token. The error callback shows a fixed toast. On success
     * the server message is toasted on API 17 and above, and the screen is left only when index is
     * 200.
     */
    private void exitLogin(){
        RequestManager.getInstance().UserOut(getActivity(),
                "https://app.mall.example/index.php/index/User/userOut", getToken(), new HttpResponseListener() {
                    @Override
                    public void onResponseError(Throwable mThrowable) {
                        showToast("网络错误,退出异常");
                    }

                    @Override
                    public void onResponseSuccess(int index, Object object) {
                        BaseObtain bean = (BaseObtain) object;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            showToast(bean.getMess());
                        }
                        // Finishes the host activity and then starts login with that same activity
                        // as the context.
                        if (index == 200) {
                            getActivity().finish();
                            IntentManager.toLoginActivity(getActivity());

                        }
                    }
                });
    }
}
