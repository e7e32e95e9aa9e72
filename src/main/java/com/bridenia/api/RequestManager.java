package com.bridenia.api;

import android.content.Context;

import com.bridenia.bean.EditAddressBean;
import com.bridenia.bean.ReqCommitOneOrderBean;
import com.bridenia.bean.ReqCommitOrderBean;
import com.bridenia.bean.RequestAddPlan;
import com.bridenia.bean.RequestAuthenBean;
import com.bridenia.bean.RequestAwardsBean;
import com.bridenia.bean.RequestCard;
import com.bridenia.bean.RequestCash;
import com.bridenia.bean.RequestCashOut;
import com.bridenia.bean.RequestDepositsBean;
import com.bridenia.bean.RequestLandBean;
import com.bridenia.bean.RequestPasswd;
import com.bridenia.bean.RequestProfit;
import com.bridenia.bean.RequestProfitDetail;
import com.bridenia.bean.RequestRegister;
import com.bridenia.bean.RequestSpread;
import com.bridenia.bean.RequestSystemNoticeBean;
import com.bridenia.bean.Token;
import com.bridenia.bean.VipBuyBean;

import common.api.AbsRequestManager;
import common.api.AbsRetrofitManager;
import common.api.ResultManager;
import common.interfaces.HttpResponseListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import valletor.net.RetrofitManager;

/**
 * 网络请求管理类
 */

public class RequestManager extends AbsRequestManager {
    /**
     * The one shared instance. getInstance creates it lazily and onDestroy clears it.
     */
    private static volatile RequestManager requestManager;
    private final String TAG = getClass().getSimpleName();
    /**
     * The Retrofit service proxy is built once in the constructor and reused by every request
     * method. onDestroy sets it to null.
     */
    private NetUrl netUrl;

    /**
     * 构造方法
     *
     */
    private RequestManager() {
        super(null);
        // Every request method calls through this proxy. It is assigned here, before getInstance
        // stores the instance, so a new instance never has a null netUrl.
        netUrl = RetrofitManager.getInstance().getService(NetUrl.class);
    }

    @Override
    protected AbsRetrofitManager getRetrofitManagement() {
        // This returns the same RetrofitManager singleton the constructor built netUrl from, so
        // the parent and the proxy use one manager object.
        return RetrofitManager.getInstance();
    }

    /**
     * Creates the shared instance on first use. After onDestroy has run, it builds a fresh
     * instance with a new proxy.
     */
    public static RequestManager getInstance() {

        // Once the instance exists, callers return here without taking the lock.
        if (requestManager == null) {
            synchronized (RequestManager.class) {
                // This is checked again under the lock because two threads can both pass the first
                // check. Only the first thread to enter the block constructs the instance.
                if (requestManager == null) {
                    requestManager = new RequestManager();
                }
            }
        }

        return requestManager;
    }

    /**
     * Every request method follows this pattern. netUrl builds the call, and subscribeOn puts the
     * HTTP work on the IO scheduler, off the main thread. observeOn hands the results to the
     * Android main thread, so the listener may touch views directly. The subscriber from
     * ResultManager wraps reponseListener and receives both outcomes. The method returns at once
     * and the result arrives later.
     */
    public void register(Context context, String sessiontId, RequestRegister requestRegister, HttpResponseListener reponseListener) {
        // observeOn must stay ahead of subscribe, or the listener callbacks would run on the IO
        // thread. No handle to the subscription is kept here, so this class cannot cancel a
        // request once it is sent.
        netUrl.Register(sessiontId, requestRegister).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void logoVerify(Context context, String sessiontId, Token token, HttpResponseListener reponseListener) {
        netUrl.LogoVerify(sessiontId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void sendSMS(Context context, String sessiontId, RequestPasswd token, HttpResponseListener reponseListener) {
        netUrl.sendSMS(sessiontId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void loginCity(Context context, String sessiontId, String city, HttpResponseListener reponseListener) {
        netUrl.LogoCity(sessiontId, city).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void loginRePasswd(Context context, String sessiontId, RequestPasswd token, HttpResponseListener reponseListener) {
        netUrl.LoginRePasswd(sessiontId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void login(Context context, String sessiontId, RequestPasswd token, HttpResponseListener reponseListener) {
        netUrl.Login(sessiontId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getPash(Context context, String sessiontId, HttpResponseListener reponseListener) {
        netUrl.getPash(sessiontId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getToken(Context context, String sessiontId, HttpResponseListener reponseListener) {
        netUrl.GetToken(sessiontId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getUserInfo(Context context, String sessiontId, Token token, HttpResponseListener reponseListener) {
        netUrl.GetUserInfo(sessiontId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getUserMoney(Context context, String sessiontId, String user_login, HttpResponseListener reponseListener) {
        netUrl.GetUserMoney(sessiontId, user_login).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void addCard(Context context, String sessiontId, RequestCard requestCard, HttpResponseListener reponseListener) {
        netUrl.AddCard(sessiontId, requestCard).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void defCard(Context context, String sessiontId, Token token, HttpResponseListener reponseListener) {
        netUrl.DefCard(sessiontId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void delCard(Context context, String sessiontId, Token token, HttpResponseListener reponseListener) {
        netUrl.DelCard(sessiontId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void cashOut(Context context, String sessiontId, RequestCashOut requestCashOut, HttpResponseListener reponseListener) {
        netUrl.CashOut(sessiontId, requestCashOut).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void cashOutYago(Context context, String sessiontId, RequestCashOut requestCashOut, HttpResponseListener reponseListener) {
        netUrl.CashOutYago(sessiontId, requestCashOut).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void cashList(Context context, String sessiontId, RequestCash requestCash, HttpResponseListener reponseListener) {
        netUrl.CashList(sessiontId, requestCash).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void vipList(Context context, String sessiontId, String user_login, HttpResponseListener reponseListener) {
        netUrl.VipList(sessiontId, user_login).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void vipBuy(Context context, String sessiontId, VipBuyBean vipBuy, HttpResponseListener reponseListener) {
        netUrl.VipBuy(sessiontId, vipBuy).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void eitUser(Context context, String sessiontId, RequestPasswd passwd, HttpResponseListener reponseListener) {
        netUrl.EitUser(sessiontId, passwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void UserOut(Context context, String sessiontId, String user_login, HttpResponseListener reponseListener) {
        netUrl.UserOut(sessiontId, user_login).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void UserSpread(Context context, String sessiontId, RequestSpread spread, HttpResponseListener reponseListener) {
        netUrl.UserSpread(sessiontId, spread).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * page and pageSize are forwarded unchanged. No range check is made here, so whether paging
     * starts at 0 or 1 is set by the server side.
     */
    public void cardPackage(Context context, String sessiontId, String userId,int page, int pageSize,HttpResponseListener reponseListener) {
        netUrl.CardPackage(sessiontId, userId,page,pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));

    }

    public void deleteCard(Context context, String sessiontId, int cardId, HttpResponseListener reponseListener) {
        netUrl.deleteCard(sessiontId, cardId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void profitList(Context context, String sessiontId, RequestProfit requestProfit, HttpResponseListener reponseListener) {
        netUrl.getProfitList(sessiontId, requestProfit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getProfitDetail(Context context, String sessiontId, RequestProfitDetail requestProfitDetail, HttpResponseListener reponseListener) {
        netUrl.getProfitDetail(sessiontId, requestProfitDetail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void planList(Context context, String sessiontId, RequestCash requestCash, HttpResponseListener reponseListener) {
        netUrl.getPlanList(sessiontId, requestCash).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void planRepayment(Context context, String sessiontId, String orderId, int repaymentPlan, HttpResponseListener reponseListener) {
        netUrl.repayment(sessiontId, orderId, repaymentPlan).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * This overload sits beside delPlan(Context, String, int, String, ...). Java picks between
     * them by argument types. A String orderId with an int id reaches netUrl.delPlan(String,
     * String, int). An int orderId with a String user_login reaches the other service method.
     */
    public void delPlan(Context context, String sessiontId, String orderId, int id, HttpResponseListener reponseListener) {
        netUrl.delPlan(sessiontId, orderId, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void addPlan(Context context, String sessiontId, RequestAddPlan requestAddPlan, HttpResponseListener reponseListener) {
        netUrl.addPlan(sessiontId, requestAddPlan).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * page and pageSize are passed through as given, as in the other paged calls.
     */
    public void planCycleList(Context context, String sessiontId, String orderId, int page, int pageSize, HttpResponseListener reponseListener) {
        netUrl.planCycleList(sessiontId, orderId,page,pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getLandList(Context context, String sessiontId, RequestLandBean requestLandBean, HttpResponseListener reponseListener) {
        netUrl.landList(sessiontId, requestLandBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getRobList(Context context, String sessiontId, String userId, int id, HttpResponseListener reponseListener) {
        netUrl.robLand(sessiontId, userId, id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void waitLand(Context context, String sessiontId, String user_login,int page, int pageSize, HttpResponseListener reponseListener) {
        netUrl.waitLand(sessiontId, user_login,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance()
                        .createSubscriber(reponseListener));
    }

    public void outLand(Context context, String sessiontId, String userId, int id, HttpResponseListener reponseListener) {
        netUrl.outLand(sessiontId, userId, id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getSpreadList(Context context, String sessiontId, String user_login, HttpResponseListener reponseListener) {
        netUrl.getSpreadList(sessiontId, user_login).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getPoolList(Context context, String sessiontId, String user_login,int page,int pageSize, HttpResponseListener reponseListener) {
        netUrl.getPoolList(sessiontId, user_login,page,pageSize).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getCradList(Context context, String sessiontId, String user_login, HttpResponseListener reponseListener) {
        netUrl.getCradList(sessiontId, user_login).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }


    public void getBankList(Context context, String sessiontId, String user_login, HttpResponseListener reponseListener) {
        netUrl.bankList(sessiontId, user_login).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getMessList(Context context, String sessiontId, String user_login, HttpResponseListener reponseListener) {
        netUrl.messList(sessiontId, user_login).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void opPlan(Context context, String sessiontId, String userId, int id, HttpResponseListener reponseListener) {
        netUrl.opPlan(sessiontId, userId, id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void infoPlan(Context context, String sessiontId, String userId, int id, HttpResponseListener reponseListener) {
        netUrl.infoPlan(sessiontId, userId, id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getSystemNoticeList(Context context, String sessiontId, RequestSystemNoticeBean bean, HttpResponseListener reponseListener) {
        netUrl.systemNoticeList(sessiontId, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getOnLineCustomerService(Context context, String sessiontId, String user_login, HttpResponseListener reponseListener) {
        netUrl.onLineCustomerService(sessiontId, user_login).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getRealService(Context context, String sessiontId, String user_login, HttpResponseListener reponseListener) {
        netUrl.getRealService(sessiontId, user_login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));

    }

    public void addDeposits(Context context, String sessiontId, RequestDepositsBean bean, HttpResponseListener reponseListener) {
        netUrl.addDeposits(sessiontId, bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void editDeposits(Context context, String sessiontId, RequestDepositsBean bean, HttpResponseListener reponseListener) {
        netUrl.editDeposits(sessiontId, bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void authentic(Context context, String sessiontId, RequestAuthenBean bean, HttpResponseListener reponseListener) {
        netUrl.authentic(sessiontId, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * This method takes user_login before sessiontId and has no Context, unlike most methods here.
     * It still passes them to netUrl as (sessiontId, user_login), so callers must follow this
     * method's own parameter order.
     */
    public void promotionCenter(String user_login, String sessiontId, HttpResponseListener reponseListener) {
        netUrl.promotionCenter(sessiontId, user_login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * Same parameter order as promotionCenter: user_login first, then sessiontId.
     */
    public void promotionPubinfo(String user_login, String sessiontId, HttpResponseListener reponseListener) {
        netUrl.promotionPubinfo(sessiontId, user_login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void shippingAddress(Context context, String sessiontId, String userId, HttpResponseListener reponseListener) {
        netUrl.shippingAddress(sessiontId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void saveShippingAddress(Context context, String sessiontId, EditAddressBean bean, HttpResponseListener reponseListener) {
        // The fully qualified Schedulers is the same class as the import, so this chain behaves
        // like the others.
        netUrl.saveShippingAddress(sessiontId, bean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void delShippingAddress(Context context, String sessiontId, int id, String userId, HttpResponseListener reponseListener) {
        netUrl.delShippingAddress(sessiontId, id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getBank(Context context, String sessiontId, String password, int isBank, HttpResponseListener reponseListener) {
        netUrl.getBank(sessiontId, password, isBank)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getGoodsList(Context context, String sessiontId, int page, int pageSize, HttpResponseListener reponseListener) {
        netUrl.getGoodsList(sessiontId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void filterGoods(Context context, String sessiontId, int cradId, int type, HttpResponseListener reponseListener) {
        netUrl.filterGoods(sessiontId, cradId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void verifyBind(Context context, String sessiontId, int id, String user_login, String password, HttpResponseListener reponseListener) {
        netUrl.verifyBind(sessiontId, id, user_login,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getDespatchMoney(Context context, String sessiontId, String orderId, String user_login, HttpResponseListener reponseListener) {
        netUrl.getDespatchMoney(sessiontId, orderId, user_login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * netUrl.aboutUs receives user_login first, then sessiontId, then versionName. Keep this order
     * in step with the NetUrl declaration if either side changes.
     */
    public void getAboutUs(Context context, String sessiontId, String user_login, String versionName, HttpResponseListener reponseListener) {
        netUrl.aboutUs(user_login, sessiontId, versionName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getAwardsList(Context context, String sessiontId, RequestAwardsBean requestAwardsBean, HttpResponseListener reponseListener) {
        netUrl.getAwardsList(sessiontId, requestAwardsBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void modifyPwd(Context context, String sessiontId, String user_login, String oldPassword, String password, HttpResponseListener reponseListener) {
        netUrl.modifyPwd(sessiontId, user_login, oldPassword,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void modifyHeadImg(Context context, String sessiontId, String user_login, String headImg, HttpResponseListener reponseListener) {
        netUrl.modifyHeadImg(sessiontId, user_login, headImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void commitOrder(Context context, String sessiontId, ReqCommitOrderBean bean, HttpResponseListener reponseListener) {
        netUrl.commitOrder(sessiontId, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void commitOneOrder(Context context, String sessiontId, ReqCommitOneOrderBean commitOneOrderBean, HttpResponseListener reponseListener) {
        netUrl.commitOneOrder(sessiontId, commitOneOrderBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * This overload of planList has no Context and calls netUrl.planList. The overload at 173
     * calls netUrl.getPlanList, which is a different service method. typePlan is passed ahead of
     * sessiontId here.
     */
    public void planList(String sessiontId, String userId, String typePlan, int page, int pageSize, String plan, HttpResponseListener reponseListener) {
        netUrl.planList(typePlan,sessiontId, userId, page,pageSize,plan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * Overload of delPlan with an int orderId and a String user_login. See the note on the
     * String/int overload above for how Java chooses between them.
     */
    public void delPlan(Context context, String sessiontId, int orderId, String user_login, HttpResponseListener reponseListener) {
        netUrl.delPlan(sessiontId,orderId,user_login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void bindAlipay(Context context, String sessiontId, String account, String userName, HttpResponseListener reponseListener) {
        netUrl.bindAlipay(sessiontId, account,userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getAlipay(Context context, String sessiontId, HttpResponseListener reponseListener) {
        netUrl.getAlipay(sessiontId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void modifyAlipay(Context context, String sessiontId, String account, HttpResponseListener reponseListener) {
        netUrl.modifyAlipay(sessiontId, account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * Tear-down clears the proxy, then the shared field, then calls onDestory on RetrofitManager.
     * A reference obtained before this call still points at the old instance, whose netUrl is now
     * null. Any request method called on it throws NullPointerException, so callers must call
     * getInstance again afterwards.
     */
    public void onDestroy() {
        netUrl = null;
        // Clearing the static field makes the next getInstance construct a new instance, with a
        // proxy fetched again from RetrofitManager.
        requestManager = null;
        RetrofitManager.getInstance().onDestory();
    }


}
