package valletor.net;

import common.base.BaseObtain;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import valletor.bean.BeanDetailBean;
import valletor.bean.CheckInfoBean;
import valletor.bean.GoodsHistoryCouponBean;
import valletor.bean.GoodsHistoryYaojinBean;
import valletor.bean.LotteryBean;
import valletor.bean.OrderHistoryCouponBean;
import valletor.bean.OrderHistoryYaojinBean;
import valletor.bean.OrderListYgHistoryBean;
import valletor.bean.RequestShareBean;
import valletor.bean.ShareBean;
import valletor.bean.ShopBean;
import valletor.bean.WelfareBean;
import valletor.bean.YagoListtBean;
import valletor.bean.YaojinRankingtBean;
import valletor.bean.YgProfitBean;
import valletor.bean.YgWalletBean;

public interface ShopNetUrl {
    /**
     * 获取拼团、专场商品列表数据
     *
     * @param page 页数
     */
    @FormUrlEncoded
    @POST("Ygoods/yagoList")
    Observable<BaseObtain<ShopBean>> yagoShopList(@Field("page") int page, @Field("order") int order, @Field("cname") int cname);

    /**
     * 搜索界面
     *
     * @param order 1.销量从高到低
     *              2.销量从低到高
     *              3.图文介绍
     */
    @FormUrlEncoded
    @POST("Ygoods/seachGoods")
    Observable<BaseObtain<ShopBean>> search(@Field("page") int page, @Field("order") int order, @Field("name") String name);

    /**
     * 获取拼团、专场商品详情数据
     *
     * @param ygid 商品id
     */
    @FormUrlEncoded
    @POST("Ygoods/yagoOne")
    Observable<BaseObtain<ShopBean.DataBean>> yagoOne(@Field("ygid") int ygid);

    /**
     * 拼团、专场我的历史订单列表 已认领
     *
     * @param page page=1从服务器提取
     * @param ygid ygid
     */
    @FormUrlEncoded
    @POST("Yorder/orderList")
    Observable<BaseObtain<OrderListYgHistoryBean>> yagoOrderList(@Field("ygid") int ygid, @Field("page") int page);

    /**
     * 拼团、专场我的历史订单列表 全部
     *
     * @param page page=1从服务器提取
     * @param ygid ygid
     */
    @FormUrlEncoded
    @POST("Yorder/ygorderList")
    Observable<BaseObtain<OrderListYgHistoryBean>> yagoHistoryGoodsList(@Field("ygid") int ygid, @Field("page") int page);

    /**
     * 拼团、专场优惠券列表 已认领
     *
     * @param page page=1从服务器提取
     * @param ygid ygid
     */
    @FormUrlEncoded
    @POST("Yorder/couponList")
    Observable<BaseObtain<OrderHistoryCouponBean>> yagoCouponList(@Field("ygid") int ygid, @Field("page") int page);

    /**
     * 拼团、专场优惠券列表 全部
     *
     * @param page page=1从服务器提取
     * @param ygid ygid
     */
    @FormUrlEncoded
    @POST("Yorder/ycouponList")
    Observable<BaseObtain<GoodsHistoryCouponBean>> yagoCouponGoodsList(@Field("ygid") int ygid, @Field("page") int page);

    /**
     * 拼团、专场邀劵列表 已认领
     *
     * @param page page=1从服务器提取
     * @param ygid ygid
     */
    @FormUrlEncoded
    @POST("Yorder/yaoList")
    Observable<BaseObtain<OrderHistoryYaojinBean>> yagoYaojinList(@Field("ygid") int ygid, @Field("page") int page);

    /**
     * 拼团、专场邀券列表 全部
     *
     * @param page page=1从服务器提取
     * @param ygid ygid
     */
    @FormUrlEncoded
    @POST("Yorder/yyaoList")
    Observable<BaseObtain<GoodsHistoryYaojinBean>> yagoYaojinGoodsList(@Field("ygid") int ygid, @Field("page") int page);

    /**
     * 邀享赚游戏规则
     */
    @POST("Message/yagorule")
    Observable<BaseObtain<String>> yagoPlayDetail();

    /**
     * 拼团、专场邀券排行榜
     *
     * @param page page=1从服务器提取
     * @param ygid ygid
     * @param type 统计类型 0:日统计 1:月统计
     */
    @FormUrlEncoded
    @POST("Ygoods/rankingList")
    Observable<BaseObtain<YaojinRankingtBean>> yagoRanking(@Field("ygid") int ygid, @Field("page") int page, @Field("type") int type);


    /**
     * 返回拼团、专场订单金额,红包金额,米果, 红包收益金额，米果收益金额，当前是正式环境还是测试环境(返回0为正式环境, 1为测试环境)
     *
     * @param yoid yoid 专场：yoid 拼团：js
     */
    @FormUrlEncoded
    @POST("Ygoactive/getFactor")
    Observable<BaseObtain<YgWalletBean>> getFactor(@Field("yoid") int yoid);

    /**
     * 返回拼团、专场商品列表
     *
     * @param ygid  ygid
     * @param pnum  参加邀享赚人数 专场，测试和正式都是0
     *              拼团:    test=0  ，正式环境  传js
     *              test=1 测试环境  传 测试的人数
     */
    @FormUrlEncoded
    @POST("Ygoactive/yagoList")
    Observable<BaseObtain<YagoListtBean>> yagoList(@Field("ygid") int ygid, @Field("pnum") int pnum);

    /**
     * 记录参与活动行为, 返回花费矿石，花费米果, 剩余米果
     *
     * @param test  0为正式环境，1为测试环境
     * @param yoid  yoid 专场：yoid 拼团：js
     * @param stype 1：邀红包，2：邀米果
     */
    @FormUrlEncoded
    @POST("Ygoactive/participate")
    Observable<BaseObtain<String>> participate(@Field("test") int test, @Field("yoid") int yoid, @Field("stype") int stype);


    /**
     * 提前结束
     *
     * @param yoid yoid
     */
    @FormUrlEncoded
    @POST("Ygoactive/signOut")
    Observable<BaseObtain<String>> signOutYg(@Field("yoid") int yoid);


    /**
     * 拼团、专场开团
     *
     * @param tao_id 淘宝商品id
     */
    @FormUrlEncoded
    @POST("Ygoods/shopJumpUrl")
    Observable<BaseObtain<String>> shopJumpUrl(@Field("tao_id") String tao_id);


    /**
     * 返回自营商品收益
     *
     * @param page page=1从服务器提取
     */
    @FormUrlEncoded
    @POST("Index/yagoProfit")
    Observable<BaseObtain<YgProfitBean>> ygProfit(@Field("page") int page);


    /**
     * 获取收藏列表数据
     *
     * @param page 页数
     */
    @FormUrlEncoded
    @POST("Ycollect/collectList")
    Observable<BaseObtain<ShopBean>> collectList(@Field("page") int page);

    /**
     * 分享
     */
    @POST("Ygoods/share")
    Observable<BaseObtain<ShareBean>> share(@Body RequestShareBean bean);

    /**
     * 收藏和取消收藏
     */
    @FormUrlEncoded
    @POST("Ycollect/isCollect")
    Observable<BaseObtain<String>> isCollect(@Field("ygid") int ygid, @Field("status") int status);

    /**
     * 获取所有福利商品数据
     *
     * @param type 1:线报商品  ；2:新人专享 ;  3：推荐有奖
     */
    @FormUrlEncoded
    @POST("Ygoods/newWelfare")
    Observable<BaseObtain<WelfareBean>> welfreList(@Field("type") int type);

    /**
     * 签到详情
     */
    @POST("Ybean/detail")
    Observable<BaseObtain<CheckInfoBean>> checkInInfo();

    /**
     * 签到
     */
    @POST("Ybean/sign")
    Observable<BaseObtain<String>> checkIn();

    @FormUrlEncoded
    @POST("Ybean/list")
    Observable<BaseObtain<BeanDetailBean>> beanList(@Field("page") int page, @Field("type") int type);


    /**
     *  邀享赚抽奖
     */
    @FormUrlEncoded
    @POST("Ygoactive/yagoLottery")
    Observable<BaseObtain<LotteryBean>> yagoLottery(@Field("test") int test);

}
