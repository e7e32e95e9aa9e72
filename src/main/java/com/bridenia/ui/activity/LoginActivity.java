/*
 * Handles phone and password login. doBusiness pre-fills both fields from saved preferences and
 * fetches default push data into preferences. The login button validates the input, then posts
 * phone, password and token. On status 200 it saves the VIP level, uid, credentials and a login
 * flag, calls ApplicationLike.setPush, opens the main screen and finishes. The other buttons open
 * registration or password recovery, or start the AlibcLogin flow. getGraphCode fetches a base64
 * image and shows it in ivLogoCode.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.coorchice.library.SuperTextView;
import com.bridenia.ApplicationLike;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.RequestPasswd;
import com.bridenia.bean.Token;
import com.bridenia.bean.UserInfoBean;
import com.bridenia.utils.Base64Utils;
import com.bridenia.utils.ConfigUtils;
import com.bridenia.widget.ClearEditText;

import common.api.GsonProvider;
import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.CommonUtils;
import common.utils.SPUtils;
import common.widget.TopBar;

import java.io.ByteArrayInputStream;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.iv_logo_code)
    ImageView ivLogoCode;
    @BindView(R.id.tv_login)
    SuperTextView tvLogin;
    @BindView(R.id.register)
    AppCompatTextView register;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_logov)
    ClearEditText etLogov;
    @BindView(R.id.et_login_psd)
    ClearEditText etLoginPsd;
    @BindView(R.id.tv_forget_psd)
    AppCompatTextView tv_forget_psd;
    /**
     * Message text from the last successful captcha response.
     */
    private String graphMess;

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        topbar.setCenterText(getString(R.string.login));

    }

    @Override
    public void doBusiness(Context context) {
        // Both default to "", so setSelection gets 0 on a first run; otherwise it puts the cursor
        // after the saved text.
        String phone = SPUtils.getString(this, "TAG_NAME", "");
        String password = SPUtils.getString(this, "TAG_PASSWORD", "");
        etPhone.setText(phone);
        etPhone.setSelection(phone.length());
        etLoginPsd.setText(password);
        etLoginPsd.setSelection(password.length());
        getPushData();
    }


    @OnClick({R.id.register, R.id.tv_login, R.id.tv_forget_psd, R.id.iv_taoBao, R.id.iv_back})
    public void onViewClicked(View view) {
        // Called on every click before dispatching on the view id.
        setConcurrenceView(view);
        switch (view.getId()) {
            case R.id.register:
                IntentManager.toRegisterActivity(this);
                break;
            case R.id.tv_login:
                checkLogin();
                break;
            case R.id.tv_forget_psd:
                IntentManager.toForgotPasswordActivity(this);
                break;
            case R.id.iv_taoBao:
                login_taoBao();
                break;
            default:
                break;

        }
    }

    /**
     * Sends the token in a Token body. On status 200 the data string is base64-decoded and decoded
     * as a bitmap.
     */
    private void getGraphCode() {
        Token token = new Token();
        token.setToken(getToken());
        RequestManager.getInstance().logoVerify(mContext, "https://app.shop.example/index.php/index/Login/captcha", token, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int status, Object data) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) data;

                if (status == 200) {
                    graphMess = baseObtain.getMess();
                    String loginCode = (String) baseObtain.getData();
                    try {
                        // A decode failure shows a toast asking the user to tap to refresh. Bytes
                        // that are not an image make decodeStream return null, which clears the
                        // image view.
                        byte[] decode = Base64Utils.decode(loginCode);
                        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(decode));
                        ivLogoCode.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("验证码加载失败，请点击刷新");
                    }
                }
            }

            // Errors are ignored, so the image view keeps whatever it showed before.
            @Override
            public void onResponseError(Throwable error) {
            }
        });
    }

    /**
     * 淘宝登陆
     */
    public void login_taoBao() {
        // 用户登录，参数 AlibcLoginCallback 有成功和失败两个回调，
        // 实现接口在成功或失败的回调方法做相应的事情
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            // On success, reads openId, nick, avatarUrl and userid from the AlibcLogin session and
            // logs the nick and userid. On failure, logs the message only.
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                //登录成功
                Toast.makeText(LoginActivity.this, "登录成功 ", Toast.LENGTH_LONG).show();
                Log.d("taobao", "获取淘宝用户信息: " + AlibcLogin.getInstance().getSession().nick);
                //获取用户个人信息
                String openid = AlibcLogin.getInstance().getSession().openId;
                String nick = AlibcLogin.getInstance().getSession().nick;
                String headPicLink = AlibcLogin.getInstance().getSession().avatarUrl;
                Log.d("taobao", "--淘宝名 userid：" + AlibcLogin.getInstance().getSession().userid);
            }

            @Override
            public void onFailure(int i, String msg) {
                //登录失败
                Log.i("taobao", "淘宝错误信息: " + msg);
            }
        });

    }

    /**
     * 登陆
     */
    private void checkLogin() {
        // Phone and password are trimmed before both validation and storage, so saved credentials
        // carry no surrounding spaces.
        String phone = etPhone.getText().toString().trim();
        etLogov.getText().toString().trim();
        String psd = etLoginPsd.getText().toString().trim();
        // Checks run in order: empty phone, empty password, then phone pattern. Only the first
        // failure is shown.
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.please_input_phone));
            return;
        }
        if (TextUtils.isEmpty(psd)) {
            showToast(getString(R.string.please_input_dlpsd));
            return;
        }
        if (!CommonUtils.getPhonePattern().matcher(phone).matches()) {
            showToast(getString(R.string.not_valid_phone));
            return;
        }

        RequestPasswd requestPasswd = new RequestPasswd();
        requestPasswd.setPhone(phone);
        requestPasswd.setPasswd(psd);
        requestPasswd.setToken(getToken());

        // The yaogou field is set to "1" only when ConfigUtils.isYYG is true; otherwise it is left
        // unset.
        if (ConfigUtils.isYYG()) {
            requestPasswd.setYaogou("1");
        }

        // Closed by closeLoading in both callbacks.
        showBigLoadingProgress();
        RequestManager.getInstance().login(mContext, "https://app.shop.example/index.php/index/Login/login", requestPasswd, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int status, Object data) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) data;
                Object data1 = baseObtain.getData();
                // The data is turned into JSON before the status check, but it is only parsed as
                // UserInfoBean on status 200.
                String toJson = GsonProvider.getInstance().getGson().toJson(data1);
                if (status == 200) {
                    UserInfoBean userInfoBean = GsonProvider.getInstance().getGson().fromJson(toJson, UserInfoBean.class);
                    SPUtils.putInt(LoginActivity.this, "TAG_VIP_LEVEL", userInfoBean.getVip());
                    SPUtils.putInt(LoginActivity.this, "TAG_UID", userInfoBean.getUid());
                    // Stores the trimmed values captured by this callback; doBusiness reads them
                    // back on the next launch.
                    SPUtils.putString(LoginActivity.this, "TAG_NAME", phone);
                    SPUtils.putString(LoginActivity.this, "TAG_PASSWORD", psd);
                    SPUtils.putBoolean(LoginActivity.this, "TAG_ISLOGIN", true);

                    // Push setup runs before the main screen opens, and finish removes this screen
                    // so that back does not return to login.
                    ApplicationLike.setPush();
                    IntentManager.toMainActivity(LoginActivity.this);

                    finish();
                } else {
                    showToast(baseObtain.getMess());
                }
            }

            @Override
            public void onResponseError(Throwable error) {
                closeLoading();
            }
        });

    }


    /**
     * 获取推送的默认数据
     */
    private void getPushData() {
        // On status 200, the default push data is kept as a JSON string under "TAG_JSON_NOTIFY".
        // Other statuses show the message, and errors are ignored.
        RequestManager.getInstance().getPash(mContext, "https://app.shop.example/index.php/index/Login/localPush", new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int status, Object data) {
                BaseObtain baseObtain = (BaseObtain) data;
                if (status == 200) {
                    Object data1 = baseObtain.getData();
                    String toJson = GsonProvider.getInstance().getGson().toJson(data1);
                    SPUtils.putString(LoginActivity.this, "TAG_JSON_NOTIFY", toJson);
                } else {
                    showToast(baseObtain.getMess());
                }

            }

            @Override
            public void onResponseError(Throwable error) {
            }
        });
    }


    @Override
    protected void onResume() {
        // ApplicationLike.getToken is called each time the screen returns to the foreground.
        super.onResume();
        ApplicationLike.getToken();
    }

    @Override
    public int bindLayout() {
        return R.layout.act_login;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_faf7fa;
    }
}
