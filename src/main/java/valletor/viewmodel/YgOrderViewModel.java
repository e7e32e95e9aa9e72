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

/**
 * The goods list and the order list share shopBeanMutableLiveData. Observers see whichever
 * response arrived last, so two calls in flight at once can overwrite each other.
 */
public class YgOrderViewModel extends BaseViewModel {

    private MutableLiveData<OrderListYgHistoryBean> shopBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<OrderHistoryCouponBean> couponMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<OrderHistoryYaojinBean> yaojinMutableLiveData = new MutableLiveData<>();
    private final Gson gson = new Gson();
    private final ShopRequestManager requestManager = ShopRequestManager.getInstance(this);

    /***
     * 获取商品列表
     * @param page
     * @param row
     */
    public void yagoHistoryGoodsList(int page, int row, SmartRefreshLayout refreshLayout) {
        {
            // The goods history list writes into shopBeanMutableLiveData.
            requestManager.yagoHistoryGoodsList(page, row, new RequestCallback<OrderListYgHistoryBean>() {
                @Override
                public void onSuccess(OrderListYgHistoryBean retData) {
                    shopBeanMutableLiveData.setValue(retData);
                }
            });

        }
    }

    /***
     * 获取订单列表
     * @param page
     * @param row
     */
    public void yagoHistoryOrderList(int page, int row, SmartRefreshLayout refreshLayout) {
        {
            // This writes into the same LiveData as yagoHistoryGoodsList, so its observers also
            // receive order data.
            requestManager.yagoOrderList(page, row, new RequestCallback<OrderListYgHistoryBean>() {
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
     * @param page
     * @param row
     */
    public void yagoCouponList(int page, int row, SmartRefreshLayout refreshLayout) {
        {
            // Coupon results have their own LiveData and do not touch the shared list above.
            requestManager.yagoCouponList(page, row, new RequestCallback<OrderHistoryCouponBean>() {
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
     * @param page
     * @param row
     */
    public void yagoYaojinList(int page, int row, SmartRefreshLayout refreshLayout) {
        {
            // Yaojin results have their own LiveData. Each successful page replaces the previous
            // one.
            requestManager.yagoYaojinList(page, row, new RequestCallback<OrderHistoryYaojinBean>() {
                @Override
                public void onSuccess(OrderHistoryYaojinBean retData) {
                    yaojinMutableLiveData.setValue(retData);
                }
            });

        }
    }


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
