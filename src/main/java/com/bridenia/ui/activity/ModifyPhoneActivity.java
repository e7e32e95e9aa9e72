package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridenia.R;

import common.base.BaseActivity;
import common.widget.TopBar;

public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.edt_phone)
    AppCompatEditText edtPwd;
    @BindView(R.id.sBtn_save)
    Button sBtnSave;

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
    }

    private void initlistener() {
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

        if (edtPwd.getText().toString().isEmpty()) {
            showToast("请输入手机号");
        } else {
            savePassWord();
        }
    }

    private void savePassWord() {

    }
}
