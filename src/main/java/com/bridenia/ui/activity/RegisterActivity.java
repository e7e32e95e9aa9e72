/*
 * Runs the user-registration screen. initView sets the labels, a 60-second SMS countdown and a
 * layout listener that scrolls the form above the soft keyboard; doBusiness then shows a loading
 * indicator and fetches the image captcha. A successful captcha response fills graphMess, and
 * checkAddress and checkRegister compare the typed code against it before an SMS is requested or
 * the register request is sent. Every bound click reaches onViewClicked, which dispatches by view
 * id, and the city picker reports back through onActivityResult. onDestroy detaches the layout
 * listener and cancels the countdown.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.RequestPasswd;
import com.bridenia.bean.RequestRegister;
import com.bridenia.bean.Token;
import com.bridenia.utils.Base64Utils;
import com.bridenia.utils.ConfigUtils;
import com.bridenia.widget.ClearEditText;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.CommonUtils;
import common.utils.NetworkUtil;
import common.widget.TopBar;

import java.io.ByteArrayInputStream;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.et_nick)
    ClearEditText etNick;
    @BindView(R.id.input_phone)
    ClearEditText inputPhone;
    @BindView(R.id.et_logov)
    ClearEditText etLogov;
    @BindView(R.id.iv_logo_code)
    ImageView ivLogoCode;
    @BindView(R.id.et_ssm_code)
    ClearEditText etSsmCode;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.et_verify_psd)
    ClearEditText etVerifyPsd;
    @BindView(R.id.et_select_city)
    ClearEditText etSelectCity;
    @BindView(R.id.iv_select_city)
    ImageView ivSelectCity;
    @BindView(R.id.et_invite_code)
    ClearEditText etInviteCode;
    @BindView(R.id.tv_register)
    SuperTextView tvRegister;
    @BindView(R.id.tv_get_sms_code)
    AppCompatTextView tvGetSmsCode;
    @BindView(R.id.ll_logo_code)
    LinearLayout ll_logo_code;
    @BindView(R.id.ll_select_city)
    RelativeLayout ll_select_city;
    @BindView(R.id.iv_refresh_code)
    ImageView ivRefreshCode;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.cbx_protocol)
    AppCompatCheckBox cbx_protocol;
    @BindView(R.id.tv_protocol)
    AppCompatTextView tv_protocol;
    /**
     * Expected captcha text from the last captcha response with tag 200. It is null until one
     * arrives, and equalsIgnoreCase(null) returns false, so both captcha checks reject any input
     * until then.
     */
    private String graphMess;
    /**
     * Countdown that locks the SMS button. It is created in initView, and onDestroy cancels it
     * without a null check, so initView must have run first.
     */
    private GetVerifyCodeTimeCount getVerifyCodeTimeCount;
    private ViewTreeObserver mTreeObserver;
    /**
     * Kept so that onDestroy can remove this same listener instance from the container's observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mListener;
    /**
     * City id from the CityActivity result; it is 0 when the "cid" extra is absent.
     */
    private int cid;

    /**
     * Builds an explicit intent for this screen with no extras.
     */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        return intent;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_faf7fa;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_register;
    }

    @Override
    public void initView() {
        // The agreement label text depends on ConfigUtils.isZXG().
        tv_protocol.setText(ConfigUtils.isZXG() ? "摇购智选版协议" : "摇摇购协议");
        topbar.setCenterText(getString(R.string.register_account));
        // 60000 ms total with 1000 ms ticks: the button counts down in whole seconds, and onFinish
        // restores it.
        getVerifyCodeTimeCount = new GetVerifyCodeTimeCount(60000, 1000);
        // 键盘弹出时滚动界面，使密码和邀请码输入框不被遮挡
        container.getViewTreeObserver().addOnGlobalLayoutListener(mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取窗口可见区域
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getHeight();
                //计算差值
                int heightDifference = screenHeight - r.bottom;
                //计算注册按钮下方的高度
                int node = screenHeight - tvRegister.getBottom();
                //注册按钮被遮挡的高度
                int res = heightDifference - node;
                //明确滑动位置
                try {
                    // Example: a decor height of 1920 and a visible bottom of 1100 give
                    // heightDifference 820; a register button bottom of 1500 gives node 420, so
                    // res is 400 and the form scrolls to 460, which adds a 60 px margin. When the
                    // keyboard closes, heightDifference shrinks, res drops to 0 or below, and the
                    // scroll resets.
                    if (res > 0) {
                        // Only the password, confirm-password and invite fields trigger scrolling.
                        // If getCurrentFocus() is null, the NullPointerException is caught below
                        // and the scroll position stays unchanged.
                        if (getCurrentFocus().getId() == etPsd.getId() || getCurrentFocus().getId() == etVerifyPsd.getId() || getCurrentFocus().getId() == etInviteCode.getId()) {
                            container.scrollTo(0, res + 60);
                        }
                    } else {
                        container.scrollTo(0, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in the in-app web view with a fixed title.
                IntentManager.toWebViewActivity(RegisterActivity.this, "https://app.store.example/index.php/index/Message/clause", "商户入驻协议");
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        // The loading indicator shown here is closed by either captcha callback.
        showBigLoadingProgress();
        getGraphCode();
    }

    @OnClick({R.id.iv_logo_code, R.id.iv_select_city, R.id.tv_register, R.id.tv_get_sms_code, R.id.ll_logo_code})
    public void onViewClicked(View view) {
        setConcurrenceView(view);
        switch (view.getId()) {
            case R.id.iv_logo_code:
            case R.id.ll_logo_code:
                getGraphCode();
                break;
            case R.id.iv_select_city:
                // Request code 5 is the value onActivityResult checks for.
                Intent intent = new Intent(this, CityActivity.class);
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_get_sms_code:
                // An SMS is requested only after the phone and captcha checks pass.
                if (checkAddress()) {
                    getVerifyCode();
                }
                break;
            case R.id.tv_register:
                checkRegister();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 with result code 6 is handled; the city name fills the field and the
        // id goes to cid.
        if (requestCode == 5 && resultCode == 6) {
            String cityName = data.getStringExtra("name");
            cid = data.getIntExtra("cid", 0);
            etSelectCity.setText(cityName);
        }
    }

    private void getGraphCode() {
        Token token = new Token();
        // The session token from getToken accompanies the captcha request.
        token.setToken(getToken());
        RequestManager.getInstance().logoVerify(this, "https://app.store.example/index.php/index/Login/captcha", token, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int tag, Object obj) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) obj;
                // Any tag other than 200 leaves graphMess and the shown image as they were.
                if (tag == 200) {
                    graphMess = baseObtain.getMess();
                    String bitmapString = (String) baseObtain.getData();
                    try {

                        // The data is expected to be a Base64 string of image bytes. A decode
                        // exception shows a retry hint; undecodable bytes make decodeStream return
                        // null, which clears the image without a toast.
                        byte[] bitmapArray = Base64Utils.decode(bitmapString);
                        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bitmapArray));
                        ivLogoCode.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("验证码加载失败，请点击刷新");
                    }
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                closeLoading();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    private void getVerifyCode() {
        // Without a network the method returns before the countdown starts.
        if (!NetworkUtil.isNetworkConnected(this)) {
            showToast(getString(R.string.http_network_failed));
            return;
        }
        String phone = inputPhone.getText().toString().trim();
        String logoVerify = etLogov.getText().toString().trim();
        // The countdown starts before the response arrives, so the button stays locked for 60 s
        // whatever the outcome.
        getVerifyCodeTimeCount.start();
        RequestPasswd passwd = new RequestPasswd();
        passwd.setPhone(phone);
        passwd.setCaptcha(logoVerify);
        passwd.setToken(getToken());
        RequestManager.getInstance().sendSMS(this, "https://app.store.example/index.php/index/Login/sendSMS", passwd, new HttpResponseListener() {

            @Override
            public void onResponseSuccess(int tag, Object obj) {
                BaseObtain baseObtain = (BaseObtain) obj;
                String mss = baseObtain.getMess();
                // The server message is shown whatever the tag is.
                showToast(mss);

            }

            @Override
            public void onResponseError(Throwable e) {
                showToast("网络错误，请稍后重试");
            }
        });
    }


    /**
     * Checks run in order: phone not empty, phone matches the pattern, captcha not empty, captcha
     * equal to graphMess ignoring case. The first failure shows its toast and returns false.
     */
    private boolean checkAddress() {
        String phone = inputPhone.getText().toString().trim();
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

        if (!logov.equalsIgnoreCase(graphMess)) {
            showToast(getString(R.string.logov_input_error));
            return false;
        }
        return true;
    }

    private boolean checkPhone(String phone) {
        //验证手机号码
        if (!CommonUtils.getPhonePattern().matcher(phone).matches()) {
            showToast(getString(R.string.not_valid_phone));
            return false;
        }
        return true;
    }

    /**
     * Drives tvGetSmsCode: each tick shows the remaining seconds and keeps the button unclickable,
     * and the finish restores it.
     */
    private class GetVerifyCodeTimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {link #start()} until the countdown is done and {link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {link #onTick(long)} callbacks.
         */
        private GetVerifyCodeTimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label and makes the button clickable again.
            tvGetSmsCode.setText(getString(R.string.get_ssm_code));
            tvGetSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
            tvGetSmsCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetSmsCode.setClickable(false);
            tvGetSmsCode.setTextColor(getResources().getColor(R.color.colorAccent));
            // Integer division truncates, so 45300 ms left shows "45s ".
            tvGetSmsCode.setText(millisUntilFinished / 1000 + "s ");
        }
    }

    /**
     * Checks run in order: empty nick, phone, captcha, captcha match, SMS code, password,
     * confirmation and invite code, then the phone pattern, password equality and the agreement
     * checkbox. The first failure toasts and returns.
     */
    private void checkRegister() {
        String nick = etNick.getText().toString().trim();
        String phone = inputPhone.getText().toString().trim();
        String logoCode = etLogov.getText().toString().trim();
        String ssmCode = etSsmCode.getText().toString().trim();
        String psd = etPsd.getText().toString().trim();
        String verifyPsd = etVerifyPsd.getText().toString().trim();
        String inviteCode = etInviteCode.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            showToast(getString(R.string.please_input_nick));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.please_input_phone));
            return;
        }
        if (TextUtils.isEmpty(logoCode)) {
            showToast(getString(R.string.please_input_logov));
            return;
        }
        // The captcha is compared again here because the field can be edited after the SMS was
        // requested.
        if (!logoCode.equalsIgnoreCase(graphMess)) {
            showToast(getString(R.string.logov_input_error));
            return;
        }
        if (TextUtils.isEmpty(ssmCode)) {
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
        // The invite code is required; an empty value blocks registration.
        if (TextUtils.isEmpty(inviteCode)) {
            showToast(getString(R.string.please_input_invitCode));
            return;
        }

        //验证手机号码
        if (!CommonUtils.getPhonePattern().matcher(phone).matches()) {
            showToast(getString(R.string.not_valid_phone));
            return;
        }
        //验证两次密码不一致
        if (!psd.equals(verifyPsd)) {
            showToast(getString(R.string.input_psd_no_yoin));
            return;
        }

        // Registration is refused until the agreement checkbox is ticked.
        if (!cbx_protocol.isChecked()) {
            showToast("请同意摇购智选版协议！");
            return;
        }

        RequestRegister register = new RequestRegister();
        register.setUname(nick);
        register.setPhone(phone);
        register.setSms(ssmCode);
        register.setPasswd(psd);
        register.setRepasswd(verifyPsd);
        register.setToken(getToken());
        register.setInvite(inviteCode);
        // The indicator is closed in both callbacks.
        showBigLoadingProgress();
        RequestManager.getInstance().register(this, "https://app.store.example/index.php/index/Login/register", register, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int tag, Object obj) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) obj;
                String message = baseObtain.getMess();
                showToast(message);
                // Only tag 200 closes the screen; on any other tag the server message is shown and
                // the form stays open for correction.
                if (tag == 200) {
                    finish();
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                closeLoading();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, and the null checks cover a container
        // that is not bound.
        if (container != null && container.getViewTreeObserver() != null) {
            container.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
        }
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise update tvGetSmsCode after
        // destruction.
        getVerifyCodeTimeCount.cancel();
    }

    @Override
    protected void onResume() {
        // Only delegates to the superclass.
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Only delegates to the superclass.
        super.onPause();
    }
}
