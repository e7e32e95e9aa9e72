/*
 * Order-submission screen: it turns launch extras into a GoodsFilterBean, shows the first product
 * and a receiving date range, loads the default address and the first card, then asks the server
 * for a rate and shows the fee and total. The bean, both dates, the card's paid and bank name, and
 * planrate are shared fields that response callbacks fill in and the submit path reads. The card
 * load requests the rate only after setCard has stored bankName. Paying needs an address, a card
 * and a non-zero planrate, then posts one of two order requests chosen by type.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.CardPackageBean;
import com.bridenia.bean.GoodsFilterBean;
import com.bridenia.bean.RefreshListBean;
import com.bridenia.bean.ReqCommitOneOrderBean;
import com.bridenia.bean.ReqCommitOrderBean;
import com.bridenia.bean.ShippingAddressBean;
import com.bridenia.bean.ShopGoodsBean;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.DoubleUtils;
import common.utils.TimeUtil;
import common.widget.TopBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功能描述：商品下单
 */
public class GoodsOrderActivity extends BaseActivity {

    @BindView(R.id.topbar)         TopBar              topbar;
    @BindView(R.id.stv_address)    SuperTextView       stvAddress;
    @BindView(R.id.stv_bank)       SuperTextView       stvBank;
    @BindView(R.id.stv_goods_detail)SuperTextView      stvGoodsDetail;
    @BindView(R.id.stv_time)       SuperTextView       stvEndTime;
    @BindView(R.id.stv_delivery_costs)SuperTextView    stvDeliveryCosts;
    @BindView(R.id.tv_goods_total_money_label)AppCompatTextView tvGoodsTotalMoneyLabel;
    @BindView(R.id.stv_total_money) SuperTextView      stvTotalMoney;
    @BindView(R.id.tv_pay_total_money)AppCompatTextView     tvPayTotalMoney;
    @BindView(R.id.sBtn_pay)       SuperButton         sBtnPay;

    public static final int ONE_PLAN = 0;             //下单类型：单品计划
    public static final int MULTIPLE_PLAN = 1;        //下单类型：多品计划
    /**
     * Both dates are day strings in TimeUtil.dateFormatYMD; initData seeds them, and compareDate
     * resets endTime when the gap is shorter than receiveDayCount days.
     */
    private String startTime;                         //收货的startTime
    private String endTime;                           //收货的时间
    private Gson gson;
    private int type;                                 //下单类型 ：ONE_PLAN 单品计划  MULTIPLE_PLAN 多品计划
    /**
     * Stays 0 until a rate request succeeds and is reset to 0 when one fails; showPayDialog treats
     * 0 as a reason to block submission.
     */
    private int planrate;                             //服务费
    /**
     * paid and bankName are written only by setCard; bankName is sent with the rate request, so a
     * card must be set before that request to carry a bank name.
     */
    private int paid;                                 //所选银行卡的paid
    private String bankName;                          //银行名称
    private GoodsFilterBean goodsFilterBean;          //商品Data bean

    /**
     * Callers must add the extras initData reads: "type" and "goods_json", plus "wait" and
     * "principal" for ONE_PLAN, which are parsed as numbers.
     */
    public static Intent getLaunchIntent(Context context){
        return new Intent(context,GoodsOrderActivity.class);
    }
    @Override
    public void initView() {
        // Created before initData, which parses the launch JSON with it, and then reused by every
        // response callback.
        gson = new Gson();
        initToBar();
        initListener();
        initData();
    }
    private void initListener(){
        // Both halves of the date row open the same calendar; the request code, 0 for the left
        // (start) text and 1 for the right (end) text, is what onActivityResult uses to decide
        // which date to replace.
        stvEndTime.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentCalendar = new Intent(GoodsOrderActivity.this,CalendarActivity.class);
                intentCalendar.putExtra("TAG_TYPE",0);
                startActivityForResult(intentCalendar,0);
            }
        });
        stvEndTime.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentCalendar = new Intent(GoodsOrderActivity.this,CalendarActivity.class);
                intentCalendar.putExtra("TAG_TYPE",0);
                startActivityForResult(intentCalendar,1);
            }
        });
        // Retry hook for the fee; getDespatchMoney disables this view after a success and enables
        // it again after a failure.
        stvDeliveryCosts.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDespatchMoney();    //获取服务费
            }
        });
    }
    private void initData(){
        // Any value other than ONE_PLAN, including the -1 default, takes the multi-product branch.
        type = getIntent().getIntExtra("type",-1);
        String wait = getIntent().getStringExtra("wait");
        String principal = getIntent().getStringExtra("principal");
        String goods_json = getIntent().getStringExtra("goods_json");
        if (type == ONE_PLAN){  //单品计划下单
            // A single product is wrapped as a one-item list so the display, the day count and the
            // fee code treat both order types the same way.
            ShopGoodsBean.DataBean dataBean = gson.fromJson(goods_json, ShopGoodsBean.DataBean.class);
            goodsFilterBean = new GoodsFilterBean();
            // Numeric strings are parsed as double and then cast, which drops the fraction:
            // "150.8" becomes 150.
            goodsFilterBean.setWait((int) Double.parseDouble(wait));
            goodsFilterBean.setPrincipal((int) Double.parseDouble(principal));
            // A count of 1 and a chargeOut of "1" make the per-item part of the fee exactly 1 in
            // calculateDespatchMoney.
            goodsFilterBean.setNum_sum(1);
            goodsFilterBean.setChargeOut(String.valueOf(1));
            ArrayList<GoodsFilterBean.PlistBean> plist = new ArrayList<>();
            GoodsFilterBean.PlistBean plistBean = new GoodsFilterBean.PlistBean();
            plistBean.setMgid(dataBean.getGid());
            plistBean.setImg(dataBean.getImg());
            plistBean.setMoney((int) Double.parseDouble(dataBean.getLprice()));
            plistBean.setTitle(dataBean.getTitle());
            plistBean.setNum(1);
            plistBean.setSales(dataBean.getSales());
            plist.add(plistBean);
            goodsFilterBean.setPlist(plist);
        }else {  //多品计划下单
            goodsFilterBean = gson.fromJson(goods_json, GoodsFilterBean.class);
        }
        // Only the first product is shown; the count shown is num_sum, not the size of the list.
        if (goodsFilterBean!=null&&goodsFilterBean.getPlist()!=null&&!goodsFilterBean.getPlist().isEmpty()){
            Glide.with(this).load(goodsFilterBean.getPlist().get(0).getImg()).placeholder(new ColorDrawable(getResources().getColor(R.color.color_f6f6f6))).into(stvGoodsDetail.getLeftIconIV());
            stvGoodsDetail.setLeftTopString(goodsFilterBean.getPlist().get(0).getTitle());
            stvGoodsDetail.setLeftBottomString(String.format("商品件数:%s件套",goodsFilterBean.getNum_sum()));
            stvGoodsDetail.setRightTopString("¥"+goodsFilterBean.getTotalMoney(goodsFilterBean));
        }
        startTime = TimeUtil.getStringByFormat(TimeUtil.getCurrentDay2(),TimeUtil.dateFormatYMD);
        // The default range starts today and ends receiveDayCount days later, for example two days
        // later for seven products.
        endTime = TimeUtil.getStringByOffset(TimeUtil.getCurrentDay2(),TimeUtil.dateFormatYMD,Calendar.DAY_OF_MONTH,receiveDayCount());
        // Appending midnight lets the date be reformatted to the month-day form, and the weekday
        // label is added after it; compareDate repeats these two lines after each change.
        stvEndTime.setLeftString(TimeUtil.getStringByFormat(startTime+" 00:00:00",TimeUtil.dateFormatMDofChinese)+ TimeUtil.getWeekNumber(startTime,TimeUtil.dateFormatYMD2, "周"));
        stvEndTime.setRightString(TimeUtil.getStringByFormat(endTime+" 00:00:00",TimeUtil.dateFormatMDofChinese)+ TimeUtil.getWeekNumber(endTime,TimeUtil.dateFormatYMD2, "周"));
        // The two loads are started one after the other without waiting; the card load then
        // fetches the rate on its own.
        getAddressList();
        getCardList();
    }
    private int receiveDayCount(){
        // One receiving day per started group of five products: 1 to 5 products give 1, 6 give 2,
        // 11 give 3, and an empty list gives 0.
        return (int) Math.ceil(goodsFilterBean.getPlist().size()/5.0);
    }

    @Override
    public int bindLayout() { return R.layout.act_goods_order; }

    @Override
    public void doBusiness(Context mContext) { }

    @Override
    protected int getStatusBarColor() { return R.color.color_f00e33; }

    private void initToBar(){
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("提交订单");
    }

    @OnClick({R.id.stv_address, R.id.sBtn_pay, R.id.stv_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sBtn_pay:
                setConcurrenceView(view);
                showPayDialog();
                break;
            case R.id.stv_address:    //地址选择
                // Request codes 1000 and 2000 are not checked on return; onActivityResult tells
                // the picked item apart by result codes 1001 and 2001 instead.
                Intent intentAddress = ShippingAddressActivity.getLaunchIntent(this);
                intentAddress.putExtra("TAG_GET_ADDRESS",true);
                startActivityForResult(intentAddress,1000);
                break;
            case R.id.stv_bank:       //银行卡选择
                Intent intentCard = CardPackageActivity.getLaunchIntent(this);
                intentCard.putExtra("TAG_GET_CARD",true);
                startActivityForResult(intentCard,2000);
                break;
        }
    }

    private void showPayDialog(){
        // These checks read what is shown on screen: the address and card rows stay empty until
        // setAddress or setCard fills them.
        if (stvAddress.getLeftString().isEmpty()){
            showToast("请选择收货地址");
        }else if (stvBank.getLeftString().isEmpty()){
            showToast("请选择银行卡");
        }else if (planrate==0){
            showToast("请点击重新获取服务费");
        }else {
            if (type == ONE_PLAN){  //单品计划下单
                commitOneOrder();
            }else {  //多品计划下单
                commitOrder();
            }
        }
    }
    /**
     * 功能描述：上传多品计划
     */
    private void commitOrder(){
        // The multi-product request carries the card, dates, wait, principal and token, but no
        // product list.
        ReqCommitOrderBean commitOrderBean = new ReqCommitOrderBean();
        commitOrderBean.setPaid(paid);
        commitOrderBean.setStilltime(startTime);
        commitOrderBean.setTotime(endTime);
        commitOrderBean.setWait(goodsFilterBean.getWait());
        commitOrderBean.setPrincipal(goodsFilterBean.getPrincipal());
        commitOrderBean.setToken(getToken());
        RequestManager.getInstance().commitOrder(mContext, "https://app.store.example/index.php/index/Goods/addPlan", commitOrderBean, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int responseCode, Object object) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) object;
                // Only a 200 code leads to the order list; any other code shows the server's
                // message and keeps this screen open for another try.
                if (responseCode == 200){
                    Object body = baseObtain.getData();
                    String backTop = gson.toJson(body);
                    // Gson writes a null body as the text "null", which is not empty, so a 200
                    // reply leads to the order list even without data.
                    if (!TextUtils.isEmpty(backTop)){
                        IntentManager.toGoodsOrderListActivity(GoodsOrderActivity.this); //跳转到订单列表
                        finish();
                    }
                }else {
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
    /**
     * 功能描述：上传单品计划
     */
    private void commitOneOrder(){
        ReqCommitOneOrderBean commitOrderBean = new ReqCommitOneOrderBean();
        commitOrderBean.setPaid(paid);
        commitOrderBean.setStilltime(startTime);
        commitOrderBean.setTotime(endTime);
        commitOrderBean.setWait(goodsFilterBean.getWait());
        commitOrderBean.setPrincipal(goodsFilterBean.getPrincipal());

        // The single product is the first and only entry that initData built for ONE_PLAN.
        commitOrderBean.setGid(goodsFilterBean.getPlist().get(0).getMgid());
        commitOrderBean.setTitle(goodsFilterBean.getPlist().get(0).getTitle());
        commitOrderBean.setImg(goodsFilterBean.getPlist().get(0).getImg());

        commitOrderBean.setToken(getToken());
        RequestManager.getInstance().commitOneOrder(mContext, "https://app.store.example/index.php/index/Goods/addOnePlan", commitOrderBean, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int responseCode, Object object) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) object;
                if (responseCode == 200){
                    Object body = baseObtain.getData();
                    String backTop = gson.toJson(body);
                    if (!TextUtils.isEmpty(backTop)){
                        IntentManager.toGoodsOrderListActivity(GoodsOrderActivity.this); //跳转到订单列表
                        finish();
                    }
                }else {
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
    /**
     * 功能描述：设置地址
     */
    private void setAddress(ShippingAddressBean bean){
        // Name and phone go on the upper line; the left string holds province plus address and is
        // what showPayDialog checks.
        stvAddress.setLeftTopString(bean.getName()+"   "+bean.getTel());
        stvAddress.setLeftString(bean.getProvince()+bean.getAddress());
        // Clears the centre text so only the chosen address shows in the row.
        stvAddress.setCenterString("");
    }
    /**
     * 功能描述：设置银行卡
     */
    private void setCard(CardPackageBean bean){
        bankName = bean.getBname();
        paid = bean.getPaid();
        // Bank name and card number together form the left string that showPayDialog checks.
        stvBank.setLeftString(bean.getBname()+bean.getCardno());
        stvBank.setCenterString("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by the result code each picker returns; only the date result also
        // needs the request code.
        if (resultCode == 1001&& data !=null){
            String addressBeanJson = data.getStringExtra("TAG_ADDRESS_JSON");
            ShippingAddressBean shippingAddressBean = gson.fromJson(addressBeanJson,ShippingAddressBean.class);
            setAddress(shippingAddressBean);
        }else if (resultCode == 2001&& data !=null){
            String addressBeanJson = data.getStringExtra("TAG_CARD_JSON");
            CardPackageBean cardPackageBean = gson.fromJson(addressBeanJson,CardPackageBean.class);
            setCard(cardPackageBean);
            // A new card means a new bank name, so the rate is requested again and the fee and
            // total are redrawn.
            getDespatchMoney();
        }else if (resultCode == 3001&& data !=null){
            String time = data.getStringExtra("select_result");
            // Request code 0 came from the left (start) text, anything else from the right (end)
            // text.
            if (requestCode == 0){
                startTime = time;
                compareDate();
            }else {
                endTime = time;
                compareDate();
            }
        }
    }

    /**
     * 功能描述：比较日期
     */
    private void compareDate(){
        // Day gap between the two dates; its absolute value is used below, so the order of the two
        // arguments does not matter for the first test.
        int offectDay = TimeUtil.getOffectDay(TimeUtil.getDateByFormat(startTime,TimeUtil.dateFormatYMD).getTime(),TimeUtil.getDateByFormat(endTime,TimeUtil.dateFormatYMD).getTime());
        Log.d(TAG,"offectDay="+Math.abs(offectDay)+"   receiveDayCount="+receiveDayCount()+"  compare="+ TimeUtil.compare_date2(startTime,endTime,TimeUtil.dateFormatYMD));
        // Too short a gap, or compare_date2 returning 1, pushes endTime to startTime plus
        // receiveDayCount days. With seven products the count is 2: a start on day 10 and an end
        // on day 11 give a gap of 1, so the end moves to day 12 and the toast asks for at least 3
        // days, counting both ends.
        if (Math.abs(offectDay) < receiveDayCount() || TimeUtil.compare_date2(startTime,endTime,TimeUtil.dateFormatYMD) == 1){
            endTime =  TimeUtil.getStringByOffset(startTime,TimeUtil.dateFormatYMD,Calendar.DAY_OF_MONTH,receiveDayCount());
            showToast(String.format("收货时间最少需要%s天",(receiveDayCount()+1)));
        }
        stvEndTime.setLeftString(TimeUtil.getStringByFormat(startTime+" 00:00:00",TimeUtil.dateFormatMDofChinese)+ TimeUtil.getWeekNumber(startTime,TimeUtil.dateFormatYMD2, "周"));
        stvEndTime.setRightString(TimeUtil.getStringByFormat(endTime+" 00:00:00",TimeUtil.dateFormatMDofChinese)+ TimeUtil.getWeekNumber(endTime,TimeUtil.dateFormatYMD2, "周"));
    }

    /**
     * 功能描述：获取收货地址列表，显示默认地址
     */
    private void getAddressList(){
        RequestManager.getInstance().shippingAddress(mContext, "https://app.store.example/index.php/index/User/MyAddress", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int responseCode, Object object) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) object;
                if (responseCode == 200){
                    Object body = baseObtain.getData();
                    String backTop = gson.toJson(body);
                    if (!TextUtils.isEmpty(backTop)){
                         // getData returns an untyped object, so the body goes through JSON text
                         // to be read back as a typed list.
                         Type type = new TypeToken<ArrayList<ShippingAddressBean>>(){}.getType();
                         List<ShippingAddressBean> mShippingAddressBeans =  gson.fromJson(backTop,type);
                         if (mShippingAddressBeans != null){
                            // Every default entry is applied in turn, so if several are flagged
                            // the last one stays; with none, the row stays empty until the user
                            // picks one.
                            for (int i=0;i<mShippingAddressBeans.size();i++){
                                if (mShippingAddressBeans.get(i).getIs_default() == 1){
                                    setAddress(mShippingAddressBeans.get(i));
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

    /**
     * 功能描述：获取银行卡，如果有数据默认显示第一条
     */
    private void getCardList(){
        RequestManager.getInstance().cardPackage(mContext, "https://app.store.example/index.php/index/Index/pack", getToken(), 1, 1, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int responseCode, Object object) {
                BaseObtain baseObtain = (BaseObtain) object;
                if (responseCode == 200){
                    Object body = baseObtain.getData();
                    String backTop = gson.toJson(body);
                    if (!TextUtils.isEmpty(backTop)){
                        RefreshListBean refreshListBean = gson.fromJson(backTop,RefreshListBean.class);
                        if (refreshListBean != null){
                           ArrayList<CardPackageBean> list = refreshListBean.getData();
                           if (list != null&& !list.isEmpty()){
                               setCard(list.get(0));
                           }
                            // The rate is requested even when no card came back, in which case
                            // bankName is still unset when it is sent.
                            getDespatchMoney();    //获取服务费

                        }
                    }
                }
            }
            // Failures are ignored here: no card and no rate are loaded, so planrate stays 0 and
            // paying asks for the fee to be fetched again.
            @Override
            public void onResponseError(Throwable throwable) {
            }
        });
    }

    private void getDespatchMoney(){
        RequestManager.getInstance().getDespatchMoney(mContext, "https://app.store.example/index.php/index/Goods/getCharge", bankName, getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int responseCode, Object object) {
                BaseObtain baseObtain = (BaseObtain) object;
                if (responseCode == 200){
                    Object body = baseObtain.getData();
                    String backTop = gson.toJson(body);
                    if (!TextUtils.isEmpty(backTop)){
                        JsonElement jsonElement = new JsonParser().parse(backTop);
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        // The rate is read as an int from the planrate field of the data object
                        // and feeds both the fee and the total below.
                        planrate = jsonObject.get("planrate").getAsInt();
                        // Disabling the right text stops the retry click once a rate is known.
                        stvDeliveryCosts.getRightTextView().setEnabled(false);
                        // Total is the fee plus the goods total from getTotalMoney. With wait
                        // 20000, rate 50, chargeOut "1" and num_sum 3 the fee is 103.0, so goods
                        // worth 500 give 603.0.
                        double totalMoney = DoubleUtils.add(calculateDespatchMoney(planrate),(goodsFilterBean.getTotalMoney(goodsFilterBean)));
                        stvDeliveryCosts.setRightString("¥"+DoubleUtils.formatDouble(calculateDespatchMoney(planrate)));
                        stvTotalMoney.setRightString("¥"+DoubleUtils.formatDouble(totalMoney));
                        tvPayTotalMoney.setText(String.valueOf(DoubleUtils.formatDouble(totalMoney)));
                    }
                }
            }
            @Override
            public void onResponseError(Throwable throwable) {
                showToast("网络错误，请稍后重试");
                // Resetting the rate to 0 blocks paying until a retry succeeds, and the re-enabled
                // right text becomes the retry button.
                planrate = 0;
                if (stvDeliveryCosts != null){
                    stvDeliveryCosts.getRightTextView().setEnabled(true);
                    stvDeliveryCosts.setRightString("点击重新获取");
                }
            }
        });
    }

    /**
     * 功能描述：计算配送费用
     */
    private double calculateDespatchMoney(int planrate){
        // Fee = wait × rate / 10000 + chargeOut × num_sum. For example, wait 20000 and rate 50
        // give 100.0, and chargeOut "1" × num_sum 3 adds 3, for 103.0. wait × planrate is
        // multiplied as int before the division. chargeOut must parse as a whole number.
        return (goodsFilterBean.getWait()*planrate)/10000.0d+Integer.parseInt(goodsFilterBean.getChargeOut())*goodsFilterBean.getNum_sum();
    }
}
