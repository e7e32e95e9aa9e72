/*
 * Screen for changing the account phone number. On start it fetches an image captcha as a Base64
 * string and shows it. The user types the captcha, then asks for an SMS code, a request that sends
 * the new phone number, the captcha text and the token. Save sends the phone number, the SMS code
 * and the token, and closes the screen when the listener's tag is 200. The save button is enabled
 * only while the phone field, bound to edtPwd, holds text.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.RequestPasswd;
import com.bridenia.bean.Token;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.BitmapUtils;
import common.widget.TopBar;

public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.edt_phone)
    AppCompatEditText edtPwd;
    @BindView(R.id.sBtn_save)
    Button sBtnSave;
    @BindView(R.id.et_logov)
    AppCompatEditText etLogov;
    @BindView(R.id.iv_logo_code)
    ImageView ivLogoCode;
    @BindView(R.id.et_ssm_code)
    AppCompatEditText etSsmCode;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ModifyPhoneActivity.class);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_modify_phone;
    }

    @Override
    public void initView() {
        initTopBar();
        initlistener();
        // The captcha is requested as soon as the views are set up, so the image can be on screen
        // before the user asks for an SMS code.
        getGraphCode();
    }

    private void initlistener() {
        // Only the phone field is watched; the captcha and SMS-code fields have no effect on the
        // save button.
        edtPwd.addTextChangedListener(textWatcher);

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty phone field greys out and disables save. Any text, even a single space,
            // enables it, although the values sent later are trimmed.
            if (edtPwd.getText().toString().isEmpty()) {
                sBtnSave.setBackground(getResources().getDrawable(R.drawable.shape_item_bg_grey));
                sBtnSave.setEnabled(false);
            } else {
                sBtnSave.setEnabled(true);
                sBtnSave.setBackground(getResources().getDrawable(R.drawable.shape_item_bg_red));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("手机号");
        topbar.setRightTextColor(R.color.white);
    }

    @OnClick({R.id.sBtn_save})
    public void onViewClicked() {

        // Only the phone number is checked here, so an empty SMS code is still sent.
        if (edtPwd.getText().toString().isEmpty()) {
            showToast("请输入手机号");
        } else {
            savePassWord();
        }
    }

    // 新手机号收到的短信验证码
    @OnClick(R.id.tv_sms_code)
    public void getVerifyCode() {
        // Phone and captcha are trimmed before sending. The server's message is shown whatever the
        // outcome, so the user learns from it whether the code was sent.
        RequestPasswd getVerifyCode = new RequestPasswd();
        getVerifyCode.setPhone(edtPwd.getText().toString().trim());
        getVerifyCode.setCaptcha(etLogov.getText().toString().trim());
        getVerifyCode.setToken(getToken());
        RequestManager.getInstance().sendSMS(mContext, "https://app.sample-host.example/index.php/index/Login/sendSMS", getVerifyCode, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int tag, Object obj) {
                showToast(((BaseObtain) obj).getMess());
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
        RequestManager.getInstance().logoVerify(mContext, "https://app.sample-host.example/index.php/index/Login/captcha", token, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int tag, Object obj) {
                // Only tag 200 replaces the image, which is decoded from Base64 into a bitmap. Any
                // other tag keeps the previous image and shows nothing.
                if (tag == 200) {
                    ivLogoCode.setImageBitmap(BitmapUtils.base64ToBitmap((String) ((BaseObtain) obj).getData()));
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                showToast("网络错误，请稍后重试");
            }
        });
    }

    // 同资料修改(MendDataActivity)：User/eitUser 带新手机号和短信验证码
    private void savePassWord() {
        // Unlike the SMS request, this one carries the SMS code and no captcha text.
        RequestPasswd requestPasswd = new RequestPasswd();
        requestPasswd.setPhone(edtPwd.getText().toString().trim());
        requestPasswd.setSms(etSsmCode.getText().toString().trim());
        requestPasswd.setToken(getToken());
        RequestManager.getInstance().eitUser(mContext, "https://app.sample-host.example/index.php/index/User/eitUser", requestPasswd, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int tag, Object obj) {
                showToast(((BaseObtain) obj).getMess());
                // The message is shown first in every case. The screen closes only when tag is
                // 200.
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
}
