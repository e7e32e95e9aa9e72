/*
 * Shows the user's saved bank card and Alipay account, or prompts to add them. On view setup it
 * registers on the event bus and fetches the real-name record. Only when a name comes back does it
 * load the Alipay info and the first saved card, and that card in turn fetches its full detail.
 * Taps go to the real-name screen when no name is known, or else to the card and Alipay editors.
 * Edited Alipay data returns through onActivityResult, an AuthenticEvent reruns the whole chain,
 * and a CollectionEvent reloads the card and Alipay data.
 */
package com.bridenia.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.AlipayBean;
import com.bridenia.bean.BankCardBean;
import com.bridenia.bean.CardPackageBean;
import com.bridenia.bean.CollectionBean;
import com.bridenia.bean.RefreshListBean;
import com.bridenia.event.AuthenticEvent;
import com.bridenia.event.CollectionEvent;
import com.bridenia.ui.activity.BindAlipayActivity;
import com.bridenia.ui.activity.CollectionAccountActivity;

import common.base.BaseFragment;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddSaveCardFragment extends BaseFragment {

    @BindView(R.id.iv_bank)
    AppCompatImageView ivBank;
    @BindView(R.id.tv_bank_name)
    AppCompatTextView tvBankName;
    @BindView(R.id.tv_bank_type)
    AppCompatTextView tvBankType;
    @BindView(R.id.tv_bank_num)
    AppCompatTextView tvBankNum;
    @BindView(R.id.stv_draw)
    SuperTextView stvDraw;
    @BindView(R.id.tv_card_hint)
    AppCompatTextView tvCardHint;
    @BindView(R.id.tv_modify_card)
    AppCompatTextView tvModifyCard;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.tv_add_save_card)
    AppCompatTextView tvAddSaveCard;
    @BindView(R.id.ll_add_card)
    LinearLayout llAddCard;
    @BindView(R.id.ll_add_alipay)
    LinearLayout llAddAlipay;
    @BindView(R.id.cd_view)
    CardView cd_view;
    @BindView(R.id.cd_view_alipay)
    CardView cd_view_alipay;
    @BindView(R.id.tv_name_alipay)
    AppCompatTextView tvNameAlipay;
    @BindView(R.id.tv_phone_num_alipay)
    AppCompatTextView tvPhoneNumAlipay;

    /**
     * This is the name from getRealInfo. When it is null or empty the user is treated as
     * unverified, which blocks the add and Alipay-modify taps. When set, it is passed to the
     * editors.
     */
    private String rName;
    /**
     * The full record of the first card, filled in later by getBalanceData. The modify tap does
     * nothing until it arrives.
     */
    private BankCardBean bankCardBean;
    /**
     * The latest Alipay record, from the server or from an editor's result.
     */
    private AlipayBean alipayBean;

    public static AddSaveCardFragment newInstance() {
        AddSaveCardFragment fragment = new AddSaveCardFragment();
        return fragment;
    }

    @Override
    protected void onRefreshData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_add_save_card;
    }

    @Override
    protected void initView() {
        // The matching unregister is in onDestroy. Without it, the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().register(this);
        // This must be set before getRealInfo, because every response handler uses it.
        gson = new Gson();
        getRealInfo();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared by all response handlers. It turns the untyped data payload into a bean by writing it
     * to JSON and parsing it back.
     */
    private Gson gson;

    /**
     * Fetches the real-name record. A non-empty name starts the card and Alipay loads; otherwise
     * the add prompts are shown.
     */
    private void getRealInfo() {
        RequestManager.getInstance().getRealService(mContext, "https://app.store.example/index.php/index/User/getReal", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int successCode, Object obtain) {
                BaseObtain o = (BaseObtain) obtain;
                Object data = o.getData();
                // Gson writes a null payload as the text null. That passes the empty check, and
                // fromJson then returns null, which the next line handles.
                String s = gson.toJson(data);
                if (!TextUtils.isEmpty(s)) {
                    CollectionBean bean = gson.fromJson(s, CollectionBean.class);
                    rName = bean != null ? bean.getName() : null;
                    if (!TextUtils.isEmpty(rName)) {
                        getCardList();
                        getAlipayData();
                    } else {
                        cd_view.setVisibility(View.GONE);
                        llAddCard.setVisibility(View.VISIBLE);
                        llAddAlipay.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onResponseError(Throwable error) {

            }
        });
    }

    private void getCardList() {
        // Only the first entry of the returned list is ever displayed.
        RequestManager.getInstance().cardPackage(mContext, "https://app.store.example/index.php/index/Index/pack", getToken(),
                1, 2,
                new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int successCode, Object obtain) {
                        BaseObtain o = (BaseObtain) obtain;
                        // Unlike the other handlers here, this one acts only on code 200.
                        if (successCode == 200) {
                            Object data = o.getData();
                            String s = gson.toJson(data);
                            if (!TextUtils.isEmpty(s)) {
                                RefreshListBean baseArrayObtain = gson.fromJson(s, RefreshListBean.class);
                                ArrayList<CardPackageBean> data1 = baseArrayObtain != null ? baseArrayObtain.getData() : null;
                                if (data1 != null && data1.size() > 0) {
                                    CardPackageBean cardPackageBean = data1.get(0);
                                    if (cardPackageBean != null) {
                                        // The card's paid id starts a separate request for the
                                        // full record. So bankCardBean arrives after the name and
                                        // number are already on screen.
                                        getBalanceData(cardPackageBean.getPaid());
                                        tvBankName.setText(cardPackageBean.getBname());
                                        tvBankNum.setText(cardPackageBean.getCardno());
                                        cd_view.setVisibility(View.VISIBLE);
                                        llAddCard.setVisibility(View.GONE);
                                    }
                                } else {
                                    cd_view.setVisibility(View.GONE);
                                    llAddCard.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onResponseError(Throwable error) {

                    }
                });
    }

    /**
     * Loads the full record for one card id into bankCardBean, for use by the modify screen. It
     * changes nothing on screen.
     */
    private void getBalanceData(int paid) {
        RequestManager.getInstance().getBank(mContext, "https://app.store.example/index.php/index/Index/getBank", getToken(), paid,
                new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int successCode, Object obtain) {
                        BaseObtain o = (BaseObtain) obtain;
                        Object data = o.getData();
                        String s = gson.toJson(data);
                        if (!TextUtils.isEmpty(s)) {
                            bankCardBean = gson.fromJson(s, BankCardBean.class);
                        }
                    }

                    @Override
                    public void onResponseError(Throwable error) {

                    }
                });

    }

    private void getAlipayData() {
        RequestManager.getInstance().getAlipay(mContext, "https://app.store.example/index.php/index/User/alipayinfo", new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int successCode, Object obtain) {
                BaseObtain o = (BaseObtain) obtain;

                Object data = o.getData();
                String s = gson.toJson(data);
                // A null payload, or one that serialises to empty text, shows the server message
                // instead of the Alipay card.
                if (data != null && !TextUtils.isEmpty(s)) {
                    alipayBean = gson.fromJson(s, AlipayBean.class);
                    setAlipayInfo(alipayBean);
                } else {
                    showToast(o.getMess());
                }
            }

            @Override
            public void onResponseError(Throwable error) {

            }
        });
    }

    /**
     * Replaces the add-Alipay prompt with the Alipay card. The bean must not be null, because its
     * getters are called directly.
     */
    private void setAlipayInfo(AlipayBean bean) {
        llAddAlipay.setVisibility(View.GONE);
        cd_view_alipay.setVisibility(View.VISIBLE);
        tvNameAlipay.setText(bean.getAliname());
        tvPhoneNumAlipay.setText(bean.getAliphone());
    }

    @OnClick({R.id.tv_modify_card, R.id.tv_add_save_card, R.id.tv_add_save_alipay,R.id.tv_modify_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_card:
                // Modify is ignored until getBalanceData has filled in bankCardBean.
                if (bankCardBean != null) {
                    Intent intent = new Intent(getActivity(), CollectionAccountActivity.class);
                    intent.putExtra("TAG_BEAN", bankCardBean);
                    startActivity(intent);
                }
                break;
            case R.id.tv_add_save_card:
                // Adding needs a verified name; without one, the user is sent to the real-name
                // flow.
                if (TextUtils.isEmpty(rName)) {
                    IntentManager.toAutonymApproveActivity(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), CollectionAccountActivity.class);
                    intent.putExtra("TAG_TYPE", 1);
                    intent.putExtra("TAG_NAME", rName);
                    // onActivityResult does not handle request code 1, so the card view is
                    // refreshed only by a CollectionEvent.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_add_save_alipay:
                if (TextUtils.isEmpty(rName)) {
                    IntentManager.toAutonymApproveActivity(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), BindAlipayActivity.class);
                    intent.putExtra("TAG_TYPE", 1);
                    intent.putExtra("TAG_NAME", rName);
                    // Request code 3 adds an account with TAG_TYPE 1. Code 2, below, edits the
                    // current alipayBean with TAG_TYPE 0.
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.tv_modify_alipay:
                if (TextUtils.isEmpty(rName)) {
                    IntentManager.toAutonymApproveActivity(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), BindAlipayActivity.class);
                    intent.putExtra("TAG_TYPE", 0);
                    intent.putExtra("TAG_BEAN",alipayBean);
                    startActivityForResult(intent, 2);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Both Alipay request codes read the record from the TAG_BEAN extra. Any result that
            // carries data is applied, whatever its resultCode, so that extra must be present.
            if (requestCode == 2 || requestCode == 3) {
                alipayBean = data.getParcelableExtra("TAG_BEAN");
                setAlipayInfo(alipayBean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(AuthenticEvent event) {
        // A change in verification restarts from the name lookup, which may show or hide
        // everything again.
        getRealInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCollectionMessage(CollectionEvent event) {
        // Reloads the card and Alipay data without checking the name again, so rName keeps its
        // last value.
        getCardList();
        getAlipayData();
    }

}
