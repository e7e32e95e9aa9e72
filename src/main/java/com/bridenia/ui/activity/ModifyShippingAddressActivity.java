/*
 * Edits an existing shipping address or creates a new one, chosen by whether the launch intent
 * carries address JSON. initView fills the form from that JSON, then sets up the top bar, the
 * region picker and the save button. A region picked in the bottom dialog is written as one joined
 * name into the address text view. saveAddress checks the fields, builds an EditAddressBean and
 * passes it to setAddress, which posts to the add or the edit endpoint. A successful save or
 * delete posts an address-list update event on EventBus and closes the screen.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.EditAddressBean;
import com.bridenia.bean.ShippingAddressBean;
import com.bridenia.event.AddressNotifyEvent;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.LogUtil;
import common.widget.TopBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:修改收货地址
 */
public class ModifyShippingAddressActivity extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_address)
    TextView tvAddress;
    @BindView(R.id.edt_address_detail)
    EditText edtAddressDetail;
    @BindView(R.id.switch_set_default_address)
    Switch switchSetDefaultAddress;
    @BindView(R.id.sBtn_save)
    SuperButton sBtnSave;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Built on the first tap of the address row and reused after that, so later taps reopen the
     * same picker instance.
     */
    private BottomDialog dialog;
    /**
     * Parsed from the intent JSON and stays null in add mode; its aid is read only on the
     * existing-address paths, which are the edit save and delete.
     */
    private ShippingAddressBean shippingAddressBean;
    /**
     * Set once in initView and read afterwards to choose the endpoint, whether aid is sent,
     * whether delete is offered and which title is shown.
     */
    private boolean isNewAddress;
    private Gson gson;


    /**
     * Passing null or an empty string opens the screen in add mode, because initView treats an
     * empty extra as a new address.
     */
    public static Intent getLaunchIntent(Context context, String json) {
        Intent intent = new Intent(context, ModifyShippingAddressActivity.class);
        intent.putExtra("address_json", json);
        return intent;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_modify_shipping_address;
    }

    @Override
    public void initView() {
        gson = new Gson();
        String json = getIntent().getStringExtra("address_json");
        // Must be set before initTopBar runs, since the top bar reads this flag to pick its title
        // and to decide whether to show delete.
        isNewAddress = TextUtils.isEmpty(json);
        //是新添加的地址就除去初始化数据
        initData(json);
        initTopBar();
        llAddress.setOnClickListener(v -> addressDialog());
        sBtnSave.setOnClickListener(v-> saveAddress());
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        // All four fields must be non-empty. Name, phone and detail are checked after trimming,
        // so a value of only spaces counts as empty.
        if (TextUtils.isEmpty(edtName.getText().toString().trim())
                || TextUtils.isEmpty(edtPhone.getText().toString().trim())
                || TextUtils.isEmpty(tvAddress.getText().toString())
                || TextUtils.isEmpty(edtAddressDetail.getText().toString().trim())) {
            showToast("你还有未输入的信息");
            return;
        }
        EditAddressBean bean=new EditAddressBean();
        // In add mode aid stays unset and the request goes to the add endpoint instead.
        if (!isNewAddress){
            //如果不是新添加的的地址，aid是有值的
            bean.setAid(shippingAddressBean.getAid());
        }
        bean.setToken(getToken());
        bean.setName(edtName.getText().toString().trim());
        bean.setTel(edtPhone.getText().toString().trim());
        // A checked switch maps to 1 and an unchecked one to 0, the same encoding initData reads
        // back from is_default.
        bean.setIs_default(switchSetDefaultAddress.isChecked()==true?1:0);
        //这里传递的城市信息是包括省市区街道的
        bean.setProvince(tvAddress.getText().toString());
        bean.setAddress(edtAddressDetail.getText().toString().trim());
        setAddress(bean);
    }

    /**
     * 满足已经有地址信息的情况进行填充
     *
     * @param json 地址信息的json
     */
    private void initData(String json) {
        if (TextUtils.isEmpty(json)) {
            //如果是新添加，那么不需要初始化数据了
            return;
        }
        // The parsed bean is kept in a field because save and delete need its aid later, not just
        // the values copied into the form.
        shippingAddressBean = gson.fromJson(json, ShippingAddressBean.class);
        edtName.setText(shippingAddressBean.getName());
        edtPhone.setText(shippingAddressBean.getTel());
        //这里传递的城市信息是包括省市区街道的
        tvAddress.setText(shippingAddressBean.getProvince());
        edtAddressDetail.setText(shippingAddressBean.getAddress());
        // Only an is_default of exactly 1 turns the switch on; 0 or any other value leaves it off.
        switchSetDefaultAddress.setChecked(shippingAddressBean.getIs_default() == 1);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * 保存用户提交的地址(添加或者保存)
     */
    private void setAddress(EditAddressBean bean) {
        // Both callbacks close this loading indicator, so it does not stay on screen after a
        // failure.
        showBigLoadingProgress();
        String url;
        // For example, isNewAddress is true when the intent had no JSON, so the add endpoint is
        // used; otherwise the edit endpoint is used.
        if (isNewAddress) {
            url = "https://app.shop.example/index.php/index/User/newAddress";
        } else {
            url = "https://app.shop.example/index.php/index/User/editAddress";
        }
        RequestManager.getInstance().saveShippingAddress(mContext, url, bean, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object obtain) {
                closeLoading();
                // The server message is toasted on every success callback, whatever the code, so a
                // non-200 reply shows its message but keeps the screen open.
                BaseObtain base = (BaseObtain) obtain;
                showToast(base.getMess() + "");
                if (code == 200) {
                    // Listeners use this event to reload the address list, so it is posted before
                    // finish to reflect the change.
                    AddressNotifyEvent event=new AddressNotifyEvent();
                    event.setField(AddressNotifyEvent.SHIPPING_ADDRESS_LIST_UPDATE);
                    EventBus.getDefault().post(event);
                    closeLoading();
                    finish();
                }
            }

            @Override
            public void onResponseError(Throwable error) {
                // On a network failure the form keeps its input, so the user can tap save again.
                closeLoading();
                finishAllRefreshState();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * 删除地址
     */
    private void delAddress() {
        // Reachable only from the top-bar delete text, which initTopBar adds only in edit mode, so
        // shippingAddressBean has been parsed here.
        showBigLoadingProgress();
        RequestManager.getInstance().delShippingAddress(mContext,
                "https://app.shop.example/index.php/index/User/delAddress",
                shippingAddressBean.getAid(), getToken(), new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int code, Object obtain) {
                        closeLoading();
                        BaseObtain base = (BaseObtain) obtain;
                        showToast(base.getMess() + "");
                        if (code == 200) {
                            AddressNotifyEvent event=new AddressNotifyEvent();
                            event.setField(AddressNotifyEvent.SHIPPING_ADDRESS_LIST_UPDATE);
                            EventBus.getDefault().post(event);
                            closeLoading();
                            finish();
                        }
                    }

                    @Override
                    public void onResponseError(Throwable error) {
                        closeLoading();
                        finishAllRefreshState();
                        showToast("网络错误，请稍后重试");
                    }
                });
    }

    /**
     * The first call builds and styles the dialog; later calls only show the stored instance
     * again.
     */
    private void addressDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(ModifyShippingAddressActivity.this);
            // The activity itself receives both the selection callback and the close callback.
            dialog.setOnAddressSelectedListener(this);
            dialog.setDialogDismisListener(this);
            dialog.setTextSize(14);
            dialog.setIndicatorBackgroundColor(android.R.color.holo_red_light);
            dialog.setTextSelectedColor(android.R.color.black);
            dialog.setTextUnSelectedColor(android.R.color.black);
            dialog.show();
        }
    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, (view) -> finish());
        // Delete is offered only when editing, since a new address has no aid to delete.
        if (!isNewAddress) {
            topbar.setRightTextColor(R.color.white);
            topbar.setRightText("删除", (view) -> delAddress());
        }
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText(isNewAddress ? "添加新地址" : "修改收货地址");
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_ff7458;
    }

    /**
     * Empty hook called from both error callbacks.
     */
    protected void finishAllRefreshState() {

    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Missing levels become empty codes; the codes are only logged and are not stored or sent.
        String provinceId = province == null ? "" : province.code;
        String cityId = city == null ? "" : city.code;
        String countyId = county == null ? "" : county.code;
        String streetId = street == null ? "" : street.code;
        LogUtil.d("数据", "省份id=" + provinceId);
        LogUtil.d("数据", "城市id=" + cityId);
        LogUtil.d("数据", "乡镇id=" + countyId);
        LogUtil.d("数据", "街道id=" + streetId);
        // Names are joined with no separator; for example, province A, city B, county C and no
        // street gives "ABC".
        String addressName = (province == null ? "" : province.name)
                + (city == null ? "" : city.name)
                + (county == null ? "" : county.name)
                + (street == null ? "" : street.name);

        // saveAddress sends this text as the province, so a region must be picked before saving a
        // new address.
        tvAddress.setText(addressName);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
