/*
 * Runs a password-reset screen in three server steps, and every request carries the app token from
 * getToken. On start it fetches an image captcha, keeps the expected answer in graphMess and shows
 * the Base64 image in ivLogoCode. Tapping the SMS button validates the phone and captcha, starts a
 * 60-second countdown and asks the server to text a code. Tapping submit rechecks every field and
 * posts the phone, SMS code and both passwords. Both captcha checks compare input against
 * graphMess, so a captcha fetch must succeed before either later step can pass. The inner timer
 * owns the SMS button's text and clickability, and onDestroy cancels it.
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

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.RequestPasswd;
import com.bridenia.bean.Token;
import com.bridenia.utils.Base64Utils;
import com.bridenia.widget.ClearEditText;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.CommonUtils;
import common.utils.NetworkUtil;
import common.widget.TopBar;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.et_forgot_phone)
    ClearEditText etForgotPhone;
    @BindView(R.id.et_logov)
    ClearEditText etLogov;
    @BindView(R.id.iv_logo_code)
    ImageView ivLogoCode;
    @BindView(R.id.et_ssm_code)
    ClearEditText etSsmCode;
    @BindView(R.id.et_input_psd)
    ClearEditText etInputPsd;
    @BindView(R.id.et_verify_psd)
    ClearEditText etVerifyPsd;
    @BindView(R.id.tv_forget_psd)
    SuperTextView tvForgetPsd;
    /**
     * Created in initView and started by getVerifyCode; kept for the activity's lifetime so
     * onDestroy can cancel it.
     */
    private GetVerifyCodeTimeCount getVerifyCodeTimeCount;
    /**
     * Expected captcha answer from the last successful captcha response; null until then, and a
     * null value makes every captcha comparison fail.
     */
    private String graphMess;
    @BindView(R.id.tv_sms_code)
    AppCompatTextView tv_sms_code;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_forgot_password;
    }

    @Override
    public void initView() {
        topbar.setCenterText(getString(R.string.get_forget_psd));
        // 60000 ms in total with 1000 ms ticks gives roughly one label update per second until
        // onFinish re-enables the button.
        getVerifyCodeTimeCount = new GetVerifyCodeTimeCount(60000, 1000);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Either callback in getGraphCode closes this indicator, on success, on a non-200 code or
        // on a network error.
        showBigLoadingProgress();
        getGraphCode();

    }


    /**
     * Guards the SMS request and stops at the first failing check with one toast: empty phone, bad
     * phone format, empty captcha, then captcha mismatch. It does not look at the SMS or password
     * fields.
     */
    private boolean checkAddress() {
        String phone = etForgotPhone.getText().toString().trim();
        String logov = etLogov.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.please_input_phone));
            return false;
        }

        if (!checkPhone(phone)) {
            return false;
        }

        if (TextUtils.isEmpty(logov)) {
            showToast(getString(R.string.please_input_logov));
            return false;
        }

        // The comparison ignores case, so input "ab3d" matches an answer "AB3D"; a null graphMess
        // never matches.
        if (!logov.equalsIgnoreCase(graphMess)) {
            showToast(getString(R.string.logov_input_error));
            return false;
        }


        return true;
    }


    private boolean checkPhone(String phone) {
        // Uses matches(), so the whole phone string must fit the shared pattern from CommonUtils,
        // not just part of it.
        if (!CommonUtils.getPhonePattern().matcher(phone).matches()) {
            showToast(getString(R.string.not_valid_phone));
            return false;
        }
        return true;
    }


    private void getVerifyCode() {
        // Checked before the countdown starts, so an offline tap leaves the button usable.
        if (!NetworkUtil.isNetworkConnected(this)) {
            showToast(getString(R.string.http_network_failed));
            return;
        }

        String phone = etForgotPhone.getText().toString().trim();
        String logov = etLogov.getText().toString().trim();

        // Started before the request is sent, so the button stays disabled for the full minute
        // whether the server accepts, rejects or fails.
        getVerifyCodeTimeCount.start();
        RequestPasswd requestPasswd = new RequestPasswd();
        requestPasswd.setPhone(phone);
        requestPasswd.setCaptcha(logov);
        requestPasswd.setToken(getToken());
        String url = "https://app.service.example/index.php/index/Login/sendSMS";

        RequestManager.getInstance().sendSMS(mContext, url, requestPasswd, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object data) {
                // On 200 the server's own message is shown; any other code gets the generic SMS
                // error text and the payload is not read.
                if (code == 200) {
                    BaseObtain baseObtain = (BaseObtain) data;
                    String mess = baseObtain.getMess();
                    showToast(mess);
                } else {
                    showToast(getString(R.string.smserror));
                }
            }

            @Override
            public void onResponseError(Throwable error) {
                showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * Requests a fresh captcha and also serves as the refresh action for taps on the image or its
     * container. A new answer replaces graphMess only on code 200.
     */
    private void getGraphCode() {
        final Token token = new Token();
        token.setToken(getToken());
        String codeUrl = "https://app.service.example/index.php/index/Login/captcha";

        RequestManager.getInstance().logoVerify(mContext, codeUrl, token, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object data) {
                // Closed before anything else, so a non-200 code still dismisses the loading view
                // even though nothing else happens.
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) data;
                if (code == 200) {
                    graphMess = baseObtain.getMess();
                    // The message field carries the expected answer and the data field the Base64
                    // image; the cast assumes data is a String.
                    String mess = (String) baseObtain.getData();
                    try {
                        byte[] bytes = Base64Utils.decode(mess);
                        InputStream inputStream = new ByteArrayInputStream(bytes);
                        // BitmapFactory returns null for bytes it cannot decode, which clears the
                        // image without throwing; only thrown exceptions reach the catch and show
                        // the refresh hint.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        ivLogoCode.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("验证码加载失败，请点击刷新");
                    }
                }
            }

            @Override
            public void onResponseError(Throwable error) {
                closeLoading();
                showToast("网络错误，请稍后重试");
            }
        });


    }


    @OnClick({R.id.iv_logo_code, R.id.tv_forget_psd, R.id.tv_sms_code, R.id.ll_logo_code})
    public void onViewClicked(View view) {
        // Passed to setConcurrenceView before dispatching on the view id.
        setConcurrenceView(view);
        switch (view.getId()) {
            case R.id.iv_logo_code:
                getGraphCode();
                break;
            case R.id.tv_forget_psd:
                findPsd();
                break;
            case R.id.tv_sms_code:
                // The SMS request is sent only if checkAddress passes; otherwise checkAddress has
                // already shown its own toast.
                if (checkAddress()) {
                    getVerifyCode();
                }
                break;
            case R.id.ll_logo_code:
                getGraphCode();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with one toast: empty phone, empty
     * captcha, captcha mismatch, empty SMS code, empty password, empty confirmation, phone format,
     * then password equality. Unlike checkAddress, the phone format is checked only after all the
     * emptiness checks.
     */
    private void findPsd() {

        String phone = etForgotPhone.getText().toString().trim();
        String logov = etLogov.getText().toString().trim();
        String smsCode = etSsmCode.getText().toString().trim();
        String psd = etInputPsd.getText().toString().trim();
        String verifyPsd = etVerifyPsd.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.please_input_register_phone));
            return;
        }

        if (TextUtils.isEmpty(logov)) {
            showToast(getString(R.string.please_input_logov));
            return;
        }

        if (!logov.equalsIgnoreCase(graphMess)) {
            showToast(getString(R.string.logov_input_error));
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            showToast(getString(R.string.please_input_ssm_code));
            return;
        }

        if (TextUtils.isEmpty(psd)) {
            showToast(getString(R.string.please_input_psd));
            return;
        }
        if (TextUtils.isEmpty(verifyPsd)) {
            showToast(getString(R.string.please_verify_psd));
            return;
        }

        if (!CommonUtils.getPhonePattern().matcher(phone).matches()) {
            showToast(getString(R.string.not_valid_phone));
            return;
        }

        // Exact, case-sensitive comparison of the trimmed entries, so leading or trailing spaces
        // are dropped before both comparing and sending.
        if (!psd.equals(verifyPsd)) {
            showToast(getString(R.string.input_psd_no_yoin));
            return;
        }

        final RequestPasswd requestPasswd = new RequestPasswd();
        requestPasswd.setPhone(phone);
        requestPasswd.setSms(smsCode);
        requestPasswd.setPasswd(psd);
        requestPasswd.setRepasswd(verifyPsd);
        requestPasswd.setToken(getToken());
        String findUrl = "https://app.service.example/index.php/index/Login/rePasswd";

        showBigLoadingProgress();
        RequestManager.getInstance().loginRePasswd(mContext, findUrl, requestPasswd, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object data) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) data;
                // The server message is shown for any code; only 200 closes the screen.
                showToast(baseObtain.getMess());
                if (code == 200) {
                    finish();
                }
            }

            @Override
            public void onResponseError(Throwable error) {
                closeLoading();
                showToast("网络错误，请稍后重试");
            }
        });


    }

    /**
     * Drives the SMS button label: disabled with a seconds countdown while running, restored to
     * its original text and made clickable on finish.
     */
    private class GetVerifyCodeTimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        private GetVerifyCodeTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_sms_code.setText(getString(R.string.get_ssm_code));
            tv_sms_code.setTextColor(getResources().getColor(R.color.colorAccent));
            tv_sms_code.setClickable(true);
        }

        @Override
        public void onTick(long l) {
            tv_sms_code.setClickable(false);
            tv_sms_code.setTextColor(getResources().getColor(R.color.colorAccent));
            // Integer division floors the remaining time, so 59999 ms shows "59s ".
            tv_sms_code.setText(l / 1000 + "s ");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further onTick and onFinish calls, which would otherwise update the button of a
        // destroyed screen.
        getVerifyCodeTimeCount.cancel();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_faf7fa;
    }
}
