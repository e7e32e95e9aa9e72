/*
 * Lets the user enter or edit a bank account for receiving payments and sends it to a server.
 * initView reads an optional name and a BankCardBean from the launching intent: with no bean the
 * form starts empty in add mode, and with one it is prefilled for editing. The bank name comes
 * back from SelectOpenBankActivity through onActivityResult. On submit, definiteData checks the
 * fields in a fixed order, builds a RequestDepositsBean and calls addDeposit or editDeposit
 * depending on the bean. On a 200 reply, either call posts a CollectionEvent over EventBus and
 * closes the screen.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.BankCardBean;
import com.bridenia.bean.RequestDepositsBean;
import com.bridenia.event.CollectionEvent;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.CommonUtils;
import common.widget.TopBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 收款账户
 */

public class CollectionAccountActivity extends BaseActivity {
    /**
     * Request code for the bank picker; onActivityResult accepts a result only when it matches
     * this value.
     */
    private static final int SELECT_OPEN_REQUES = 0X41;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_bank_text)
    AppCompatTextView tvBankText;
    @BindView(R.id.et_input_bank)
    AppCompatEditText etInputBank;
    @BindView(R.id.tv_name_text)
    AppCompatTextView tvNameText;
    @BindView(R.id.tv_user_name)
    AppCompatTextView tv_user_name;
    @BindView(R.id.stv_select_open)
    SuperTextView stvSelectOpen;
    @BindView(R.id.tv_open_address)
    AppCompatTextView tvOpenAddress;
    @BindView(R.id.et_open_address)
    AppCompatEditText etOpenAddress;
    @BindView(R.id.tv_bank_website)
    AppCompatTextView tvBankWebsite;
    @BindView(R.id.et_bank_website)
    AppCompatEditText etBankWebsite;
    @BindView(R.id.tv_obligate_phone)
    AppCompatTextView tvObligatePhone;
    @BindView(R.id.et_obligate_phone)
    AppCompatEditText etObligatePhone;
    @BindView(R.id.tv_modify_account)
    AppCompatTextView tvModifyAccount;

    /**
     * Carries no extras; a caller that wants a prefilled form must add the "TAG_NAME" string and
     * the "TAG_BEAN" parcelable itself.
     */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, CollectionAccountActivity.class);
        return intent;
    }

    private Gson gson;
    /**
     * Null means add mode and non-null means edit mode. It decides the button label and which
     * request definiteData sends, and in edit mode it supplies the getPaid value.
     */
    private BankCardBean bankCardBean;

    @Override
    public void initView() {
        gson = new Gson();
        String name = getIntent().getStringExtra("TAG_NAME");
        bankCardBean = (BankCardBean) getIntent().getParcelableExtra("TAG_BEAN");
        // The name from "TAG_NAME" is shown first; in edit mode the bean's own name replaces it a
        // few lines below.
        tv_user_name.setText(name);
        initToBar();
        if(bankCardBean == null){
            tvModifyAccount.setText("确定");
        }else{
            tvModifyAccount.setText("修改收款账户");
            etInputBank.setText(bankCardBean.getCardnos());
            etOpenAddress.setText(bankCardBean.getAddress());
            etBankWebsite.setText(bankCardBean.getDot());
            etObligatePhone.setText(bankCardBean.getPhone());
            stvSelectOpen.setRightString(bankCardBean.getBname());
            tv_user_name.setText(bankCardBean.getName());
        }
    }

    private void initToBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("收款账户");
    }

    @OnClick({R.id.stv_select_open, R.id.tv_modify_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_select_open:
                // The bank shown now is passed as "def_bank_name" so the picker can start from it;
                // nothing is passed while it is empty.
                String openName = stvSelectOpen.getRightString().trim();
                Intent intent = new Intent(this, SelectOpenBankActivity.class);
                if (!TextUtils.isEmpty(openName))
                    intent.putExtra("def_bank_name", openName);
                startActivityForResult(intent, SELECT_OPEN_REQUES);
                break;
            case R.id.tv_modify_account:
                definiteData();
                break;
        }
    }

    // 确定数据
    private void definiteData() {
        String cardNo = etInputBank.getText().toString().trim();
        // The account name comes from a text view set in initView, not from an input field on this
        // form.
        String name = tv_user_name.getText().toString().trim();
        String branch = stvSelectOpen.getRightString().trim();
        String obligatePhone = etObligatePhone.getText().toString().trim();
        String bankWebsite = etBankWebsite.getText().toString().trim();
        String openAddress = etOpenAddress.getText().toString().trim();

        // Checks stop at the first failure and show one toast, in this order: card number, card
        // format, account name, bank, address, branch, phone. For example, a valid card with an
        // empty address shows only the address message, and the phone is never checked.
        if (TextUtils.isEmpty(cardNo)) {
            showToast(getString(R.string.please_input_banck_num));
            return;
        }
        else if (!CommonUtils.checkBankCard(cardNo)) {
            showToast("银行卡号格式有误，请输入正确的银行卡号");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            showToast("开户名不能为空");
            return;
        }

        if (TextUtils.isEmpty(branch)) {
            showToast(getString(R.string.please_input_open_account));
            return;
        }

        if (TextUtils.isEmpty(openAddress)) {
            showToast("请输入开户地址");
            return;
        }

        if (TextUtils.isEmpty(bankWebsite)) {
            showToast("请输入银行网点");
            return;
        }

        if (TextUtils.isEmpty(obligatePhone)) {
            showToast(getString(R.string.please_input_bank_phone));
            return;
        }
        // 创建数据
        RequestDepositsBean depositsBean = new RequestDepositsBean();
        // The token comes from getToken on the base activity; the account name is not copied into
        // the request.
        depositsBean.setToken(getToken());
        depositsBean.setCardno(cardNo);
        depositsBean.setBname(branch);
        depositsBean.setAddress(openAddress);
        depositsBean.setDot(bankWebsite);
        depositsBean.setPhone(obligatePhone);
        if(bankCardBean == null){
            addDeposit(depositsBean);
        }else{
            // An edit request also carries the paid value of the bean the screen was opened with.
            depositsBean.setPaid(bankCardBean.getPaid());
            editDeposit(depositsBean);
        }
    }

    // 修改数据
    private void editDeposit(final RequestDepositsBean depositsBean){
        // The server message is shown whatever the code. Only code 200 posts the event with the
        // submitted bean and closes the screen; any other code leaves the form open for changes.
        RequestManager.getInstance()
                .editDeposits(this, "https://app.shop.example/index.php/index/User/editDeposits", depositsBean, new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int code, Object data) {
                        BaseObtain obtain = (BaseObtain) data;
                        showToast(obtain.getMess());
                        if(code == 200){
                            EventBus.getDefault().post(new CollectionEvent(depositsBean));
                            finish();
                        }
                    }

                    @Override
                    public void onResponseError(Throwable t) {
                        // A network failure only shows a toast, and the entered values stay in the
                        // form.
                        showToast("网络错误，请稍后重试");
                    }
                });
    }

    // 添加数据
    private void addDeposit(final RequestDepositsBean depositsBean){
        // Same flow as editDeposit, but against the add endpoint and without a paid value.
        RequestManager.getInstance()
                .addDeposits(this, "https://app.shop.example/index.php/index/User/addDeposits", depositsBean, new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int code, Object data) {
                        BaseObtain obtain = (BaseObtain) data;
                        showToast(obtain.getMess());
                        if(code == 200){
                            EventBus.getDefault().post(new CollectionEvent(depositsBean));
                            finish();
                        }
                    }

                    @Override
                    public void onResponseError(Throwable t) {
                        showToast("网络错误，请稍后重试");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with RESULT_OK updates the bank name; a cancelled pick keeps the
        // earlier value.
        if (requestCode == SELECT_OPEN_REQUES && resultCode == RESULT_OK) {
            String bankName = data.getStringExtra("bankName");
            stvSelectOpen.setRightString(bankName);
        }
    }

    @Override
    public int bindLayout() {
        // The layout must contain every id bound in the binding class, including the two clickable
        // views.
        return R.layout.act_collection_account;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

}
