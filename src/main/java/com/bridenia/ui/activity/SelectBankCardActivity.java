/*
 * Shows the bank cards passed in by the caller, marks the one whose paid matches the launch value,
 * and lets the user choose a card or add a new one. initView reads the card list and paid from the
 * launch intent, and doBusiness builds the list and shows either the cards or an empty view.
 * Tapping a card moves the default mark locally, then asks the server to make that card the
 * default; on a 200 code it returns the card with result code 3. A card added in AddBankActivity
 * comes back through onActivityResult and is appended to the same list, and pressing back returns
 * result code 4.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.BankCardBean;
import com.bridenia.bean.RequestCard;
import com.bridenia.bean.Token;
import com.bridenia.ui.adapter.SelectBankCardAdapter;
import com.bridenia.widget.LinearLineItemDecoration;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.Utils;
import common.widget.TopBar;

import java.util.ArrayList;

public class SelectBankCardActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    private SelectBankCardAdapter selectBankCardAdapter;
    private ArrayList<BankCardBean> cardList;
    /**
     * Paid of the card to mark as default on entry; it is 0 when the launch intent carries no
     * TAG_FAID.
     */
    private int faid;

    /**
     * Builds the launch intent; the paid argument travels under TAG_FAID and initView reads it
     * back into faid.
     */
    public static Intent getLaunchIntent(Context context, ArrayList<BankCardBean> list, int paid) {
        Intent intent = new Intent(context, SelectBankCardActivity.class);
        intent.putParcelableArrayListExtra("TAG_LIST", list);
        intent.putExtra("TAG_FAID", paid);

        return intent;
    }

    @Override
    public void initView() {
        cardList = getIntent().getParcelableArrayListExtra("TAG_LIST");
        faid = getIntent().getIntExtra("TAG_FAID", 0);
        initTopBar();
    }

    private void initTopBar() {
        topbar.setCenterText(getString(R.string.select_bank_card));
        topbar.setRightIcon(R.drawable.add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectBankCardActivity.this, AddBankActivity.class);
                intent.putExtra("TAG_TYPE", 1);
                // Request code 1 is the one onActivityResult checks before taking a new card from
                // the result.
                startActivityForResult(intent, 1);

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        initRcy();
        // Example: with cards of paid 3 and 7 and faid 7, only the second card gets the default
        // flag before the list is shown.
        if (cardList != null && cardList.size() > 0) {
            for (BankCardBean cardBean : cardList) {
                if (faid == cardBean.getPaid()) {
                    cardBean.setDefault(true);
                }
            }
            selectBankCardAdapter.setNewData(cardList);
        } else {
            emptyView();
        }
    }

    private void emptyView(){
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null, false);
        selectBankCardAdapter.setEmptyView(view);
    }

    private void initRcy() {
        selectBankCardAdapter = new SelectBankCardAdapter(R.layout.select_bank_item_layout);
        int px30 = (int) Utils.getApp().getResources().getDimension(R.dimen.px30);
        rcy.addItemDecoration(new LinearLineItemDecoration((int) Utils.getApp().getResources().getDimension(R.dimen.px2),
                px30,px30));
        rcy.setAdapter(selectBankCardAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        selectBankCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // cardList is the same list given to the adapter, so position indexes it directly.
                // Every flag is cleared first so that only the tapped card stays marked, and the
                // list redraws before the request starts.
                BankCardBean bankCardBean = cardList.get(position);
                for (BankCardBean cardBean : cardList) {
                    cardBean.setDefault(false);
                }
                bankCardBean.setDefault(true);
                selectBankCardAdapter.notifyDataSetChanged();
                setDefaultCard(bankCardBean);
            }
        });
    }

    /**
     * 设置默认银行卡
     */
    private void setDefaultCard(final BankCardBean bankCardBean) {
        Token token = new Token();
        token.setToken(getToken());
        token.setPaid(bankCardBean.getPaid());
        RequestManager.getInstance().defCard(mContext, "https://app.store.example/index.php/index/User/defCard", token, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int whichApi, Object data) {
                BaseObtain baseObtain = (BaseObtain) data;
                // A 200 code hands the chosen card back to the caller with result code 3 and
                // closes the screen; any other code leaves the screen open and shows the server
                // message.
                if (whichApi == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("TAG_BEAN", bankCardBean);
                    setResult(3, intent);
                    finish();
                } else {
                    showToast(baseObtain.getMess());
                }

            }

            @Override
            public void onResponseError(Throwable throwable) {
                showToast("网络错误，请稍后重试");
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.act_select_bank_card;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 4) {// 添加银行卡界面返回
                RequestCard requestCard = data.getParcelableExtra("TAG_BEAN");
                int paid = data.getIntExtra("TAG_PAID", 0);
                if (requestCard != null) {
                    // The returned card is rebuilt as a BankCardBean from its name, card number
                    // and TAG_PAID, and TAG_PAID defaults to 0 when absent.
                    BankCardBean bankCardBean = new BankCardBean();
                    bankCardBean.setBname(requestCard.getBname());
                    bankCardBean.setCardnos(requestCard.getCardno());
                    bankCardBean.setPaid(paid);
                    // The list is handed to the adapter here, so the card appears even when
                    // doBusiness started with an empty list.
                    if (cardList == null) {
                        cardList = new ArrayList<>();
                    }
                    cardList.add(bankCardBean);
                    selectBankCardAdapter.setNewData(cardList);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves with result code 4 and an empty intent, unlike the code 3 result, which
        // carries TAG_BEAN.
        setResult(4, new Intent());
        super.onBackPressed();
        finish();
    }
}
