/*
 * Wraps each ShopNetUrl endpoint in a method that takes plain arguments plus a callback. Each
 * method asks the inherited getService for the ShopNetUrl proxy and calls the matching interface
 * method to build an Observable. It then hands that Observable and the callback to the inherited
 * execute. The Retrofit holder comes from getRetrofitManagement, which returns the shared
 * RetrofitManager singleton. The BaseViewModel given to the constructor is passed up to
 * AbsRequestManager. The request methods keep no state of their own between calls.
 */
package valletor.net;

import common.api.AbsRequestManager;
import common.api.AbsRetrofitManager;
import common.api.RequestCallback;
import common.api.RequestWithFailCallback;
import common.base.BaseViewModel;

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

public class ShopRequestManager extends AbsRequestManager {

    /**
     * Reassigned by every getInstance call, so it refers to the manager created last.
     */
    private static ShopRequestManager requestManager;

    /**
     * The view model is handed to AbsRequestManager unchanged.
     */
    public ShopRequestManager(BaseViewModel model) {
        super(model);
    }

    /**
     * Returns RetrofitManager's singleton, so every ShopRequestManager instance shares one
     * Retrofit holder and its default host.
     */
    @Override
    protected AbsRetrofitManager getRetrofitManagement() {
        return RetrofitManager.getInstance();
    }

    /**
     * Builds a fresh manager for the given model on every call instead of reusing one. Two calls
     * with different view models therefore yield separate managers.
     */
    public static ShopRequestManager getInstance(BaseViewModel model) {
        requestManager = new ShopRequestManager(model);
        return requestManager;
    }

    /**
     * 获取拼团/专场商品列表
     */
    public void yagoShopList(int page, int order, int cname, RequestCallback<ShopBean> callback) {
        // page, order and cname go out as form fields of the same names. All three are ints, so
        // swapped arguments still compile but send the wrong values.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.yagoShopList(page, order, cname), callback);
    }


    /**
     * 获取搜索商品列表
     */
    public void search(int page, int order, String name, RequestCallback<ShopBean> callback) {
        // Returns the same ShopBean type as yagoShopList and collectList, so one
        // RequestCallback<ShopBean> implementation can serve all three.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.search(page, order, name), callback);
    }


    /**
     * 获取拼团、专场商品详情数据
     */
    public void yagoOne(int ygid, RequestCallback<ShopBean.DataBean> callback) {
        // Delivers only the nested ShopBean.DataBean for one product, not the list wrapper.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.yagoOne(ygid), callback);
    }

    /**
     * 拼团、专场我的历史订单列表 已认领
     */
    public void yagoOrderList(int ygid, int page, RequestCallback<OrderListYgHistoryBean> callback) {
        // Takes ygid before page, the reverse of the page-first calls above. Both are ints, so the
        // order must match the interface.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.yagoOrderList(ygid, page), callback);
    }


    /**
     * 拼团、专场我的历史订单列表 全部
     */
    public void yagoHistoryGoodsList(int ygid, int page, RequestCallback<OrderListYgHistoryBean> callback) {
        // Shares OrderListYgHistoryBean with yagoOrderList, so the claimed and full history lists
        // parse the same way and differ only in endpoint.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.yagoHistoryGoodsList(ygid, page), callback);
    }

    /**
     * 拼团、专场优惠券列表 已认领
     */
    public void yagoCouponList(int ygid, int page, RequestCallback<OrderHistoryCouponBean> callback) {
        // Unlike the order lists, the claimed and full coupon lists use different result types:
        // OrderHistoryCouponBean here and GoodsHistoryCouponBean in yagoCouponGoodsList.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.yagoCouponList(ygid, page), callback);
    }

    /**
     * 拼团、专场优惠券列表 全部
     */
    public void yagoCouponGoodsList(int ygid, int page, RequestCallback<GoodsHistoryCouponBean> callback) {
        // Same ygid-then-page argument order as yagoCouponList, but the result parses into
        // GoodsHistoryCouponBean.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.yagoCouponGoodsList(ygid, page), callback);
    }


    /**
     * 拼团、专场邀劵列表 已认领
     */
    public void yagoYaojinList(int ygid, int page, RequestCallback<OrderHistoryYaojinBean> callback) {
        // The claimed list parses into OrderHistoryYaojinBean; the full list below uses
        // GoodsHistoryYaojinBean.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.yagoYaojinList(ygid, page), callback);
    }


    /**
     * 拼团、专场邀券列表 全部
     */
    public void yagoYaojinGoodsList(int ygid, int page, RequestCallback<GoodsHistoryYaojinBean> callback) {
        // Same argument order as yagoYaojinList, with a different result type.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.yagoYaojinGoodsList(ygid, page), callback);
    }


    /**
     * 邀享赚游戏规则
     */
    public void yagoPlayDetail(RequestCallback<String> callback) {
        // Sends no form fields; the rules arrive as a single String payload.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.yagoPlayDetail(), callback);
    }

    /**
     * 返回拼团、专场订单金额,红包金额,米果, 红包收益金额，米果收益金额
     */
    public void getFactor(int yoid, RequestCallback<YgWalletBean> callback) {
        // The YgWalletBean reply carries the money and bean sections, each with an isOpen flag and
        // a current amount.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.getFactor(yoid), callback);


    }


    /**
     * 拼团、专场邀劵排行
     */
    public void yagoRanking(int ygid, int page, int type, RequestCallback<YaojinRankingtBean> callback) {
        // The only call here taking three ints. The ygid, page, type order must mirror the
        // interface, since a swap still compiles.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.yagoRanking(ygid, page, type), callback);

    }


    /**
     * 返回拼团、专场商品列表
     */
    public void yagoList(int ygid, int pnum, RequestCallback<YagoListtBean> callback) {
        // pnum is forwarded unchanged; this wrapper does not check it against the mode or
        // environment.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.yagoList(ygid, pnum), callback);
    }


    /**
     * 记录参与活动行为, 返回花费矿石，花费米果, 剩余米果
     */
    public void participate(int test, int yoid, int stype, RequestCallback<String> callback) {
        // test follows the 0 production / 1 test convention that getFactor's reply reports, and
        // stype picks which reward is spent. Neither value is checked here.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.participate(test, yoid, stype), callback);
    }


    /**
     * 提前结束
     */
    public void signOutYg(int yoid, RequestCallback<String> callback) {
        // Ends participation early for one yoid; the reply is a String.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.signOutYg(yoid), callback);
    }


    /**
     * 拼团、专场开团
     */
    public void shopJumpUrl(String taoId, RequestCallback<String> callback) {
        // Takes the product id as a String, sent as the tao_id form field, unlike the int ids used
        // elsewhere.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.shopJumpUrl(taoId), callback);
    }


    /**
     * 返回自营商品收益
     */
    public void ygProfit(int page, RequestCallback<YgProfitBean> callback) {
        // Only a page number is sent; the reply parses into YgProfitBean.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.ygProfit(page), callback);
    }

    /**
     * 获取收藏商品列表
     */
    public void collectList(int page, RequestCallback<ShopBean> callback) {
        // Returns ShopBean like the product list and search calls.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.collectList(page), callback);
    }

    /**
     * The only call that posts a body instead of form fields. How the RequestShareBean is encoded
     * depends on the converter of the shared Retrofit instance.
     */
    public void share(RequestShareBean bean, RequestCallback<ShareBean> callback) {
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.share(bean), callback);
    }

    /**
     * 收藏和取消收藏
     */
    public void isCollect(int ygid,int status, RequestCallback<String> callback) {
        // One endpoint both collects and uncollects a product; status chooses which, and ygid
        // names the product.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.isCollect(ygid,status), callback);
    }

    /**
     * 获取所有福利
     */
    public void welfreList(int type, RequestCallback<WelfareBean> callback) {
        // type picks the welfare category. The method name matches the interface method it
        // forwards to.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.welfreList(type), callback);
    }

    /**
     * 获取签到信息
     */
    public void checkInInfo( RequestCallback<CheckInfoBean> callback) {
        // Sends no fields and returns CheckInfoBean.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.checkInInfo(), callback);
    }

    /**
     * 签到
     */
    public void checkIn( RequestCallback<String> callback) {
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        // Sends the sign-in with no fields; the reply is a String.
        execute(shopNetUrl.checkIn(), callback);
    }

    /**
     * 签到明细
     */
    public void beanList(int page,int type, RequestCallback<BeanDetailBean> callback) {
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        // page and type are forwarded in that order; the reply parses into BeanDetailBean.
        execute(shopNetUrl.beanList(page,type), callback);
    }


    /**
     * 邀享赚抽奖
     */
    public void yagoLottery(int test, RequestWithFailCallback<LotteryBean> callback) {
        // The only method here that takes a RequestWithFailCallback instead of a RequestCallback;
        // the reply parses into LotteryBean.
        ShopNetUrl shopNetUrl = getService(ShopNetUrl.class);
        execute(shopNetUrl.yagoLottery(test), callback);
    }






}
