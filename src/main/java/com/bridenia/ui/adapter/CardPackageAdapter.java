/*
 * Binds bank-card rows and lets the user unbind a card. A button on each row opens a confirm
 * dialog. Confirming posts a delete request with the card's paid value and the stored token. On
 * success, the card is removed from the adapter's list and the rows are refreshed. The delete-text
 * click is only registered as a child click, so its handling belongs to whoever sets the adapter's
 * child click listener.
 */
package com.bridenia.ui.adapter;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.CardPackageBean;
import com.bridenia.bean.Token;

import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.SPUtils;
import common.utils.StringUtils;
import common.utils.ToastUtils;

import java.util.List;

public class CardPackageAdapter extends BaseQuickAdapter<CardPackageBean, BaseViewHolder> {

    public CardPackageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CardPackageBean item) {
        // Forwards clicks on the delete text to the adapter's child click listener; this class
        // does not handle them.
        helper.addOnClickListener(R.id.tv_delete);
        helper.setText(R.id.tv_bank_name, item.getBname());
        helper.setText(R.id.tv_bank_num, item.getCardno());
        helper.setText(R.id.tv_bank_type, "信用卡");
        helper.setText(R.id.tv_bank_balance, "额度:" + StringUtils.isEmptyReturnZero(item.getQuota()) + "元");
        helper.setText(R.id.tv_bank_start_date, "账单日:" + StringUtils.isEmptyReturnZero(item.getBday()) + "号");
        helper.setText(R.id.tv_bank_end_date, "还款日:" + StringUtils.isEmptyReturnZero(item.getRday()) + "号");
        // Captures the adapter's own list, so the success callback removes cards from the data the
        // rows are built from.
        final List<CardPackageBean> data = getData();
        helper.getView(R.id.stv_draw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int paid = item.getPaid();
                // paid identifies which card the dialog will offer to unbind.
                showCardDialog(paid, data);
            }
        });
    }

    private void showCardDialog(final int paid, final List<CardPackageBean> data) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("解除绑定")
                .setMessage("现在是否解除银行卡的绑定？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button sends the delete request. The negative button
                        // just dismisses.
                        setDelCard(paid, data);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
        // The dialog buttons exist only after show(), so the text colour is set after it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    private void setDelCard(int paid, final List<CardPackageBean> data) {
        Token token = new Token();
        token.setPaid(paid);
        token.setToken(getToken());
        // The request carries only the card's paid value and the token read from preferences.
        RequestManager.getInstance().delCard(mContext, "https://app.mall.example/index.php/index/User/delCard", token, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int what, Object response) {
                BaseObtain ob = (BaseObtain) response;
                // Toasts the server message on every success callback, without checking a result
                // code.
                ToastUtils.showToast(mContext, ob.getMess());
                // Walks the list and removes each card whose paid matches the deleted one.
                for (int i = 0; i < data.size(); i++) {
                    CardPackageBean cpb = data.get(i);
                    if (cpb.getPaid() != paid) continue;
                    data.remove(cpb);
                    notifyItemChanged(i);
                }
                // Re-binds all rows after the removal so positions match the shortened list.
                notifyDataSetChanged();
            }

            @Override
            public void onResponseError(Throwable e) {
                // On failure, the list is left unchanged.
                ToastUtils.showToast(mContext, "网络错误，请稍后重试");
            }
        });
    }

    /**
     * Reads the token stored under "token" in shared preferences, with an empty string as the
     * default.
     */
    protected String getToken() {
        return SPUtils.getString(mContext, "token", "");
    }
}
