/*
 * Bottom sheet where the user picks a payment method and confirms the amount shown. bindView binds
 * the views, disables the third option, wires the listeners and puts the "money" argument into the
 * amount line. Tapping a method row updates payType and swaps the check icons. The pay button
 * dismisses the sheet first and then passes payType to the listener. The Unbinder created in
 * bindView is released in onDestroy.
 */
package com.bridenia.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bridenia.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class PayFragmentDialog extends BaseBottomDialog implements View.OnClickListener {
    /**
     * These codes are what onClickPay receives, so the listener has to read 0, 1 and 2 the same
     * way.
     */
    private static final int PAY_ALIPAY = 0;
    private static final int PAY_WX = 1;
    private static final int PAY_YYGO = 2;
    /**
     * Set in bindView and used in onDestroy, so onDestroy expects bindView to have run.
     */
    private Unbinder unbinder;
    @BindView(R.id.stv_dialog_pay_title)
    SuperTextView stvDialogPayTitle;
    @BindView(R.id.stv_dialog_pay_money)
    SuperTextView stvDialogPayMoney;
    @BindView(R.id.stv_dialog_alipay)
    SuperTextView stvDialogAlipay;
    @BindView(R.id.stv_dialog_wx)
    SuperTextView stvDialogWx;
    @BindView(R.id.stv_dialog_pay_yygo)
    SuperTextView stvDialogPayYygo;
    @BindView(R.id.stv_dialog_pay)
    SuperTextView stvDialogPay;
    /**
     * 默认支付方式为支付宝
     */
    private int payType = PAY_ALIPAY;
    private OnPayClickListener onPayClickListener;
    public interface OnPayClickListener {
        void onClickPay(int payType);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_pay;
    }

    @Override
    public void bindView(View v) {
        unbinder = ButterKnife.bind(this, v);
        // Disabled views get no touch clicks. The option therefore stays unselectable even though
        // setOnClickListener below marks it clickable again.
        stvDialogPayYygo.setEnabled(false);
        stvDialogPayYygo.setClickable(false);
        stvDialogAlipay.setOnClickListener(this);
        stvDialogWx.setOnClickListener(this);
        stvDialogPayYygo.setOnClickListener(this);

        // Runs whatever click listener the right icon view holds. payType already starts as
        // PAY_ALIPAY through its field initializer.
        stvDialogAlipay.getRightIconIV().callOnClick();

        stvDialogPayTitle.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                PayFragmentDialog.this.dismiss();
            }
        });

        stvDialogPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener runs. The listener gets payType as it
                // stands at the moment of the tap.
                PayFragmentDialog.this.dismiss();
                if(onPayClickListener != null){
                    onPayClickListener.onClickPay(payType);
                }
            }
        });
        intData();
    }
    
    private void intData() {
        Bundle arguments = getArguments();
        // Without arguments, the amount line keeps its layout text. The money string is inserted
        // as given; for example, "12.50" yields 实付金额:￥12.50.
        if(arguments != null) {
            String money = arguments.getString("money");
            stvDialogPayMoney.setCenterString(String.format("实付金额:￥%s", money));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Matching is by the bound views' ids, so each row needs a distinct id in
        // dialog_fragment_pay.
        if (v.getId() == stvDialogAlipay.getId()) {
            payType = PAY_ALIPAY;
            stvDialogAlipay.setRightIcon(R.mipmap.icon_check_circle);
            stvDialogWx.setRightIcon(R.mipmap.icon_check_circle_normal);
            stvDialogPayYygo.setRightIcon(R.mipmap.icon_check_circle_normal);
        } else if (v.getId() == stvDialogWx.getId()) {
            payType = PAY_WX;
            stvDialogAlipay.setRightIcon(R.mipmap.icon_check_circle_normal);
            stvDialogWx.setRightIcon(R.mipmap.icon_check_circle);
            stvDialogPayYygo.setRightIcon(R.mipmap.icon_check_circle_normal);
        } else if (v.getId() == stvDialogPayYygo.getId()) {
            payType = PAY_YYGO;
            stvDialogAlipay.setRightIcon(R.mipmap.icon_check_circle_no);
            stvDialogWx.setRightIcon(R.mipmap.icon_check_circle_no);
            stvDialogPayYygo.setRightIcon(R.mipmap.icon_check_circle_no);
        }
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }
}
