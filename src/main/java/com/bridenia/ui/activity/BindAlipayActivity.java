/*
 * Collects an Alipay real name and account, sends them to the server as a new binding or as an
 * edit, and on a code 200 reply hands the entered values back to the caller as the activity
 * result. The caller picks the mode through the "TAG_TYPE" int extra and may prefill the form with
 * an AlipayBean under "TAG_BEAN". initView reads both extras, the save click validates the fields
 * and dispatches the request, and both request paths share setIntentResult.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.AlipayBean;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.widget.TopBar;

/**
 *   @desc:    绑定或修改支付宝
 */
public class BindAlipayActivity extends BaseActivity {

    /**
     * Values for the "TAG_TYPE" extra; onViewClicked compares type with the literal 0, and only 0
     * selects the edit request.
     */
    public final static int type_add= 1;        //   添加支付宝
    public final static int type_modify= 0;     //   修改支付宝

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.edt_name)
    AppCompatEditText edtName;
    @BindView(R.id.edt_account)
    AppCompatEditText edtAccount;
    @BindView(R.id.sBtn_save)
    Button sBtnSave;

    /**
     * Mode read from "TAG_TYPE" in initView; it is -1 when the extra is absent, and onViewClicked
     * treats -1 like an add.
     */
    private int type;

    /**
     * Returns a bare intent with no extras; callers add "TAG_TYPE" and optionally "TAG_BEAN"
     * themselves, otherwise the screen opens empty in add mode.
     */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, BindAlipayActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        initTopBar();
        type = getIntent().getIntExtra("TAG_TYPE",-1);
        // A null bean (no extra) leaves both inputs blank; otherwise the bean's name and phone
        // prefill them.
        AlipayBean alipayBean= getIntent().getParcelableExtra("TAG_BEAN");
        if (alipayBean!=null){
            edtName.setText(alipayBean.getAliname());
            edtAccount.setText(alipayBean.getAliphone());
        }
    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("绑定支付宝账号");
        topbar.setRightTextColor(R.color.white);
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public int bindLayout() {
        return R.layout.bind_alipay;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }


    @OnClick(R.id.sBtn_save)
    public void onViewClicked() {
        // Both fields must be non-empty before any request is sent. The name is checked first, so
        // with both empty only the name toast shows. Whitespace-only text passes because isEmpty
        // does not trim.
        if (edtName.getText().toString().isEmpty()){
            showToast("请输入支付宝认证的真实名字");
            return;
        }

        if (edtAccount.getText().toString().isEmpty()){
            showToast("请输入支付宝账号");
            return;
        }

        // Example: type 0 calls the edit endpoint; 1, or the -1 default, calls the add endpoint.
        if (type==0){
            modifyAlipay();

        } else {
            bindAlipay();
        }

    }



    //    绑定支付宝
    private void bindAlipay() {
        // The server's message is toasted on every reply. Only code 200 returns the data and
        // closes the screen; any other code keeps the form open so the user can retry.
        RequestManager.getInstance().bindAlipay(getApplicationContext(), "https://app.store.example/index.php/index/User/addalipay",edtName.getText().toString(),edtAccount.getText().toString(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int what, Object baseObtain) {
                BaseObtain obtain= (BaseObtain) baseObtain;
                showToast(obtain.getMess());
                if (obtain.getCode()==200){
                    setIntentResult();
                    finish();
                }
            }

            @Override
            public void onResponseError(Throwable exception) {
                showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * Builds the result from the current field text, not from the server reply. It uses the same
     * "TAG_BEAN" key as the input extra and result code 1, so the caller can read back the new
     * name and account.
     */
    private void setIntentResult() {
        Intent intent= new Intent();
        AlipayBean alipayBean= new AlipayBean();
        alipayBean.setAliname(edtName.getText().toString());
        alipayBean.setAliphone(edtAccount.getText().toString());
        intent.putExtra("TAG_BEAN",alipayBean);
        setResult(1,intent);
    }

    //    修改支付宝
    private void modifyAlipay() {
        // Same flow as bindAlipay, but it posts to the edit endpoint.
        RequestManager.getInstance().modifyAlipay(getApplicationContext(), "https://app.store.example/index.php/index/User/editalipay",edtName.getText().toString(),edtAccount.getText().toString(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int what, Object baseObtain) {
                BaseObtain obtain= (BaseObtain) baseObtain;
                showToast(obtain.getMess());
                if (obtain.getCode()==200){
                    setIntentResult();
                    finish();
                }
            }

            @Override
            public void onResponseError(Throwable exception) {
                showToast("网络错误，请稍后重试");
            }
        });
    }


}
