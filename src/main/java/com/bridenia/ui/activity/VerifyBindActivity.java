/*
 * Second step of adding a credit card: it shows the phone number the SMS code went to, runs a
 * 120-second resend countdown on the code button, and submits the code the user typed. initView
 * reads the payment id and the RequestCard from the launch intent and starts the timer. The code
 * button resends only after the timer has finished, by posting the same card again. The next
 * button posts the code with the payment id and the token; on a 200 reply it broadcasts a
 * VerifyEvent and closes.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.RequestCard;
import com.bridenia.event.VerifyEvent;
import com.bridenia.widget.ClearEditText;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.NetworkUtil;
import common.widget.TopBar;

import org.greenrobot.eventbus.EventBus;

public class VerifyBindActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.tv_test)
    AppCompatTextView tvTest;

    @BindView(R.id.et_ssm_code)
    ClearEditText etSsmCode;
    @BindView(R.id.tv_sms_code)
    AppCompatTextView tv_sms_code;

    @BindView(R.id.stv_next)
    AppCompatTextView stvNext;
    /**
     * Created and started in initView, restarted on each resend and cancelled in onDestroy; its
     * callbacks control the code button's text and whether it can be clicked.
     */
    private GetVerifyCodeTimeCount getVerifyCodeTimeCount;
    /**
     * Payment id from the TAG_PAID extra, 0 when the extra is absent; it is sent unchanged with
     * the verification request.
     */
    private int paid;
    private RequestCard requestCard;
    private String phone;

    /**
     * The extra keys here must match the ones initView reads back, and the card must be Parcelable
     * because initView reads TAG_BEAN with getParcelableExtra.
     */
    public static Intent getLaunchIntent(Context context, int paid, RequestCard bean) {
        Intent intent = new Intent(context, VerifyBindActivity.class);
        intent.putExtra("TAG_PAID",paid);
        intent.putExtra("TAG_BEAN",bean);
        return intent;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_verify_bind;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView() {
        paid = getIntent().getIntExtra("TAG_PAID",0);
        requestCard = getIntent().getParcelableExtra("TAG_BEAN");
        if (requestCard != null){
            phone = requestCard.getPhone();
        }
        // With no card, or a card with an empty phone, the phone label keeps its layout text.
        if (!TextUtils.isEmpty(phone)){
            tvPhone.setText("已发送验证码至:"+phone);
        }


        initTopBar();
        // The timer runs 120 * 1000 ms with a 1000 ms tick, so the button counts down from about
        // 119s and then offers a resend.
        getVerifyCodeTimeCount = new GetVerifyCodeTimeCount(120 * 1000, 1000);
        getVerifyCodeTimeCount.start();//手机验证码短信
    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("添加信用卡");
    }

    @OnClick({R.id.tv_sms_code, R.id.stv_next})
    public void onViewClicked(View view) {
        setConcurrenceView(view);
        switch (view.getId()) {
            case R.id.tv_sms_code:

                // The text equals the resend label only after onFinish has written it; during the
                // countdown it reads like "87s ", so taps then do nothing.
                String s = tv_sms_code.getText().toString().trim();
                if ("重新发送".equals(s)) {
                    // The countdown restarts before the request goes out, so the button is
                    // disabled again straight away.
                    getVerifyCodeTimeCount.start();//手机验证码短信
                    againSesCode();
                }

                break;

            case R.id.stv_next:
                getVerifyCode();
                break;
        }
    }

    /**
     * 验证验证码
     */
    private void getVerifyCode() {
        // The checks run in order, connectivity first and then a non-empty code; if either fails,
        // a toast is shown and nothing is sent.
        if (!NetworkUtil.isNetworkConnected(this)) {
            showToast(getString(R.string.http_network_failed));
            return;
        }
        String code = etSsmCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
            return;
        }
        RequestManager.getInstance().verifyBind(mContext, "https://app.shop.example/index.php/index/User/verifyBind",paid, code, getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object object) {
                // Inside this callback `code` is the response status int, which hides the outer
                // method's SMS code string.
                if (code == 200){
                    BaseObtain baseObtain = (BaseObtain) object;
                    String mess = baseObtain.getMess();
                    showToast(mess);
                    // Posted to the default EventBus before finish, so subscribers learn that the
                    // card was verified as this screen closes.
                    EventBus.getDefault().post(new VerifyEvent());
                    finish();
                }else {
                    // Any non-200 status is reported with the generic SMS error string rather than
                    // the server message.
                    showToast(getString(R.string.smserror));
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                showToast("网络错误，请稍后重试");
            }
        });

    }

    /**
     * 重新发送验证码
     */
    private void againSesCode() {
        // With no card there is nothing to resend, though the countdown has already restarted.
        if (requestCard == null){return;}

        // Resending posts the stored card to the add-card endpoint again.
        RequestManager.getInstance().addCard(this, "https://app.shop.example/index.php/index/User/addCredit", requestCard, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object object) {
                // The server message is shown for every status, before the 200 check.
                BaseObtain baseObtain = (BaseObtain) object;
                showToast(baseObtain.getMess());
                if (code == 200) {

                    baseObtain.getData();

                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                showToast("网络错误，请稍后重试");
            }
        });
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks, so the timer no longer writes to tv_sms_code after the activity is
        // destroyed.
        getVerifyCodeTimeCount.cancel();
    }

    /**
     * A non-static inner timer, so its callbacks can reach tv_sms_code and this activity's
     * resources.
     */
    private class GetVerifyCodeTimeCount extends CountDownTimer {

        private GetVerifyCodeTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Makes the button clickable again and shows the resend label, which onViewClicked
            // matches before it allows a new send.
            tv_sms_code.setText("重新发送");
            tv_sms_code.setTextColor(getResources().getColor(R.color.colorAccent));
            tv_sms_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick keeps the button unclickable and shows whole seconds left; for example,
            // 65400 ms shows "65s ".
            tv_sms_code.setClickable(false);
            tv_sms_code.setTextColor(getResources().getColor(R.color.colorAccent));
            tv_sms_code.setText((millisUntilFinished / 1000) + "s ");
        }
    }
}
