/*
 * Shows a launch image that fades in, then sends the user on to the next screen. onCreate sets up
 * full-screen window flags. initView then finds the image, and doBusiness starts splashAnim. When
 * the animation ends, a stored agreement flag decides between showing the service-agreement dialog
 * and calling splashOver. splashOver goes straight to the main screen when no password is saved;
 * otherwise login posts the saved credentials, records login state and VIP level in shared
 * preferences, and opens the main screen whatever the outcome. onDestroy stops the animation so
 * its end callback cannot fire after the activity is gone.
 */
package com.bridenia.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.bridenia.ApplicationLike;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.RequestPasswd;
import com.bridenia.bean.UserInfoBean;

import common.api.GsonProvider;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.SPUtils;
import common.utils.ToastUtils;
import common.widget.CustomProgressDialog;

import valletor.utils.SpanUtils;

public class SplashActivity extends AppCompatActivity {
    /**
     * Animation length in milliseconds, passed to AnimatorSet.setDuration; the next screen is
     * chosen only after these 800 ms have run.
     */
    private final static int SHOW_TIME = 800;
    @BindView(R.id.iv_splash)
    ImageView iv_splash;
    private SpanUtils spanUtils;
    /**
     * Kept as a field so onDestroy can detach its listener and cancel it.
     */
    private AnimatorSet animatorSet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        spanUtils = new SpanUtils();

        //透明状态栏，默认同状态栏字体深色，不是深色的改为true
        ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                .fullScreen(true)
                        .navigationBarEnable(false)
                        .fitsSystemWindows(false)
                        .init();//状态栏字体是深色，不写默认为亮色

        // Hides the navigation bar and status bar before the content view is set; hideBottomUIMenu
        // picks the flags per API level.
        hideBottomUIMenu();

        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        // bindLayout, initView and doBusiness run in this order because splashAnim, started from
        // doBusiness, animates iv_splash, which initView must have assigned first.
        initView();
        doBusiness(this);
    }

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    public int bindLayout() {
        return R.layout.act_splash;
    }

    public void initView() {
        iv_splash = (ImageView) findViewById(R.id.iv_splash);
    }

    public void doBusiness(Context context) {
        splashAnim();
    }

    /**
     * Asks the user to accept the service agreement and privacy policy. It is reached only from
     * the animation end callback, while the agree_protocol flag is still false.
     */
    private void showProtocolDialog() {

        SpannableString spanString = new SpannableString("《服务协议》");
        // The span runs from character 0 to 6, the whole six-character bracketed title, so a tap
        // anywhere on it opens the agreement page in the in-app web view.
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentManager.toWebViewActivity(SplashActivity.this, "https://api.shop.example/index.php/index/Message/clause",
                        "用户协议");
            }
        }, 0,  6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString spanString2 = new SpannableString("《隐私政策》");
        // Same full-length span, here for the privacy policy link.
        spanString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentManager.toWebViewActivity(SplashActivity.this, "https://api.shop.example/index.php/index/Message/privacy",
                        "隐私政策");
            }
        }, 0,  6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        MessageDialog.show(this, "服务协议和隐私政策", null, "同意")
                .setCancelButton("暂不使用")
                .setCustomView(R.layout.dialog_protocol, new MessageDialog.OnBindView() {
                    @Override
                    public void onBind(MessageDialog dialog, View v) {
                        // The tip text is built in order: intro string, agreement link, joining
                        // character, policy link, closing string, so both links sit inline in one
                        // TextView.
                        TextView txt_dialog_tip = (TextView) v.findViewById(R.id.txt_dialog_tip);
                        txt_dialog_tip.setText(R.string.app_protocol_1);
                        txt_dialog_tip.append(spanString);
                        txt_dialog_tip.append("和");
                        txt_dialog_tip.append(spanString2);
                        txt_dialog_tip.append(getResources().getString(R.string.app_protocol_2));
                        // ClickableSpan only receives taps when LinkMovementMethod is set on the
                        // TextView; long clicks are turned off.
                        txt_dialog_tip.setMovementMethod(LinkMovementMethod.getInstance());
                        txt_dialog_tip.setLongClickable(false);
                    }
                })
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The flag is saved before splashOver, so later launches skip this dialog
                        // and go straight to splashOver from the animation callback.
                        SPUtils.putBoolean(SplashActivity.this, "agree_protocol", true);
                        splashOver();
                        return false;
                    }
                })
                .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Declining closes the splash without opening the main screen and without
                        // saving the flag, so the dialog appears again on the next launch.
                        SplashActivity.this.finish();
                        return false;
                    }
                });
    }

    //隐藏手机虚拟按键
    protected void hideBottomUIMenu() {
        // API 12 to 18 get hide-navigation plus fullscreen. API 19 and up also get
        // IMMERSIVE_STICKY, a flag added in API 19. Below 12, nothing is set.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);

        }
    }

    /**
     * 启动动画
     */
    private void splashAnim() {
        // Alpha rises from 0.6 to 1, while both scale holders run from 1 to 1, so the image size
        // stays fixed.
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0.6f, 1f);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(iv_splash, pvhAlpha, pvhScaleX, pvhScaleY);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);
        // AccelerateInterpolator makes the fade start slowly and finish quickly over SHOW_TIME.
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.setDuration(SHOW_TIME);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            //监听动画结束
            @Override
            public void onAnimationEnd(Animator animator) {
                // If no agreement is stored, the protocol dialog is shown; otherwise splashOver
                // decides between direct entry and auto-login.
                if (!SPUtils.getBoolean(SplashActivity.this, "agree_protocol", false)) showProtocolDialog();
                else splashOver();

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        });
        animatorSet.start();
    }

    /**
     * Auto-login with the saved phone and password plus the stored token, or an empty string when
     * none is stored. Whatever the result, it ends by opening the main screen and finishing this
     * activity.
     */
    private void login(String name, String pwd) {
        Dialog loadingDialog = CustomProgressDialog.createLoadingDialog(this);
        loadingDialog.show();
        RequestPasswd requestPasswd = new RequestPasswd();
        requestPasswd.setPhone(name);
        requestPasswd.setPasswd(pwd);
        requestPasswd.setToken(SPUtils.getString(SplashActivity.this, "token", ""));

        RequestManager.getInstance().login(this, "https://api.shop.example/index.php/index/Login/login", requestPasswd, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int statusCode, Object response) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                BaseObtain baseObtain = (BaseObtain) response;
                Object data = baseObtain.getData();
                // data arrives as a generic object, so it is written back to JSON and parsed again
                // to get a typed UserInfoBean.
                String json = GsonProvider.getInstance().getGson().toJson(data);
                if (statusCode == 200) {
                    UserInfoBean userBean = GsonProvider.getInstance().getGson().fromJson(json, UserInfoBean.class);
                    // Only a 200 status stores the VIP level, sets TAG_ISLOGIN true and calls
                    // setPush; any other code shows the server message and marks the user as
                    // logged out.
                    SPUtils.putInt(SplashActivity.this, "TAG_VIP_LEVEL", userBean.getVip());
                    SPUtils.putBoolean(SplashActivity.this, "TAG_ISLOGIN", true);
                    ApplicationLike.setPush();
                } else {
                    ToastUtils.showToast(SplashActivity.this, baseObtain.getMess());
                    SPUtils.putBoolean(SplashActivity.this, "TAG_ISLOGIN", false);
                }
                IntentManager.toMainActivity(SplashActivity.this);
                SplashActivity.this.finish();
            }

            @Override
            public void onResponseError(Throwable t) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                // A network failure also counts as logged out, but the user still reaches the main
                // screen.
                SPUtils.putBoolean(SplashActivity.this, "TAG_ISLOGIN", false);
                IntentManager.toMainActivity(SplashActivity.this);
                SplashActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because AnimatorSet.cancel also calls
        // onAnimationEnd. Without that, the end callback would show the dialog or start login on a
        // destroyed activity.
        if (null != animatorSet) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    /**
     * 结束启动界面跳转至主界面
     */
    private void splashOver() {
        // Only the password decides: an empty or missing password goes straight to the main
        // screen, and the name is passed on unchecked.
        String name = SPUtils.getString(this, "TAG_NAME", "");
        String pwd = SPUtils.getString(this, "TAG_PASSWORD", "");
        if (TextUtils.isEmpty(pwd)) {
            IntentManager.toMainActivity(SplashActivity.this);
            finish();
        } else {
            login(name, pwd);
        }
    }
}
