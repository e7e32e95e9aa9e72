/*
 * Order screen for buying a VIP package: it shows the package passed in as JSON, picks a shipping
 * address, and hands payment off to an external browser. initView creates the shared Gson, sets up
 * the top bar and then runs initData. initData renders the package and fetches the user's
 * addresses so it can preselect the default one. The address row opens ShippingAddressActivity and
 * takes the chosen address back through onActivityResult. The pay button requires an address,
 * posts the package and address to vipBuy, and on success opens the returned payment link and
 * closes.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.BuyVipBean;
import com.bridenia.bean.BuyVipBeanData;
import com.bridenia.bean.GoodBean;
import com.bridenia.bean.ShippingAddressBean;
import com.bridenia.bean.VipBuyBean;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.DoubleUtils;
import common.widget.TopBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VipOrderActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.stv_address)
    SuperTextView stvAddress;
    @BindView(R.id.stv_goods_detail)
    SuperTextView stvGoodsDetail;
    @BindView(R.id.stv_total_money)
    SuperTextView stvTotalMoney;
    @BindView(R.id.tv_goods_total_money_label)
    AppCompatTextView tvGoodsTotalMoneyLabel;
    @BindView(R.id.tv_pay_total_money)
    AppCompatTextView tvPayTotalMoney;
    @BindView(R.id.sBtn_pay)
    SuperButton sBtnPay;
    /**
     * Parsed in initData from the vip_json extra; its image, title and price feed the display, and
     * its vip and gid feed the purchase request.
     */
    private GoodBean vipBean;
    /**
     * Shared by initData, address parsing and purchase parsing; created in initView before
     * initData runs.
     */
    private Gson gson;
    /**
     * Set only by setAddress, from either the default address or the one picked; buyVip reads its
     * fields.
     */
    private ShippingAddressBean addressBean;
    private int paid;
    private String bankName;
    private int planrate;
    private int type;

    /**
     * Adds no extras, but initData parses a vip_json string extra, so callers must put it on the
     * returned intent.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, VipOrderActivity.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_vip_order;
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void initView() {

        gson = new Gson();
        initToBar();
        initListener();
        initData();
    }

    private void initData() {
        // The type extra defaults to -1 when missing.
        type = getIntent().getIntExtra("type",-1);
        String vipJson = getIntent().getStringExtra("vip_json");
        vipBean = gson.fromJson(vipJson, GoodBean.class);

        Glide.with(this)
                .load(vipBean.getImg())
                .placeholder(new ColorDrawable(getResources().getColor(R.color.color_f6f6f6)))
                .into(stvGoodsDetail.getLeftIconIV());
        stvGoodsDetail.setLeftTopString(vipBean.getTitle());
        stvGoodsDetail.setLeftBottomString(vipBean.getAssistant());
        stvGoodsDetail.setRightTopString("¥" + vipBean.getVmoney());

        // Both totals equal the single package price, formatted by DoubleUtils.formatDouble.
        stvTotalMoney.setRightString("¥" + DoubleUtils.formatDouble(vipBean.getVmoney()));

        tvPayTotalMoney.setText(String.valueOf(DoubleUtils.formatDouble(vipBean.getVmoney())));

        // Preselects the user's default address without waiting for a tap on the address row.
        getAddressList();

    }

    private void initToBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("提交订单");
    }

    @OnClick({R.id.stv_address, R.id.sBtn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_address:
                // Request code 1000 is not checked on return; onActivityResult relies on result
                // code 1001 instead.
                Intent intent = ShippingAddressActivity.getLaunchIntent(this);
                intent.putExtra("TAG_GET_ADDRESS", true);
                startActivityForResult(intent, 1000);
                break;
            case R.id.sBtn_pay:
                // Applied only to the pay button, before the purchase starts.
                setConcurrenceView(view);

                showPayDialog();
                break;
        }
    }

    private void showPayDialog() {

        // An empty left string on the address row means no address has been set, because
        // setAddress is what fills it.
        if (stvAddress.getLeftString().isEmpty()){

            showToast("请选择收货地址");
        }else {
           buyVip();
        }

    }

    /**
     * Keeps the bean for buyVip and fills the row: name and phone three spaces apart on top, and
     * province followed by the street address as the left string that showPayDialog checks.
     */
    private void setAddress(ShippingAddressBean addressBean) {
        this.addressBean = addressBean;
        stvAddress.setLeftTopString(addressBean.getName() + "   " + addressBean.getTel());
        stvAddress.setLeftString(addressBean.getProvince() + addressBean.getAddress());
        stvAddress.setCenterString("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; any result with 1001 and a TAG_ADDRESS_JSON extra
        // replaces the current address.
        if (resultCode == 1001) {
            if (data != null) {
                String stringExtra = data.getStringExtra("TAG_ADDRESS_JSON");
                setAddress(gson.fromJson(stringExtra, ShippingAddressBean.class));
            }
        }
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {

        RequestManager.getInstance().shippingAddress(mContext, "https://app.shop.example/index.php/index/User/MyAddress", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object object) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) object;
                if (code == 200) {
                    Object obj = baseObtain.getData();
                    // The data is turned back into JSON so it can be parsed as a typed list; null
                    // data becomes "null", which parses to a null list that the check below
                    // catches.
                    String json = gson.toJson(obj);

                    if (!TextUtils.isEmpty(json)) {
                        // This local `type` hides the activity's int field of the same name.
                        Type type = new TypeToken<ArrayList<ShippingAddressBean>>() {
                        }.getType();
                        List<ShippingAddressBean> beans = gson.fromJson(json, type);
                        if (beans != null){
                            for (int i=0;i<beans.size();i++){
                                // Every entry with is_default == 1 is applied in turn, so with
                                // several defaults the last one wins; with none, the row stays
                                // empty.
                                if (beans.get(i).getIs_default() == 1){
                                    setAddress(beans.get(i));
                                }
                            }
                        }

                    }


                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                closeLoading();
                showToast("网络错误，请稍后重试");

            }
        });
    }

    private void buyVip() {
        showBigLoadingProgress();
        // Relies on addressBean being set; showPayDialog checks the address row before calling
        // this.
        VipBuyBean vipBuyBean = new VipBuyBean();
        vipBuyBean.setVip(vipBean.getVip());
        vipBuyBean.setGid(vipBean.getGid());
        vipBuyBean.setProvince(addressBean.getProvince());
        vipBuyBean.setAddress(addressBean.getAddress());
        vipBuyBean.setName(addressBean.getName());
        vipBuyBean.setTel(addressBean.getTel());
        vipBuyBean.setToken(getToken());

        RequestManager.getInstance().vipBuy(mContext, "https://app.shop.example/index.php/index/User/vipBuy", vipBuyBean, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object object) {
                BaseObtain baseObtain = (BaseObtain) object;
                closeLoading();
                if (code == 200) {
                    Object data = baseObtain.getData();
                    String json = gson.toJson(data);
                    if (!TextUtils.isEmpty(json)) {
                        BuyVipBean bean = gson.fromJson(json, BuyVipBean.class);
                        if (bean != null) {
                            String url = bean.getUrl();
                            BuyVipBeanData get = bean.getGet();
                            if (!TextUtils.isEmpty(url)&&get != null){
                                String action = get.getAction();
                                // Builds the payment link from the returned base and its no and
                                // action values; for example, base U, no 42 and action pay give
                                // U?no=42&action=pay.
                                String url2 = url+"?no="+get.getNo()+"&action="+action;
                                // The link opens outside the app and this screen finishes at once;
                                // if url or get is missing, nothing more happens after the loading
                                // indicator closes.
                                openExternalBrowser(mContext,url2);
                                finish();
                            }

                        }

                    }
                } else {
                    // Non-200 replies show the server message and leave the order screen open.
                    showToast(baseObtain.getMess());

                }

            }

            @Override
            public void onResponseError(Throwable throwable) {
                closeLoading();
                showToast("网络错误，请稍后重试");

            }
        });

    }

    private void initListener() {
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    /**
     * 通过外部浏览器打开指定链接
     *
     * @param context 上下文
     * @param url     需要打开的链接地址
     */
    public void openExternalBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);  //指定网址
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);           //指定Action
        // The chooser lets the user pick which app opens the link each time.
        Intent chooser = Intent.createChooser(intent, "选择打开的应用");  //底部弹出可供选择的浏览器列表
        // Started from the context passed in, which is not necessarily this activity.
        context.startActivity(chooser);
    }
}
