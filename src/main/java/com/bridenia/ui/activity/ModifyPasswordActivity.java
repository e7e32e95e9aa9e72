/*
 * Screen for changing the password, with two text fields, a save button and a top bar whose back
 * arrow finishes the activity. Both fields share one TextWatcher that greys out and disables save
 * while either field is empty, and enables it in red otherwise. A tap on save checks the fields
 * again, then sends both values with the token from getToken() through RequestManager. The screen
 * closes only when the server replies with code 200.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridenia.R;
import com.bridenia.api.RequestManager;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.widget.TopBar;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.edt_pwd)
    AppCompatEditText edtPwd;
    @BindView(R.id.edt_pwd_again)
    AppCompatEditText edtNewPwd;
    @BindView(R.id.sBtn_save)
    Button sBtnSave;

    /**
     * The returned intent carries no extras, so nothing has to be passed in to open the screen.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ModifyPasswordActivity.class);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_modify_password;
    }

    @Override
    public void initView() {
        initTopBar();
        initlistener();
    }

    private void initlistener() {
        edtPwd.addTextChangedListener(textWatcher);
        edtNewPwd.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Only the current contents matter, not the edited range. For example, text in the first
        // field with an empty second field leaves the button grey and disabled. Until the first
        // edit, the button keeps whatever state the layout gives it.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (edtPwd.getText().toString().isEmpty() || edtNewPwd.getText().toString().isEmpty()) {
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

    @Override
    public void doBusiness(Context mContext) {

    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("修改密码");
        topbar.setRightTextColor(R.color.white);
    }

    @OnClick({R.id.sBtn_save})
    public void onViewClicked() {

        // The checks run in order, so only the first empty field is reported. edtNewPwd is the
        // field bound to edt_pwd_again.
        if (edtPwd.getText().toString().isEmpty()) {
            showToast("请输入密码");
        } else if (TextUtils.isEmpty(edtNewPwd.getText())) {
            showToast("请输入新密码");
        } else {
            savePassWord();
        }
    }

    private void savePassWord() {
        // The second field's text is passed before the first. Keep this order in step with
        // modifyPwd's parameters.
        RequestManager.getInstance().modifyPwd(getApplicationContext(), "https://api.example/index.php/index/User/editPwd",
                edtNewPwd.getText().toString(), edtPwd.getText().toString(), getToken(), new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int requestCode, Object response) {
                        // The response is cast to BaseObtain and its message is shown in every
                        // case. The screen finishes only for code 200; otherwise the entered text
                        // stays so the user can try again.
                        BaseObtain obtain = (BaseObtain) response;
                        showToast(obtain.getMess());
                        if (obtain.getCode() == 200) {
                            finish();
                        }
                    }

                    @Override
                    public void onResponseError(Throwable error) {
                        // Every failure shows the same generic toast, and both fields keep their
                        // text.
                        showToast("网络错误，请稍后重试");
                    }
                });
    }
}
