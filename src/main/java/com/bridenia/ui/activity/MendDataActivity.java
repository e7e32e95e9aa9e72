/*
 * Lets the user edit nickname and phone and set a password, guarded by an image captcha and an SMS
 * code. On start it fetches the captcha, keeps the response message as the expected answer, and
 * shows the Base64 data as an image. Requesting an SMS first checks the phone and that the typed
 * captcha matches the kept answer ignoring case, then starts a 60-second countdown on the SMS
 * button. Submitting validates all fields in turn, posts them with the token, and closes the
 * screen when the response tag is 200. Callers build the launch intent with getLaunchIntent to
 * prefill the form.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.RequestPasswd;
import com.bridenia.bean.Token;
import com.bridenia.bean.UserInfoBean;
import com.bridenia.utils.Base64Utils;
import com.bridenia.widget.ClearEditText;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.CommonUtils;
import common.utils.NetworkUtil;
import common.widget.TopBar;

import java.io.ByteArrayInputStream;

public class MendDataActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.et_nick)
    ClearEditText etNick;
    @BindView(R.id.et_forgot_phone)
    ClearEditText etForgotPhone;
    @BindView(R.id.et_logov)
    ClearEditText etLogov;
    @BindView(R.id.iv_logo_code)
    ImageView ivLogoCode;
    @BindView(R.id.ll_logo_code)
    LinearLayout llLogoCode;
    @BindView(R.id.iv_refresh_code)
    ImageView ivRefreshCode;
    @BindView(R.id.et_ssm_code)
    ClearEditText etSsmCode;
    @BindView(R.id.tv_sms_code)
    AppCompatTextView tvSmsCode;
    @BindView(R.id.et_input_psd)
    ClearEditText etInputPsd;
    @BindView(R.id.tv_forget_psd)
    SuperTextView tvForgetPsd;
    /**
     * Created once in initView and cancelled in onDestroy, so its callbacks stop touching views
     * once the screen is gone.
     */
    private GetVerifyCodeTimeCount getVerifyCodeTimeCount;
    /**
     * Expected captcha answer from the last successful captcha response. It is null until then, so
     * both checks against it fail before the first load.
     */
    private String graphMess;

    @Override
    public int bindLayout() {
        return R.layout.act_mend_data;
    }

    @Override
    public void initView() {
        // If the extra is absent, both fields are left empty for the user to fill.
        UserInfoBean userBean = getIntent().getParcelableExtra("TAG_BEAN");
        if (userBean != null) {
            etNick.setText(userBean.getUname());
            etForgotPhone.setText(userBean.getPhone());
        }
        topbar.setCenterText(getString(R.string.mine_ziliao));
        // 60000 ms in 1000 ms steps: the SMS button shows a falling seconds count and stays
        // disabled for about a minute.
        getVerifyCodeTimeCount = new GetVerifyCodeTimeCount(60000, 1000);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The captcha must load before either check against graphMess can pass.
        getGraphCode();
    }

    @OnClick({R.id.iv_refresh_code, R.id.tv_forget_psd, R.id.tv_sms_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fetching a new captcha replaces graphMess, so an answer typed for the previous image
            // may no longer match.
            case R.id.iv_refresh_code:
                getGraphCode();
                break;
            case R.id.tv_forget_psd:
                updateData();
                break;
            case R.id.tv_sms_code:
                // The SMS is requested only after the phone and captcha pass checkAddress.
                if (checkAddress()) {
                    getVerifyCode();
                }
                break;
        }
    }

    /**
     * Stops with a toast at the first problem, checked in this order: nick, phone, captcha empty,
     * captcha mismatch, SMS code, password, phone format.
     */
    private void updateData() {
        String nick = etNick.getText().toString().trim();
        String gwPhone = etForgotPhone.getText().toString().trim();
        String logov = etLogov.getText().toString().trim();
        String ssmCode = etSsmCode.getText().toString().trim();
        String forgetPsd = etInputPsd.getText().toString().trim();

        if (TextUtils.isEmpty(nick)) {
            showToast(getString(R.string.please_input_nick));
            return;
        }
        if (TextUtils.isEmpty(gwPhone)) {
            showToast(getString(R.string.please_input_phone));
            return;
        }
        if (TextUtils.isEmpty(logov)) {
            showToast(getString(R.string.please_input_logov));
            return;
        }
        // equalsIgnoreCase lets a typed "aB3" match an expected "Ab3". A null graphMess never
        // matches.
        if (!logov.equalsIgnoreCase(graphMess)) {
            showToast(getString(R.string.logov_input_error));
            return;
        }
        if (TextUtils.isEmpty(ssmCode)) {
            showToast(getString(R.string.please_input_ssm_code));
            return;
        }
        if (TextUtils.isEmpty(forgetPsd)) {
            showToast(getString(R.string.please_input_psd));
            return;
        }
        // Phone format is checked last, after every field is known to be non-empty.
        if (!CommonUtils.getPhonePattern().matcher(gwPhone).matches()) {
            showToast(getString(R.string.not_valid_phone));
            return;
        }
        RequestPasswd requestPasswd = new RequestPasswd();
        requestPasswd.setUname(nick);
        requestPasswd.setPhone(gwPhone);
        requestPasswd.setSms(ssmCode);
        requestPasswd.setPasswd(forgetPsd);
        requestPasswd.setToken(getToken());
        RequestManager.getInstance().eitUser(mContext,
                "https://app.sample-host.example/index.php/index/User/eitUser", requestPasswd,
                new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int tag, Object obj) {
                        BaseObtain baseObtain = (BaseObtain) obj;
                        showToast(baseObtain.getMess());
                        // The server message is shown for any success response, but the screen
                        // closes only on tag 200.
                        if (tag == 200) {
                            finish();
                        }
                    }

                    @Override
                    public void onResponseError(Throwable e) {
                        showToast("网络错误，请稍后重试");
                    }
                });
    }

    /**
     * Checks only what the SMS request needs: the phone is present and well-formed, and the
     * captcha is present and matches graphMess.
     */
    private boolean checkAddress() {
        String userName = etForgotPhone.getText().toString().trim();
        String logov = etLogov.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showToast(getString(R.string.please_input_phone));
            return false;
        }
        if (!checkPhone(userName)) {
            return false;
        }
        if (TextUtils.isEmpty(logov)) {
            showToast(getString(R.string.please_input_logov));
            return false;
        }
        if (!logov.equalsIgnoreCase(graphMess)) {
            showToast(getString(R.string.logov_input_error));
            return false;
        }
        return true;
    }

    private boolean checkPhone(String email) {
        if (!CommonUtils.getPhonePattern().matcher(email).matches()) {
            showToast(getString(R.string.not_valid_phone));
            return false;
        }

        return true;
    }

    private void getVerifyCode() {
        // With no network the countdown is not started, so the button stays usable.
        if (!NetworkUtil.isNetworkConnected(this)) {
            showToast(getString(R.string.http_network_failed));
            return;
        }
        String phone = etForgotPhone.getText().toString().trim();
        String logov = etLogov.getText().toString().trim();
        // Started before the request, so the button stays locked for the full minute even if the
        // request then fails.
        getVerifyCodeTimeCount.start();
        RequestPasswd getVerifyCode = new RequestPasswd();
        getVerifyCode.setPhone(phone);
        // The typed captcha is sent along with the phone and token.
        getVerifyCode.setCaptcha(logov);//验证码
        getVerifyCode.setToken(getToken());
        RequestManager.getInstance().sendSMS(mContext,
                "https://app.sample-host.example/index.php/index/Login/sendSMS", getVerifyCode,
                new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int tag, Object obj) {
                        // A non-200 tag shows the generic SMS error instead of the server message.
                        if (tag == 200) {
                            BaseObtain baseObtain = (BaseObtain) obj;
                            String mess = baseObtain.getMess();
                            showToast(mess);
                        } else {
                            showToast(getString(R.string.smserror));
                        }
                    }

                    @Override
                    public void onResponseError(Throwable e) {
                        showToast("网络错误，请稍后重试");
                    }
                });
    }

    private void getGraphCode() {
        Token token = new Token();
        token.setToken(getToken());
        RequestManager.getInstance().logoVerify(mContext,
                "https://app.sample-host.example/index.php/index/Login/captcha"
                , token, new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int tag, Object obj) {
                        BaseObtain baseObtain = (BaseObtain) obj;
                        // graphMess and the image change only on tag 200. Any other tag keeps the
                        // previous captcha.
                        if (tag == 200) {
                            graphMess = baseObtain.getMess();
                            String code = (String) baseObtain.getData();
                            try {
                                byte[] bitmapArray;
                                // The data field carries the image as Base64. BitmapFactory yields
                                // null for bytes it cannot decode, and that null is still set on
                                // the ImageView, clearing the old image.
                                bitmapArray = Base64Utils.decode(code);
                                Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bitmapArray));
                                if (bitmap == null) {
                                    showToast("网络错误，请稍后重试");
                                }
                                ivLogoCode.setImageBitmap(bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("网络错误，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onResponseError(Throwable e) {
                        showToast("网络错误，请稍后重试");
                    }
                });
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_faf7fa;
    }

    /**
     * An inner class, because its callbacks update this activity's SMS button.
     */
    private class GetVerifyCodeTimeCount extends CountDownTimer {

        private GetVerifyCodeTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Once the minute has passed, restores the button's label and makes it clickable again.
         */
        @Override
        public void onFinish() {
            tvSmsCode.setText(getString(R.string.get_ssm_code));
            tvSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
            tvSmsCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: with 45200 ms remaining the label reads "45s ", because integer division
            // drops the fraction.
            if (tvSmsCode != null) {
                tvSmsCode.setClickable(false);
                tvSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
                tvSmsCode.setText(millisUntilFinished / 1000 + "s ");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no pending tick or onFinish runs against a
        // destroyed screen.
        getVerifyCodeTimeCount.cancel();
        super.onDestroy();
    }

    /**
     * Pairs with initView, which reads the same TAG_BEAN key to prefill nick and phone.
     */
    public static Intent getLaunchIntent(Context context, UserInfoBean details) {
        Intent intent = new Intent(context, MendDataActivity.class);
        intent.putExtra("TAG_BEAN", details);
        return intent;
    }
}
