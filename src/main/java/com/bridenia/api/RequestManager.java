/*
 * Wraps the app's HTTP endpoints behind one process-wide object. Each public method passes its url
 * and arguments to the matching method of the NetUrl service that RetrofitManager supplies. It
 * runs the call on RxJava's io scheduler, moves delivery to the Android main thread, and hands the
 * result to a subscriber that ResultManager builds around the caller's HttpResponseListener.
 * getInstance creates the single instance lazily and must be called before any request, and the
 * constructor fetches the NetUrl proxy once. onDestroy clears the proxy and the static instance
 * and calls RetrofitManager's onDestory, so the next getInstance builds a new manager.
 */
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
     * Holds the lazily built singleton. The volatile modifier makes the write from the
     * constructing thread visible to threads that read the field outside the lock in getInstance,
     * so none of them sees a partly built object. onDestroy sets it back to null.
     */
    private static volatile RequestManager requestManager;
    private final String TAG = getClass().getSimpleName();
    /**
     * This is the service proxy that every request method calls into. It is assigned once in the
     * constructor and set to null by onDestroy. A RequestManager reference kept past onDestroy has
     * no proxy, so any request made through it throws NullPointerException when it dereferences
     * netUrl.
     */
    private NetUrl netUrl;

    /**
     * 构造方法
     *
     */
    private RequestManager() {
        super(null);
        // The proxy is fetched once per instance and reused by every request method. After
        // onDestroy, the next instance fetches it again from RetrofitManager.getInstance().
        netUrl = RetrofitManager.getInstance().getService(NetUrl.class);
    }

    @Override
    protected AbsRetrofitManager getRetrofitManagement() {
        // Returns the same RetrofitManager singleton that the constructor pulled NetUrl from, so
        // this override and the request methods work against one manager.
        return RetrofitManager.getInstance();
    }

    public static RequestManager getInstance() {

        // Double-checked locking. The unsynchronized null test keeps later calls free of the lock,
        // and the second test inside the lock stops two threads that both saw null on first use
        // from building two instances. Example: threads A and B both pass the outer check; A takes
        // the lock and constructs, then B takes it, sees A's instance and returns that one.
        if (requestManager == null) {
            synchronized (RequestManager.class) {
                if (requestManager == null) {
                    requestManager = new RequestManager();
                }
            }
        }

        // onDestroy resets the field to null, so the first call after it constructs a new
        // instance. Fetch the manager through this method each time rather than caching it across
        // an onDestroy.
        return requestManager;
    }

    public void register(Context context, String url, RequestRegister requestRegister, HttpResponseListener reponseListener) {
        // Every request method below uses this chain. subscribeOn(Schedulers.io()) runs the
        // network call on RxJava's io thread pool. observeOn(AndroidSchedulers.mainThread()) moves
        // results and errors to the UI thread so the listener can update views. The ResultManager
        // subscriber turns those emissions into listener callbacks. Nothing is sent until
        // subscribe runs, and the method returns nothing, so the listener is the caller's only
        // link to the outcome.
        netUrl.Register(url, requestRegister).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * Takes the token as a Token bean, as getUserInfo, defCard and delCard do. Most other
     * token-based calls take a plain String, so the form must match the NetUrl method being
     * called.
     */
    public void logoVerify(Context context, String url, Token token, HttpResponseListener reponseListener) {
        netUrl.LogoVerify(url, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void sendSMS(Context context, String url, RequestPasswd requestPasswd, HttpResponseListener reponseListener) {
        // sendSMS, loginRePasswd, login and eitUser all pass a RequestPasswd to different NetUrl
        // methods. One bean type carries several request shapes, and this class sets no fields on
        // it.
        netUrl.sendSMS(url, requestPasswd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void loginCity(Context context, String url, String token, HttpResponseListener reponseListener) {
        // Forwards to NetUrl.LogoCity with the token as a plain String. The public name differs
        // from the service method it calls.
        netUrl.LogoCity(url, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void loginRePasswd(Context context, String url, RequestPasswd requestPasswd, HttpResponseListener reponseListener) {
        netUrl.LoginRePasswd(url, requestPasswd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void login(Context context, String url, RequestPasswd requestPasswd, HttpResponseListener reponseListener) {
        netUrl.Login(url, requestPasswd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getPash(Context context, String url, HttpResponseListener reponseListener) {
        // Sends only the url, with no token or body, as getToken and getAlipay also do.
        netUrl.getPash(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getToken(Context context, String url, HttpResponseListener reponseListener) {
        netUrl.GetToken(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getUserInfo(Context context, String url, Token token, HttpResponseListener reponseListener) {
        netUrl.GetUserInfo(url, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getUserMoney(Context context, String url, String token, HttpResponseListener reponseListener) {
        // The token goes out as a plain String here, unlike getUserInfo just above, which sends a
        // Token bean.
        netUrl.GetUserMoney(url, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void addCard(Context context, String url, RequestCard requestCard, HttpResponseListener reponseListener) {
        // addCard sends a RequestCard bean, while defCard and delCard below take only a url and a
        // Token bean, with no separate card id parameter.
        netUrl.AddCard(url, requestCard).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void defCard(Context context, String url, Token token, HttpResponseListener reponseListener) {
        netUrl.DefCard(url, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void delCard(Context context, String url, Token token, HttpResponseListener reponseListener) {
        netUrl.DelCard(url, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void cashOut(Context context, String url, RequestCashOut requestCashOut, HttpResponseListener reponseListener) {
        // cashOut and cashOutYago take the same RequestCashOut type but reach different NetUrl
        // methods. Choosing between them selects the endpoint, not the payload.
        netUrl.CashOut(url, requestCashOut).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void cashOutYago(Context context, String url, RequestCashOut requestCashOut, HttpResponseListener reponseListener) {
        netUrl.CashOutYago(url, requestCashOut).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void cashList(Context context, String url, RequestCash requestCash, HttpResponseListener reponseListener) {
        // RequestCash is also the payload of the planList overload that takes a Context, so a
        // change to that bean affects both calls.
        netUrl.CashList(url, requestCash).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void vipList(Context context, String url, String token, HttpResponseListener reponseListener) {
        // vipList takes a String token, while vipBuy takes a VipBuyBean. Each passes its argument
        // to NetUrl as given.
        netUrl.VipList(url, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void vipBuy(Context context, String url, VipBuyBean vipBuy, HttpResponseListener reponseListener) {
        netUrl.VipBuy(url, vipBuy).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void eitUser(Context context, String url, RequestPasswd passwd, HttpResponseListener reponseListener) {
        netUrl.EitUser(url, passwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void UserOut(Context context, String url, String token, HttpResponseListener reponseListener) {
        // UserOut and UserSpread keep capitalised names matching their NetUrl methods. UserOut
        // sends a String token and UserSpread sends a RequestSpread bean.
        netUrl.UserOut(url, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void UserSpread(Context context, String url, RequestSpread spread, HttpResponseListener reponseListener) {
        netUrl.UserSpread(url, spread).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * page and credit are forwarded unchanged. No range check is made here, so whether paging
     * starts at 0 or 1 is set by the server side.
     */
    public void cardPackage(Context context, String url, String token,int page, int credit,HttpResponseListener reponseListener) {
        netUrl.CardPackage(url, token,page,credit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));

    }

    public void deleteCard(Context context, String url, int paid, HttpResponseListener reponseListener) {
        // Unlike delCard, this sends an int paid and no token. getBank and verifyBind take an int
        // of the same name together with a token.
        netUrl.deleteCard(url, paid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void profitList(Context context, String url, RequestProfit requestProfit, HttpResponseListener reponseListener) {
        // profitList sends a RequestProfit bean to NetUrl.getProfitList, and getProfitDetail sends
        // a RequestProfitDetail bean to the method of the same name.
        netUrl.getProfitList(url, requestProfit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getProfitDetail(Context context, String url, RequestProfitDetail requestProfitDetail, HttpResponseListener reponseListener) {
        netUrl.getProfitDetail(url, requestProfitDetail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void planList(Context context, String url, RequestCash requestCash, HttpResponseListener reponseListener) {
        // Overload resolution goes by the leading parameters. A Context followed by a url String
        // and a RequestCash selects this bean-based form. Three Strings followed by ints and a
        // token select the field-by-field form further down.
        netUrl.getPlanList(url, requestCash).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void planRepayment(Context context, String url, String token, int pid, HttpResponseListener reponseListener) {
        // The public name differs from NetUrl.repayment, which it calls. The token goes before the
        // int pid, as in opPlan, infoPlan and the String/int delPlan.
        netUrl.repayment(url, token, pid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * This overload sits beside delPlan(Context, String, int, String, ...). Java picks between
     * them by argument types. A String token with an int pid reaches netUrl.delPlan(String,
     * String, int). An int pid with a String token reaches the other service method.
     */
    public void delPlan(Context context, String url, String token, int pid, HttpResponseListener reponseListener) {
        netUrl.delPlan(url, token, pid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void addPlan(Context context, String url, RequestAddPlan requestAddPlan, HttpResponseListener reponseListener) {
        // Sends a whole RequestAddPlan bean. delPlan and opPlan, by contrast, identify a plan only
        // by its int pid.
        netUrl.addPlan(url, requestAddPlan).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * pid and page are passed through as given, as in the other paged calls.
     */
    public void planCycleList(Context context, String url, String token, int pid, int page, HttpResponseListener reponseListener) {
        netUrl.planCycleList(url, token,pid,page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getLandList(Context context, String url, RequestLandBean requestLandBean, HttpResponseListener reponseListener) {
        // Sends a RequestLandBean. The other land calls below pass a token and int ids directly.
        netUrl.landList(url, requestLandBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getRobList(Context context, String url, String token, int cid, HttpResponseListener reponseListener) {
        // The public name differs from NetUrl.robLand, which it calls. The int sent is a cid, the
        // same id that waitLand sends ahead of its page number.
        netUrl.robLand(url, token, cid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void waitLand(Context context, String url, String token,int cid, int page, HttpResponseListener reponseListener) {
        // Arguments go out as token, cid, page. Because cid and page are adjacent ints, a swap
        // still compiles: waitLand(ctx, url, t, 2, 7, l) sends cid 2 and page 7, while
        // waitLand(ctx, url, t, 7, 2, l) sends cid 7 and page 2.
        netUrl.waitLand(url, token,cid,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance()
                        .createSubscriber(reponseListener));
    }

    public void outLand(Context context, String url, String token, int llid, HttpResponseListener reponseListener) {
        // llid is passed unchanged after the token. No range or sign check is made here.
        netUrl.outLand(url, token, llid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getSpreadList(Context context, String url, String token, HttpResponseListener reponseListener) {
        // getSpreadList, getCradList, getBankList and getMessList each send only a url and a
        // String token. Each reaches its own NetUrl method.
        netUrl.getSpreadList(url, token).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getPoolList(Context context, String url, String token,int poid,int page, HttpResponseListener reponseListener) {
        // poid and page are adjacent ints, so getPoolList(ctx, url, t, 4, 1, l) sends poid 4 and
        // page 1. A swapped pair compiles and sends the values reversed.
        netUrl.getPoolList(url, token,poid,page).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getCradList(Context context, String url, String token, HttpResponseListener reponseListener) {
        netUrl.getCradList(url, token).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }


    public void getBankList(Context context, String url, String token, HttpResponseListener reponseListener) {
        netUrl.bankList(url, token).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getMessList(Context context, String url, String token, HttpResponseListener reponseListener) {
        netUrl.messList(url, token).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void opPlan(Context context, String url, String token, int pid, HttpResponseListener reponseListener) {
        // opPlan and infoPlan both send a token and an int pid, but to different NetUrl methods.
        // Only the method name selects what the server does with the plan.
        netUrl.opPlan(url, token, pid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void infoPlan(Context context, String url, String token, int pid, HttpResponseListener reponseListener) {
        netUrl.infoPlan(url, token, pid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getSystemNoticeList(Context context, String url, RequestSystemNoticeBean bean, HttpResponseListener reponseListener) {
        // The query travels as a RequestSystemNoticeBean rather than as separate token and page
        // arguments.
        netUrl.systemNoticeList(url, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getOnLineCustomerService(Context context, String url, String token, HttpResponseListener reponseListener) {
        // getOnLineCustomerService and getRealService share a signature and send the same url and
        // token. They differ only in the NetUrl method they reach.
        netUrl.onLineCustomerService(url, token).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getRealService(Context context, String url, String token, HttpResponseListener reponseListener) {
        netUrl.getRealService(url, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));

    }

    public void addDeposits(Context context, String url, RequestDepositsBean bean, HttpResponseListener reponseListener) {
        // addDeposits and editDeposits send the same RequestDepositsBean type. The caller picks
        // the endpoint through the method, whatever the bean holds.
        netUrl.addDeposits(url, bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void editDeposits(Context context, String url, RequestDepositsBean bean, HttpResponseListener reponseListener) {
        netUrl.editDeposits(url, bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void authentic(Context context, String url, RequestAuthenBean bean, HttpResponseListener reponseListener) {
        // Identity data travels inside a RequestAuthenBean. This method adds nothing to it.
        netUrl.authentic(url, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * This method takes type before url and has no Context, unlike most methods here.
     * It still passes them to netUrl as (url, type), so callers must follow this
     * method's own parameter order.
     */
    public void promotionCenter(String type, String url, HttpResponseListener reponseListener) {
        // Both parameters are Strings. A call written as promotionCenter(url, type, l) still
        // compiles and sends the type as the url.
        netUrl.promotionCenter(url, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * Same parameter order as promotionCenter: type first, then url.
     */
    public void promotionPubinfo(String type, String url, HttpResponseListener reponseListener) {
        // The same String swap risk as promotionCenter applies here, because the parameters are
        // reordered before reaching NetUrl.
        netUrl.promotionPubinfo(url, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void shippingAddress(Context context, String url, String token, HttpResponseListener reponseListener) {
        // Reads the address list with a String token. The save and delete calls below take a bean
        // and an int aid instead.
        netUrl.shippingAddress(url, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void saveShippingAddress(Context context, String url, EditAddressBean bean, HttpResponseListener reponseListener) {
        // Schedulers is written fully qualified here, but it names the same
        // io.reactivex.schedulers.Schedulers class imported above, so the threading matches every
        // other call.
        netUrl.saveShippingAddress(url, bean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void delShippingAddress(Context context, String url, int aid, String token, HttpResponseListener reponseListener) {
        // aid comes before token here, while getBank and planRepayment put the token before their
        // int id. Each wrapper mirrors its own NetUrl method's order.
        netUrl.delShippingAddress(url, aid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getBank(Context context, String url, String token, int paid, HttpResponseListener reponseListener) {
        // Sends token then paid. Compare deleteCard, which sends paid alone, and verifyBind, which
        // sends paid first.
        netUrl.getBank(url, token, paid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getGoodsList(Context context, String url, int page, int order, HttpResponseListener reponseListener) {
        // No token is sent. page and order are adjacent ints, so getGoodsList(ctx, url, 2, 1, l)
        // sends page 2 and order 1, and a swapped pair compiles unnoticed.
        netUrl.getGoodsList(url, page, order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void filterGoods(Context context, String url, int wait, int principal, HttpResponseListener reponseListener) {
        // wait and principal are adjacent ints passed as given. filterGoods(ctx, url, 0, 5, l)
        // sends wait 0 and principal 5.
        netUrl.filterGoods(url, wait, principal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void verifyBind(Context context, String url, int paid, String sms, String token, HttpResponseListener reponseListener) {
        // Sends paid, then sms, then token. sms and token are both Strings, so swapping them at
        // the call site compiles and sends the code where the token belongs.
        netUrl.verifyBind(url, paid, sms,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getDespatchMoney(Context context, String url, String bname, String token, HttpResponseListener reponseListener) {
        // bname goes before token. Both are Strings, so the compiler cannot catch them being
        // reversed.
        netUrl.getDespatchMoney(url, bname, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * netUrl.aboutUs receives url first, then type, then token. Keep this order
     * in step with the NetUrl declaration if either side changes.
     */
    public void getAboutUs(Context context, String type, String url, String token, HttpResponseListener reponseListener) {
        // Trace: getAboutUs(ctx, "x", u, t, l) sends u as url, "x" as type and t as token. A
        // caller that passes url first sends them reversed without a compile error.
        netUrl.aboutUs(url, type, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getAwardsList(Context context, String url, RequestAwardsBean requestAwardsBean, HttpResponseListener reponseListener) {
        // The query travels as a RequestAwardsBean, the same pattern as profitList and
        // getSystemNoticeList.
        netUrl.getAwardsList(url, requestAwardsBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void modifyPwd(Context context, String url, String newPassword, String oldPassword, String token, HttpResponseListener reponseListener) {
        // newPassword precedes oldPassword, and token follows. All three are Strings, so a swapped
        // pair compiles and the server receives the two passwords reversed.
        netUrl.modifyPwd(url, newPassword, oldPassword,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void modifyHeadImg(Context context, String url, String headImg, String token, HttpResponseListener reponseListener) {
        // headImg is sent as a String together with the token. No encoding or upload step happens
        // in this method.
        netUrl.modifyHeadImg(url, headImg, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void commitOrder(Context context, String url, ReqCommitOrderBean bean, HttpResponseListener reponseListener) {
        // commitOrder takes a ReqCommitOrderBean, and commitOneOrder below takes a
        // ReqCommitOneOrderBean. The two bean types reach different NetUrl methods.
        netUrl.commitOrder(url, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void commitOneOrder(Context context, String url, ReqCommitOneOrderBean commitOneOrderBean, HttpResponseListener reponseListener) {
        netUrl.commitOneOrder(url, commitOneOrderBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * This overload of planList has no Context and calls netUrl.planList. The overload at 173
     * calls netUrl.getPlanList, which is a different service method. url is passed ahead of
     * stime here.
     */
    public void planList(String stime, String etime, String url, int status, int page, String token, HttpResponseListener reponseListener) {
        // status and page are adjacent ints, so planList(s, e, url, 1, 3, t, l) sends status 1 and
        // page 3. Swapping them compiles, as does swapping the String stime and etime.
        netUrl.planList(url,stime, etime, status,page,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    /**
     * Overload of delPlan with an int pid and a String token. See the note on the
     * String/int overload above for how Java chooses between them.
     */
    public void delPlan(Context context, String url, int pid, String token, HttpResponseListener reponseListener) {
        netUrl.delPlan(url,pid,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void bindAlipay(Context context, String url, String aliname, String aliphone, HttpResponseListener reponseListener) {
        // No token is sent. aliname and aliphone are both Strings, so a swapped call compiles.
        // modifyAlipay has the same parameters but reaches a different NetUrl method.
        netUrl.bindAlipay(url, aliname,aliphone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void getAlipay(Context context, String url, HttpResponseListener reponseListener) {
        // Sends only the url, with no token or body.
        netUrl.getAlipay(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void modifyAlipay(Context context, String url, String aliname, String aliphone, HttpResponseListener reponseListener) {
        // Same argument shape as bindAlipay. Only the NetUrl method differs.
        netUrl.modifyAlipay(url, aliname, aliphone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultManager.getInstance().createSubscriber(reponseListener));
    }

    public void onDestroy() {
        // Setting the proxy to null does not reach chains already subscribed, because each holds
        // its own stream built before this ran. Only new calls on this object fail.
        netUrl = null;
        // With the static field null, the next getInstance builds a new manager whose constructor
        // asks RetrofitManager.getInstance() for NetUrl again.
        requestManager = null;
        // Runs after both fields are cleared. The name onDestory is the RetrofitManager method as
        // declared.
        RetrofitManager.getInstance().onDestory();
    }


}
