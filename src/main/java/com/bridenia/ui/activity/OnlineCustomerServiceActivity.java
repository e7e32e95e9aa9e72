/*
 * Shows customer service contact details, a QR image and three text lines, loaded from a server.
 * The refresh layout starts a load when the screen opens and again on each pull; load-more is
 * turned off. The untyped response data is parsed again into a bean, taking the first element when
 * it is an array, and the bean fills the views. A long press on the QR image asks whether to save
 * it and, if confirmed, saves what the view currently draws as an image.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.OnLineCustomerServiceBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.BitmapUtils;
import common.utils.ImageLoaderUtils;
import common.utils.PhotoBitmapUtils;
import common.utils.StringUtils;
import common.utils.Utils;
import common.widget.MultipleStatusView;
import common.widget.TopBar;

/**
 * Only refresh is handled here; there is no load-more listener and no paging state.
 */
public class OnlineCustomerServiceActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private Gson gson;

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, OnlineCustomerServiceActivity.class);
        return intent;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_online_customer_service;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_ff7458;
    }

    @Override
    public void initView() {
        gson = new Gson();
        initTopBar();
        initSmartRefreshLayout();
        //保存二维码
        ivQrCode.setOnLongClickListener(view -> {
            MessageDialog.show(this, "是否保存?", null, "保存",
                    "取消").setOkButton(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {

                    Bitmap bitmap = BitmapUtils.loadBitmapFromView(view);
                    PhotoBitmapUtils.savePhotoToSD(bitmap, Utils.getApp());
                    return false;
                }
            });
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, v -> finish());
        topbar.setCenterTextColor(R.color.white);
        topbar.setRightTextColor(R.color.white);
        topbar.setCenterText(getString(R.string.mine_kefu));
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(false);
        srf.autoRefresh();
    }

    /**
     * Closes whichever indicator is active, marked as failed; the null check covers calls made
     * after unbind cleared srf.
     */
    protected void finishAllRefreshState() {
        if (srf == null) {
            return;
        }
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getOnlineCustomerService();
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    //获取客服
    private void getOnlineCustomerService() {
        RequestManager.getInstance().getOnLineCustomerService(mContext, "https://api.shop.example/index.php/index/Message/customer", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int taskId, Object obj) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) obj;
                if (taskId == 200) {
                    // The refresh is finished as successful as soon as the task id is 200, before
                    // the body is checked.
                    srf.finishRefresh();
                    Object data = baseObtain.getData();
                    String json = gson.toJson(data);
                    // When data arrives as an array, its first element is used as the object,
                    // e.g. [{"nick":"a"}] becomes {"nick":"a"}.
                    if (json.startsWith("[")) {
                        JsonArray array = gson.toJsonTree(data).getAsJsonArray();
                        // An empty array gives an empty string, which skips parsing and goes to
                        // finishAllRefreshState.
                        json = array.size() > 0 ? gson.toJson(array.get(0)) : "";
                    }
                    if (!TextUtils.isEmpty(json)) {
                        OnLineCustomerServiceBean customerServiceBean = gson.fromJson(json, OnLineCustomerServiceBean.class);
                        // A null bean leaves the views as they were.
                        if (null != customerServiceBean) {
                            setUIData(customerServiceBean);
                        }
                    } else {
                        finishAllRefreshState();
                    }
                } else {
                    finishAllRefreshState();
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                closeLoading();
                finishAllRefreshState();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    private void setUIData(OnLineCustomerServiceBean customerServiceBean) {
        ImageLoaderUtils.display(this, ivQrCode, customerServiceBean.getVx());
        // StringUtils.isEmpty returns a String here, and each comma becomes a line break; e.g.
        // "9-12,14-18" shows as two lines.
        tvTime.setText(StringUtils.isEmpty(customerServiceBean.getTime()).replace(",", "\n"));
        // Each value is shown after a fixed label prefix.
        tvName.setText("客户经理：" + customerServiceBean.getNick());
        tvPhone.setText("客服电话：" + customerServiceBean.getPhone());
    }


}
