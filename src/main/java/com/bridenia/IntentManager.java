/*
 * Centralizes screen navigation: each static method builds an Intent for one screen and starts it
 * at once through the caller's Context. Most methods delegate building the Intent to the target
 * activity's own static getLaunchIntent factory and pass their typed arguments straight through.
 * The others take the factory's plain Intent and attach extras under literal string keys, which
 * the target must read back with the identical key and type. The class holds no state, so calls
 * may come from anywhere in any order. Only toLoginActivity sets FLAG_ACTIVITY_NEW_TASK here, and
 * Android needs that flag to start an activity from a Context that is not an Activity, so an
 * Activity context is the dependable argument for the others.
 */
package com.bridenia;

import android.content.Context;
import android.content.Intent;

import com.bridenia.bean.AlipayBean;
import com.bridenia.bean.BankCardBean;
import com.bridenia.bean.RequestCard;
import com.bridenia.bean.UserInfoBean;
import com.bridenia.ui.activity.AboutUsActivity;
import com.bridenia.ui.activity.AddBankActivity;
import com.bridenia.ui.activity.AddRepaymentPlanActivity;
import com.bridenia.ui.activity.AutonymApproveActivity;
import com.bridenia.ui.activity.AwardsRankingActivity;
import com.bridenia.ui.activity.BalanceActivity;
import com.bridenia.ui.activity.BindAlipayActivity;
import com.bridenia.ui.activity.BuyVipActivity;
import com.bridenia.ui.activity.CandidacyActivity;
import com.bridenia.ui.activity.CardPackageActivity;
import com.bridenia.ui.activity.CityActivity;
import com.bridenia.ui.activity.CityRankingActivity;
import com.bridenia.ui.activity.CollectionAccountActivity;
import com.bridenia.ui.activity.DepositRecordNewActivity;
import com.bridenia.ui.activity.FilterGoodsActivity;
import com.bridenia.ui.activity.ForgotPasswordActivity;
import com.bridenia.ui.activity.GoodsOrderActivity;
import com.bridenia.ui.activity.GoodsOrderListActivity;
import com.bridenia.ui.activity.ImageGalleryActivity;
import com.bridenia.ui.activity.LairdActivity;
import com.bridenia.ui.activity.LairdRankingActivity;
import com.bridenia.ui.activity.LoginActivity;
import com.bridenia.ui.activity.MainActivity;
import com.bridenia.ui.activity.MendDataActivity;
import com.bridenia.ui.activity.ModifyPasswordActivity;
import com.bridenia.ui.activity.ModifyPhoneActivity;
import com.bridenia.ui.activity.ModifyShippingAddressActivity;
import com.bridenia.ui.activity.MotionCardActivity;
import com.bridenia.ui.activity.MyInformationActivity;
import com.bridenia.ui.activity.MySpreadActivity;
import com.bridenia.ui.activity.OnlineCustomerServiceActivity;
import com.bridenia.ui.activity.PrizePondActivity;
import com.bridenia.ui.activity.PrizePondListActivity;
import com.bridenia.ui.activity.ProfitParticularsActivity;
import com.bridenia.ui.activity.ProfitParticularsDetailActivity;
import com.bridenia.ui.activity.ProfitParticularsNewActivity;
import com.bridenia.ui.activity.PromotionCenterActivity;
import com.bridenia.ui.activity.RegisterActivity;
import com.bridenia.ui.activity.RepaymentPlanActivity;
import com.bridenia.ui.activity.SelectBankCardActivity;
import com.bridenia.ui.activity.ShippingAddressActivity;
import com.bridenia.ui.activity.SplashActivity;
import com.bridenia.ui.activity.SystemNoticeActivity;
import com.bridenia.ui.activity.SystemNoticeDetailActivity;
import com.bridenia.ui.activity.VerifyBindActivity;
import com.bridenia.ui.activity.VipOrderActivity;
import com.bridenia.ui.activity.WitVermicelliActivity;

import java.util.ArrayList;

import valletor.ui.WebViewActivity;
import valletor.ui.activity.YgOrderActivity;
import valletor.ui.activity.YgProfitParticularsActivity;

public class IntentManager {
    public static void toMainActivity(Context context) {
        // Unlike most methods, this builds the Intent directly instead of through a factory, so it
        // carries no extras and no flags.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void toSplashActivity(Context context) {
        context.startActivity(SplashActivity.getLaunchIntent(context));
    }

    public static void toLoginActivity(Context context) {
        Intent intent = LoginActivity.getLaunchIntent(context);
        // setFlags replaces rather than adds, so any flags the factory put on the Intent are
        // dropped; NEW_TASK together with CLEAR_TASK wipes the task's existing back stack and
        // leaves login as the only screen, so Back cannot return to the previous session's
        // screens, and it also lets a non-Activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void toRegisterActivity(Context context) {
        context.startActivity(RegisterActivity.getLaunchIntent(context));
    }

    public static void toForgotPasswordActivity(Context context) {
        context.startActivity(ForgotPasswordActivity.getLaunchIntent(context));
    }

    public static void toCityActivity(Context context) {
        context.startActivity(CityActivity.getLaunchIntent(context));
    }

    public static void toBalanceActivity(Context context) {
        context.startActivity(BalanceActivity.getLaunchIntent(context));
    }

    public static void toBalanceActivity(Context context, AlipayBean alipayBean) {
        Intent intent = BalanceActivity.getLaunchIntent(context);
        // Same screen as the no-argument overload, plus the bean under key "TAG_BEAN"; putExtra
        // has only Serializable and Parcelable overloads for objects, so AlipayBean must implement
        // one of them, and a null bean is stored as null and read back as null.
        intent.putExtra("TAG_BEAN", alipayBean);
        context.startActivity(intent);
    }

    /**
     * Builds exactly the same Intent as toBalanceActivity(Context, AlipayBean): BalanceActivity
     * with the bean under "TAG_BEAN", and nothing in the Intent records which of the two methods
     * was called.
     */
    public static void toYgBalanceActivity(Context context, AlipayBean alipayBean) {
        Intent intent = BalanceActivity.getLaunchIntent(context);
        intent.putExtra("TAG_BEAN", alipayBean);
        context.startActivity(intent);
    }

    public static void toSelectBankCardActivity(Context context, ArrayList<BankCardBean> bankCardBeanArrayList, int select_id) {
        // The list and the selected id reach the factory unchanged, and the factory alone decides
        // the extra keys used for them.
        context.startActivity(SelectBankCardActivity.getLaunchIntent(context, bankCardBeanArrayList, select_id));
    }

    public static void toAddBankActivity(Context context) {
        context.startActivity(AddBankActivity.getLaunchIntent(context));
    }

    public static void toCardPackageActivity(Context context) {
        context.startActivity(CardPackageActivity.getLaunchIntent(context));
    }

    public static void toDepositRecordActivity(Context context) {
        // The opened class is DepositRecordNewActivity, so the method name and the screen it
        // starts differ.
        context.startActivity(DepositRecordNewActivity.getLaunchIntent(context));
    }

    public static void toMySpreadActivity(Context context) {
        context.startActivity(MySpreadActivity.getLaunchIntent(context));
    }

    public static void toMendDataActivity(Context context, UserInfoBean info) {
        // The user info is handed to the factory here, whereas toMyInformationActivity below
        // attaches the same bean type itself, so the two screens read it under keys chosen in
        // different places.
        context.startActivity(MendDataActivity.getLaunchIntent(context, info));
    }

    public static void toMyInformationActivity(Context context, UserInfoBean info) {
        Intent intent = MyInformationActivity.getLaunchIntent(context);
        // Reuses the "TAG_BEAN" key of the balance screens; UserInfoBean must likewise be
        // Serializable or Parcelable for this putExtra call to compile.
        intent.putExtra("TAG_BEAN", info);
        context.startActivity(intent);
    }

    public static void toBuyVipActivity(Context context) {
        context.startActivity(BuyVipActivity.getLaunchIntent(context));
    }

    public static void toMotionCardActivity(Context context, String type) {
        context.startActivity(MotionCardActivity.getLaunchIntent(context, type));
    }

    public static void toWebViewActivity(Context context, String url, String name) {
        // url and name are passed on unchecked, so an empty or null url reaches the web screen as
        // given.
        context.startActivity(WebViewActivity.getLaunchIntent(context, url, name));
    }

    public static void toRepaymentPlanActivity(Context context) {
        context.startActivity(RepaymentPlanActivity.getLaunchIntent(context));
    }

    public static void toAddRepaymentPlanActivity(Context context) {
        context.startActivity(AddRepaymentPlanActivity.getLaunchIntent(context));
    }

    public static void toCandidacyActivity(Context context, int project_id) {
        context.startActivity(CandidacyActivity.getLaunchIntent(context, project_id));
    }

    public static void toProfitParticularsActivity(Context context) {
        // This method, toProfitParticularsNewActivity and toYgProfitParticularsActivity each open
        // a different activity class, so callers choose the profit screen by method name.
        context.startActivity(ProfitParticularsActivity.getLaunchIntent(context));
    }

    public static void toPrizePondListActivity(Context context) {
        context.startActivity(PrizePondListActivity.getLaunchIntent(context));
    }

    public static void toPrizePondActivity(Context context, int project_id) {
        context.startActivity(PrizePondActivity.getLaunchIntent(context, project_id));
    }

    public static void toLairdActivity(Context context) {
        context.startActivity(LairdActivity.getLaunchIntent(context));
    }

    public static void toSystemNoticeActivity(Context context) {
        context.startActivity(SystemNoticeActivity.getLaunchIntent(context));
    }

    public static void toSystemNoticeDetailActivity(Context context, String json) {
        Intent intent = SystemNoticeDetailActivity.getLaunchIntent(context);
        // The notice travels as a raw JSON string under key "json"; nothing is parsed or checked
        // here.
        intent.putExtra("json", json);
        context.startActivity(intent);
    }
    public static void toOnlineCustomerServiceActivity(Context context){
        context.startActivity(OnlineCustomerServiceActivity.getLaunchIntent(context));
    }
    public static void toCollectionAccountActivity(Context context){
        context.startActivity(CollectionAccountActivity.getLaunchIntent(context));
    }
    public static void toAutonymApproveActivity(Context context){
        context.startActivity(AutonymApproveActivity.getLaunchIntent(context));
    }
    public static void toPromotionCenterActivity(Context context){
        context.startActivity(PromotionCenterActivity.getLaunchIntent(context));
    }

    public static void toImageGalleryActivity(Context context, String qrcode) {
        context.startActivity(ImageGalleryActivity.getLaunchIntent(context, qrcode));
    }

    public static void toShippingAddressActivity(Context context) {
        context.startActivity(ShippingAddressActivity.getLaunchIntent(context));
    }

    public static void toModifyShippingAddressActivity(Context context, String address) {
        context.startActivity(ModifyShippingAddressActivity.getLaunchIntent(context, address));
    }
    public static void toProfitParticularsNewActivity(Context context) {
        context.startActivity(ProfitParticularsNewActivity.getLaunchIntent(context));
    }
    public static void toYgProfitParticularsActivity(Context context) {
        context.startActivity(YgProfitParticularsActivity.getLaunchIntent(context));
    }
    public static void toProfitDetailActivity(Context context, int id) {
        Intent intent = ProfitParticularsDetailActivity.getLaunchIntent(context);
        // The id is stored as an int under key "prid", so the detail screen must read it as an int
        // with that key; reading it as another type returns the default.
        intent.putExtra("prid", id);
        context.startActivity(intent);
    }

    public static void toWitVermicelliActivity(Context context) {
        context.startActivity(WitVermicelliActivity.getLaunchIntent(context));
    }
    public static void toCityRankingActivity(Context context) {
        context.startActivity(CityRankingActivity.getLaunchIntent(context));
    }

    public static void toLairdRankingActivity(Context context, int cid, String cname) {
        context.startActivity(LairdRankingActivity.getLaunchIntent(context, cid, cname));
    }
    public static void toFilterGoodsActivity(Context context, String wait, String principal) {
        Intent intent = FilterGoodsActivity.getLaunchIntent(context);
        // Uses the same "wait" and "principal" keys as toGoodsOrderActivity; null strings are
        // stored as null extras.
        intent.putExtra("wait", wait);
        intent.putExtra("principal", principal);
        context.startActivity(intent);
    }
    public static void toGoodsOrderActivity(Context context, int id, String wait, String principal, String goodsJson) {
        Intent intent = GoodsOrderActivity.getLaunchIntent(context);
        // The id parameter goes under key "type", not "id"; calling with id 3 makes
        // getIntExtra("type", def) in the target return 3.
        intent.putExtra("type", id);
        intent.putExtra("wait", wait);
        intent.putExtra("principal", principal);
        // The goods travel as a JSON string rather than an object, so no Serializable or
        // Parcelable type is needed.
        intent.putExtra("goods_json", goodsJson);
        context.startActivity(intent);
    }
    public static void toGoodsOrderListActivity(Context context) {
        context.startActivity(GoodsOrderListActivity.getLaunchIntent(context));
    }
    public static void toVerifyBindActivity(Context context, int paid, RequestCard card) {
        // paid and the card go to the factory unchanged, and the factory picks their keys.
        context.startActivity(VerifyBindActivity.getLaunchIntent(context, paid, card));
    }

    public static void toAboutUsActivity(Context context) {
        context.startActivity(AboutUsActivity.getLaunchIntent(context));
    }

    public static void toAwardsRankingActivity(Context context) {
        context.startActivity(AwardsRankingActivity.getLaunchIntent(context));
    }

    public static void toModifyPasswordActivity(Context context) {
        context.startActivity(ModifyPasswordActivity.getLaunchIntent(context));
    }

    public static void toModifyPhoneActivity(Context context) {
        context.startActivity(ModifyPhoneActivity.getLaunchIntent(context));
    }

    public static void toBindAlipayActivity(Context context) {
        context.startActivity(BindAlipayActivity.getLaunchIntent(context));
    }

    public static void toVipOrderActivity(Context context, String vip_json) {
        Intent intent = VipOrderActivity.getLaunchIntent(context);
        // VIP order data is passed as a JSON string under "vip_json", in the same way as the
        // notice and goods screens.
        intent.putExtra("vip_json", vip_json);
        context.startActivity(intent);
    }

    public static void toYgOrderActivity(Context context) {
        context.startActivity(YgOrderActivity.getLaunchIntent(context));
    }
}
