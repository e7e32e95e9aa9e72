/*
 * Loads paged history lists for one ygid: goods, orders, coupons and yaojin entries, each through
 * the shared ShopRequestManager, with results posted to LiveData on success. yagoHistoryGoodsList
 * and yagoHistoryOrderList both write to shopBeanMutableLiveData, so an observer cannot tell which
 * request produced a value, and the later response wins. Coupon and yaojin lists have their own
 * holders.
 */
package valletor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.api.RequestCallback;
import common.base.BaseViewModel;

import valletor.bean.OrderHistoryCouponBean;
import valletor.bean.OrderHistoryYaojinBean;
import valletor.bean.OrderListYgHistoryBean;
import valletor.net.ShopRequestManager;

public class YgOrderViewModel extends BaseViewModel {

    private MutableLiveData<OrderListYgHistoryBean> shopBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<OrderHistoryCouponBean> couponMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<OrderHistoryYaojinBean> yaojinMutableLiveData = new MutableLiveData<>();
    private final Gson gson = new Gson();
    private final ShopRequestManager requestManager = ShopRequestManager.getInstance(this);

    /***
     * 获取商品列表
     * @param ygid
     * @param page
     */
    public void yagoHistoryGoodsList(int ygid, int page, SmartRefreshLayout refreshLayout) {
        {
            // Same request and bean type as in GoodsHistoryViewModel, but the result goes to this
            // view model's own holder.
            requestManager.yagoHistoryGoodsList(ygid, page, new RequestCallback<OrderListYgHistoryBean>() {
                @Override
                public void onSuccess(OrderListYgHistoryBean retData) {
                    shopBeanMutableLiveData.setValue(retData);
                }
            });

        }
    }

    /***
     * 获取订单列表
     * @param ygid
     * @param page
     */
    public void yagoHistoryOrderList(int ygid, int page, SmartRefreshLayout refreshLayout) {
        {
            // Calls yagoOrderList but types the result as OrderListYgHistoryBean and writes it
            // into the same holder as the goods list.
            requestManager.yagoOrderList(ygid, page, new RequestCallback<OrderListYgHistoryBean>() {
                @Override
                public void onSuccess(OrderListYgHistoryBean retData) {
                    shopBeanMutableLiveData.setValue(retData);
                }
            });

        }
    }

    /**
     * 瑶金商城优惠券
     *
     * @param ygid
     * @param page
     */
    public void yagoCouponList(int ygid, int page, SmartRefreshLayout refreshLayout) {
        {
            // Coupon pages go to their own holder, typed OrderHistoryCouponBean rather than the
            // GoodsHistoryCouponBean that GoodsHistoryViewModel uses.
            requestManager.yagoCouponList(ygid, page, new RequestCallback<OrderHistoryCouponBean>() {
                @Override
                public void onSuccess(OrderHistoryCouponBean retData) {
                    couponMutableLiveData.setValue(retData);
                }
            });

        }
    }
    /**
     * 瑶金商城瑶金
     *
     * @param ygid
     * @param page
     */
    public void yagoYaojinList(int ygid, int page, SmartRefreshLayout refreshLayout) {
        {
            // Yaojin pages go to their own holder, typed OrderHistoryYaojinBean. Each page
            // replaces the previous one.
            requestManager.yagoYaojinList(ygid, page, new RequestCallback<OrderHistoryYaojinBean>() {
                @Override
                public void onSuccess(OrderHistoryYaojinBean retData) {
                    yaojinMutableLiveData.setValue(retData);
                }
            });

        }
    }


    /**
     * Observers of this holder receive results from both the goods request and the order request.
     */
    public MutableLiveData<OrderListYgHistoryBean> getShopBeanMutableLiveData() {
        return shopBeanMutableLiveData;
    }

    public MutableLiveData<OrderHistoryCouponBean> getCouponMutableLiveData() {
        return couponMutableLiveData;
    }

    public MutableLiveData<OrderHistoryYaojinBean> getYaojinMutableLiveData() {
        return yaojinMutableLiveData;
    }
}
