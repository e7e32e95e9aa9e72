/*
 * Collects bank card details from a form, validates them field by field, and submits them as a
 * RequestCard through RequestManager.addCard. initView fills the cardholder name from the launch
 * intent, registers for EventBus and builds the 1–31 day list that both date pickers share, and
 * the initTopBar call it makes also creates the Gson used later to reparse the server response.
 * Clicks arrive through onViewClicked: the open-bank row goes to SelectOpenBankActivity and back
 * through onActivityResult, the two date rows open pickers, and the next button runs checkInput. A
 * successful submit opens the verification screen, and a VerifyEvent delivered on the main thread
 * closes this one.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.BankCardBean;
import com.bridenia.bean.RequestCard;
import com.bridenia.event.VerifyEvent;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.CommonUtils;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddBankActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_bank_text)
    AppCompatTextView tvBankText;
    @BindView(R.id.et_input_bank)
    AppCompatEditText etInputBank;
    @BindView(R.id.tv_if_deposit_cards)
    AppCompatTextView tvIfDepositCards;
    @BindView(R.id.tv_name_text)
    AppCompatTextView tvNameText;
    @BindView(R.id.tv_user_name)
    AppCompatTextView tv_user_name;
    @BindView(R.id.tv_login_psd)
    AppCompatTextView tvLoginPsd;
    @BindView(R.id.et_input_psd)
    AppCompatEditText etInputPsd;
    @BindView(R.id.stv_next)
    AppCompatTextView stvNext;
    @BindView(R.id.stv_select_open)
    SuperTextView stv_select_open;//选择开户行
    @BindView(R.id.et_id)
    AppCompatEditText et_id;//证件号
    @BindView(R.id.et_bank_phone)
    AppCompatEditText et_bank_phone;//手机号
    @BindView(R.id.et_indate_date)
    AppCompatEditText et_indate_date;
    @BindView(R.id.et_safety_code)
    AppCompatEditText et_safety_code;
    @BindView(R.id.ll_credit_card)
    LinearLayout ll_credit_card;
    @BindView(R.id.tv_select_bill_date)
    AppCompatTextView tv_select_bill_date;
    @BindView(R.id.tv_select_repayment_date)
    AppCompatTextView tv_select_repayment_date;
    @BindView(R.id.et_card_position)
    AppCompatEditText et_card_position;

    /**
     * Created in initTopBar, which initView runs, so it is set before checkInput's response
     * callback uses it to turn the untyped response data into a BankCardBean.
     */
    private Gson gson;
    public String nextDayFormat;
    public String selectDayFormat;
    public String selectEndDayFormat;
    private int type;
    /**
     * Day-of-month labels "1" through "31", filled once in initView; both pickers show this list
     * and map the chosen index straight back into it.
     */
    private List<String> list = new ArrayList<>();


    /**
     * Builds an intent with no extras, so a screen opened this way gets a null TAG_NAME, which
     * leaves the holder name empty, and a type of 0.
     */
    public static Intent getLaunchIntent(Context context){
        Intent intent = new Intent(context,AddBankActivity.class);

        return intent;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_add_bank;
    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("TAG_NAME");
        tv_user_name.setText(name);
        // Paired with the unregister in onDestroy; while registered, onGetMessage can finish this
        // screen.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("TAG_TYPE",0);
        initTopBar();
        // Indices 0..30 hold "1".."31", so picker index 4 displays "5".
        for (int i=0;i<31;i++){
            list.add(String.valueOf(i+1));
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTopBar(){

        gson = new Gson();
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText(getString(R.string.add_bank_card));
    }
    @OnClick({R.id.swh,R.id.stv_next,R.id.stv_select_open,R.id.tv_select_bill_date,R.id.tv_select_repayment_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
           case R.id.stv_next:
                setConcurrenceView(view);
               checkInput();
               break;
            case R.id.stv_select_open:
                // The current choice is passed on as def_bank_name only when it is non-empty, so
                // the selection screen gets no default on the first pick.
                String openBankName = stv_select_open.getRightString().trim();
                Intent intent = new Intent(this, SelectOpenBankActivity.class);
                if (!TextUtils.isEmpty(openBankName)){
                    intent.putExtra("def_bank_name", openBankName);
                }
                // The result comes back in onActivityResult, matched by this request code.
                startActivityForResult(intent,SELECT_OPEN_REQUES);
                break;
            case R.id.tv_select_bill_date:
                showSelectBillTime();
                break;
            case R.id.tv_select_repayment_date:
                showSelectRepaymentTime();
                break;
        }
    }

    /**
     * Hides the keyboard before showing the picker; the selected first-column index is looked up
     * in list, so choosing the tenth row writes "10" into the bill date field.
     */
    private void showSelectBillTime() {
        hintKeyboard();
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_select_bill_date.setText(list.get(options1));
            }
        }).build();
        build.setPicker(list);
        build.show();
    }
    /**
     * Works like the bill picker but writes the repayment date field; both read the shared list,
     * so they offer the same 1–31 choices.
     */
    private void showSelectRepaymentTime() {
        hintKeyboard();
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_select_repayment_date.setText(list.get(options1));
            }
        }).build();
        build.setPicker(list);
        build.show();
    }

    /**
     * Reads every field up front, then checks them in a fixed order and stops at the first failure
     * with a toast, so the user sees one error at a time: card number present and passing
     * CommonUtils.checkBankCard, open bank chosen, holder name present, then phone present and
     * matching the phone pattern. A request is sent only after every check passes.
     */
    private void checkInput(){
        String bankNum = etInputBank.getText().toString().trim();
        String userName = tv_user_name.getText().toString().trim();
        String loginAccount = etInputPsd.getText().toString().trim();
        String id = et_id.getText().toString().trim();
        String phone = et_bank_phone.getText().toString().trim();
        String indate = et_indate_date.getText().toString().trim();
        String code = et_safety_code.getText().toString().trim();
        String openBank = stv_select_open.getRightString().trim();
        String billDate = tv_select_bill_date.getText().toString().trim();
        String repaymentDate = tv_select_repayment_date.getText().toString().trim();
        String cardP = et_card_position.getText().toString().trim();

        if (TextUtils.isEmpty(bankNum)){
            showToast(getString(R.string.please_input_banck_num));
            return;
        }
        boolean flag = CommonUtils.checkBankCard(bankNum);
        if(!flag) {
            showToast("银行卡号格式有误，请输入正确的银行卡号");
            return;
        }
        if (TextUtils.isEmpty(openBank)){
            showToast(getString(R.string.please_input_open_account));
            return;
        }
        if (TextUtils.isEmpty(userName)){
            showToast("持卡人姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(phone)){
            showToast(getString(R.string.please_input_bank_phone));
            return;
        }
        Matcher matcher = CommonUtils.getPhonePattern().matcher(phone);
        if(!matcher.matches()){
            showToast(getString(R.string.not_valid_phone));
            return ;
        }

        // The credit-card fields are required only while that section is visible; when it is
        // hidden, expiry, security code and both dates may stay empty and are sent as empty
        // strings.
        if (ll_credit_card.getVisibility()==View.VISIBLE){//信用卡

            if (TextUtils.isEmpty(indate)){
                showToast(getString(R.string.please_input_indate_date));
                return;
            }
            if (TextUtils.isEmpty(code)){
                showToast(getString(R.string.please_input_safety_code));
                return;
            }
            if (TextUtils.isEmpty(billDate)){
                showToast(getString(R.string.please_select_bill_date));
                return;
            }
            if (TextUtils.isEmpty(repaymentDate)){
                showToast(getString(R.string.please_select_repayment_date));
                return;
            }
            if (TextUtils.isEmpty(cardP)){
                showToast(getString(R.string.please_input_card_position));
                return;
            }
        }


        // The limit field is only required for credit cards
        double quota;
        // An empty field becomes 0, "5000" becomes 5000.0, and text that does not parse, such as
        // "abc", stops the submit with the same prompt shown when the card-position field is
        // empty.
        try {
            quota = TextUtils.isEmpty(cardP) ? 0 : Double.parseDouble(cardP);
        } catch (NumberFormatException e) {
            showToast(getString(R.string.please_input_card_position));
            return;
        }

        // The bank name comes from the open-bank row's right text; the expiry goes into period,
        // the security code into value, and the number parsed above into quota.
        RequestCard requestCard = new RequestCard();
            requestCard.setCardno(bankNum);
        requestCard.setToken(getToken());
        requestCard.setBname(openBank);
        requestCard.setName(userName);
        requestCard.setPhone(phone);
        requestCard.setPeriod(indate);
        requestCard.setValue(code);//安全码
        requestCard.setRday(repaymentDate);
        requestCard.setBday(billDate);
        requestCard.setQuota(quota);
        // The same request object is handed to the verification screen on success, so the next
        // step receives exactly what was submitted.
        RequestManager.getInstance().addCard(this, "https://api.example/index.php/index/User/addCredit" ,requestCard , new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object data) {
                // The server message is shown whatever the status code, and only code 200 goes
                // further. The payload is serialized back to JSON and parsed as BankCardBean, then
                // its paid value and the request go to the verification screen; an empty JSON
                // string or a null bean ends the callback with nothing more shown.
                BaseObtain obtain = (BaseObtain) data;
                showToast(obtain.getMess());
                if(code == 200){
                    Object o = obtain.getData();
                    String s = gson.toJson(o);
                    if(!TextUtils.isEmpty(s)){
                        BankCardBean bankCardBean = gson.fromJson(s,BankCardBean.class);
                        if(bankCardBean!=null){
                            int paid = bankCardBean.getPaid();
                            IntentManager.toVerifyBindActivity(AddBankActivity.this,paid,requestCard);
                        }
                    }
                }
            }
            @Override
            public void onResponseError(Throwable e) {
                // Transport failures get one fixed toast and leave the form as it was, so the user
                // can press next again.
                showToast("网络错误，请稍后重试");
            }
        });

    }

    private static final int SELECT_OPEN_REQUES = 0x41;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the open-bank screen updates the row; a cancelled pick
        // keeps the previous choice.
        if (requestCode == SELECT_OPEN_REQUES && resultCode == RESULT_OK) {
            String bankName = data.getStringExtra("bankName");
            stv_select_open.setRightString(bankName);
        }
    }

    /**
     * Runs on the main thread because finish is a UI call; any VerifyEvent posted while this
     * screen is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(VerifyEvent event){
        finish();
    }
}
