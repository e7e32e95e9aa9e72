/*
 * Declares the app's HTTP calls as Retrofit methods, each one a POST whose target comes from the
 * url argument at call time (@Url) rather than from a path annotation, so the caller chooses the
 * endpoint on every call. Parameters travel either as one request object converted by the
 * configured converter (@Body) or as URL-encoded form fields (@FormUrlEncoded with @Field), and
 * GetToken, getAlipay and getPash declare neither. Every method returns an RxJava Observable of
 * BaseObtain, so all responses share one wrapper type, and with Retrofit's RxJava adapter the
 * request is sent when the Observable is subscribed.
 */
package com.bridenia.api;

import com.bridenia.bean.BuyVipBeanData;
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

import common.base.BaseObtain;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface NetUrl {

        //是否验证登录
        @POST
        Observable<BaseObtain> LogoVerify(@Url String url, @Body Token token);

        //获取手机验证码
        @POST
        Observable<BaseObtain> sendSMS(@Url String url, @Body RequestPasswd request);

        //获取用户登录令牌
        @POST
        Observable<BaseObtain> GetToken(@Url String url);

        //注册用户登录
        @POST
        Observable<BaseObtain> Register(@Url String url, @Body RequestRegister request);

        //派单查询
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> getDespatchMoney(@Url String url, @Field("bname") String bname, @Field("token") String token);

        //用户绑定手机解除
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> modifyAlipay(@Url String url, @Field("aliname") String aliname, @Field("aliphone") String aliphone);

        /**
         * sendSMS, Login, LoginRePasswd and EitUser all take the same RequestPasswd body, so the
         * body type does not select the operation; only the url argument does.
         */
        @POST
        Observable<BaseObtain> Login(@Url String url, @Body RequestPasswd request);

        //用户重置密码
        @POST
        Observable<BaseObtain> LoginRePasswd(@Url String url, @Body RequestPasswd request);

        //获取用户信息
        @POST
        Observable<BaseObtain> GetUserInfo(@Url String url, @Body Token token);

        //用户信息修改
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> modifyPwd(@Url String url, @Field("newpwd") String newpwd, @Field("passwd") String passwd, @Field("token") String token);

        //修改用户信息
        @POST
        Observable<BaseObtain> EitUser(@Url String url, @Body RequestPasswd request);

        @POST
        Observable<BaseObtain> addPlan(@Url String url, @Body RequestAddPlan request);

        /**
         * One of two delPlan overloads; this one takes pid before token, the one further down
         * takes token before pid. Java picks by argument types: delPlan(url, 7, "abc") binds here
         * and delPlan(url, "abc", 7) binds the other. Both send pid=7 and token=abc, and only the
         * order of the form fields differs.
         */
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> delPlan(@Url String url, @Field("pid") int pid, @Field("token") String token);

        /**
         * opPlan, infoPlan and repayment have the same parameter list (token, pid) and the same
         * form fields, so a call reaches whichever endpoint url names, whatever method name is
         * used.
         */
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> opPlan(@Url String url, @Field("token") String token, @Field("pid") int pid);

        @FormUrlEncoded
        @POST
        Observable<BaseObtain> infoPlan(@Url String url, @Field("token") String token, @Field("pid") int pid);

        @FormUrlEncoded
        @POST
        Observable<BaseObtain> repayment(@Url String url, @Field("token") String token, @Field("pid") int pid);

        /**
         * The int fields are written into the form as decimal text, so cid 12 on page 2 sends
         * cid=12 and page=2 next to the token.
         */
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> waitLand(@Url String url, @Field("token") String token, @Field("cid") int cid, @Field("page") int page);

        @FormUrlEncoded
        @POST
        Observable<BaseObtain> planCycleList(@Url String url, @Field("token") String token, @Field("pid") int pid, @Field("page") int page);

        /**
         * addDeposits and editDeposits send the same RequestDepositsBean type; which operation
         * runs depends only on the url passed.
         */
        @POST
        Observable<BaseObtain> addDeposits(@Url String url, @Body RequestDepositsBean deposits);

        @POST
        Observable<BaseObtain> editDeposits(@Url String url, @Body RequestDepositsBean deposits);

        @POST
        Observable<BaseObtain> AddCard(@Url String url, @Body RequestCard deposits);

        /**
         * DefCard and DelCard both send only a Token body; no separate card id parameter is
         * declared, so whatever else the server needs must be inside that object or the url.
         */
        @POST
        Observable<BaseObtain> DefCard(@Url String url, @Body Token token);

        @POST
        Observable<BaseObtain> DelCard(@Url String url, @Body Token token);

        @POST
        Observable<BaseObtain> authentic(@Url String url, @Body RequestAuthenBean bean);

        /**
         * sms is a String rather than an int, so a code such as 0123 keeps its leading zero in the
         * form, while paid is sent as decimal text.
         */
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> verifyBind(@Url String url, @Field("paid") int paid, @Field("sms") String sms, @Field("token") String token);


        //获取用户钱包列表
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> CardPackage(@Url String url, @Field("token") String token, @Field("page") int page, @Field("credit") int credit);

        /**
         * CashList and getPlanList share the RequestCash body type and differ only by url.
         */
        @POST
        Observable<BaseObtain> CashList(@Url String url, @Body RequestCash request);

        @POST
        Observable<BaseObtain> getPlanList(@Url String url, @Body RequestCash request);

        /**
         * CashOut and CashOutYago take the same RequestCashOut body, so the same object can be
         * passed to either call; the url decides which one is made.
         */
        @POST
        Observable<BaseObtain> CashOut(@Url String url, @Body RequestCashOut request);


        @POST
        Observable<BaseObtain> CashOutYago(@Url String url, @Body RequestCashOut request);

        @POST
        Observable<BaseObtain> getProfitList(@Url String url, @Body RequestProfit request);

        @POST
        Observable<BaseObtain> getProfitDetail(@Url String url, @Body RequestProfitDetail request);

        @POST
        Observable<BaseObtain> getAwardsList(@Url String url, @Body RequestAwardsBean request);

        @POST
        Observable<BaseObtain> landList(@Url String url, @Body RequestLandBean request);

        @POST
        Observable<BaseObtain> saveShippingAddress(@Url String url, @Body EditAddressBean request);

        @POST
        Observable<BaseObtain> systemNoticeList(@Url String url, @Body RequestSystemNoticeBean request);

        @FormUrlEncoded
        @POST
        Observable<BaseObtain> GetUserMoney(@Url String url, @Field("token") String token);

        /**
         * commitOrder and commitOneOrder use different request types, ReqCommitOrderBean and
         * ReqCommitOneOrderBean, so each needs its own object built by the caller.
         */
        @POST
        Observable<BaseObtain> commitOrder(@Url String url, @Body ReqCommitOrderBean bean);

        @POST
        Observable<BaseObtain> commitOneOrder(@Url String url, @Body ReqCommitOneOrderBean bean);

        @FormUrlEncoded
        @POST
        Observable<BaseObtain> LogoCity(@Url String url, @Field("token") String token);


        //用户退出登录
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> UserOut(@Url String url, @Field("token") String token);

        @FormUrlEncoded
        @POST
        Observable<BaseObtain> messList(@Url String url, @Field("token") String token);//消息列表

        //推广用户
        @POST
        Observable<BaseObtain> UserSpread(@Url String url, @Body RequestSpread request);

        //获取会员项目列表
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> VipList(@Url String url, @Field("token") String token);

        //用户会员购买
        @POST
        Observable<BaseObtain> VipBuy(@Url String url, @Body VipBuyBean request);

        //用户会员购买
        @POST
        Observable<BaseObtain> PayVipBuy(@Url String url, @Body BuyVipBeanData request);


        //用户直推列表
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> getSpreadList(@Url String url, @Field("token") String token);

        @FormUrlEncoded
        @POST
        Observable<BaseObtain> getCradList(@Url String url, @Field("token") String token);

        /**
         * promotionCenter and promotionPubinfo send a single type form field and no token field.
         */
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> promotionCenter(@Url String url, @Field("type") String type);

        @FormUrlEncoded
        @POST
        Observable<BaseObtain> promotionPubinfo(@Url String url, @Field("type") String type);

        /**
         * aboutUs sends both type and token as form fields, unlike the two promotion calls above,
         * which send type only.
         */
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> aboutUs(@Url String url, @Field("type") String type, @Field("token") String token);

        //在线客服
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> onLineCustomerService(@Url String url, @Field("token") String token);

        //获取实名站内链接
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> getRealService(@Url String url, @Field("token") String token);

        //获取银行卡列表
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> bankList(@Url String url, @Field("token") String token);

        //绑定银行卡面验密
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> getBank(@Url String url, @Field("token") String token, @Field("paid") int paid);

        //绑定支付宝
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> bindAlipay(@Url String url, @Field("aliname") String aliname, @Field("aliphone") String aliphone);

        //获取绑定的支付宝
        @POST
        Observable<BaseObtain> getAlipay(@Url String url);

        //获取保价项目列表
        @POST
        Observable<BaseObtain> getPash(@Url String url);

        //删除银行卡
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> deleteCard(@Url String url, @Field("paid") int paid);

        //获取地址list
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> shippingAddress(@Url String url, @Field("token") String token);

        //删除地址
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> delShippingAddress(@Url String url, @Field("aid") int aid, @Field("token") String token);

        /**
         * Both values go out as decimal text, so wait 1 and principal 0 are sent as wait=1 and
         * principal=0, with no token field declared.
         */
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> filterGoods(@Url String url, @Field("wait") int wait, @Field("principal") int principal);

        /**
         * Pages through the list identified by poid; page is sent as a plain integer, along with
         * the token.
         */
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> getPoolList(@Url String url, @Field("token") String token, @Field("poid") int poid, @Field("page") int page);

        /**
         * llid is the only identifier sent besides the token.
         */
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> outLand(@Url String url, @Field("token") String token, @Field("llid") int llid);//退出

        @FormUrlEncoded
        @POST
        Observable<BaseObtain> robLand(@Url String url, @Field("token") String token, @Field("cid") int cid);// 抢单

        /**
         * stime and etime are passed through as strings without any parsing here, so their format
         * is whatever the caller builds; Retrofit URL-encodes them with the other three fields.
         */
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> planList(@Url String url, @Field("stime") String stime, @Field("etime") String etime, @Field("status") int status, @Field("page") int page, @Field("token") String token);//计划列表

        /**
         * The first int is sent as page and the second as order.
         */
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> getGoodsList(@Url String url, @Field("page") int page, @Field("order") int order);

        /**
         * head_img is a plain String form field, so the image must already be in text form before
         * the call; Retrofit URL-encodes it like any other field.
         */
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> modifyHeadImg(@Url String url, @Field("head_img") String head_img, @Field("token") String token);//用户头像

        /**
         * Second delPlan overload, token before pid; see the first one for how Java chooses
         * between them by argument order.
         */
        @FormUrlEncoded
        @POST
        Observable<BaseObtain> delPlan(@Url String url, @Field("token") String token, @Field("pid") int pid);//删除计划
}
