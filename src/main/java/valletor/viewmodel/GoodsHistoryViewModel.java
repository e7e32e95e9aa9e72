/*
 * Loads three paged lists for one ygid: history goods, coupons and the yaojin list. Each method
 * sends one request through the shared ShopRequestManager and, on success, replaces the value of
 * the LiveData for that list. Observers read it through the matching getter. The lists have
 * separate holders, so loading one never clears another, but each new page overwrites the previous
 * page of the same list.
 */
package valletor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import common.api.RequestCallback;
import common.base.BaseViewModel;

import valletor.bean.GoodsHistoryCouponBean;
import valletor.bean.GoodsHistoryYaojinBean;
import valletor.bean.OrderListYgHistoryBean;
import valletor.net.ShopRequestManager;

public class GoodsHistoryViewModel extends BaseViewModel {

    private MutableLiveData<OrderListYgHistoryBean> shopBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<GoodsHistoryCouponBean> couponMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<GoodsHistoryYaojinBean> yaojinMutableLiveData = new MutableLiveData<>();
    private ShopRequestManager requestManager = ShopRequestManager.getInstance(this);

    /***
     * 获取已揭晓商品列表
     * @param ygid
     * @param page
     */
    public void yagoHistoryGoodsList(int ygid, int page) {
        {
            // ygid and page are passed through unchanged, and no range check is done here.
            requestManager.yagoHistoryGoodsList(ygid, page, new RequestCallback<OrderListYgHistoryBean>() {
                @Override
                public void onSuccess(OrderListYgHistoryBean retData) {
                    // Typed OrderListYgHistoryBean, the same type YgOrderViewModel uses for its
                    // goods and order lists. Both view models keep their own holders, so they do
                    // not share results.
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
    public void yagoCouponGoodsList(int ygid, int page) {
        {
            // Coupon pages land in couponMutableLiveData only, leaving the goods list holder
            // untouched.
            requestManager.yagoCouponGoodsList(ygid, page, new RequestCallback<GoodsHistoryCouponBean>() {
                @Override
                public void onSuccess(GoodsHistoryCouponBean retData) {
                    couponMutableLiveData.setValue(retData);
                }
            });

        }
    }

    /**
     * 瑶金商城瑶金列表
     *
     * @param ygid
     * @param page
     */
    public void yagoYaojinGoodsList(int ygid, int page) {
        {
            // Yaojin pages land in yaojinMutableLiveData only. A later page replaces an earlier
            // one.
            requestManager.yagoYaojinGoodsList(ygid, page, new RequestCallback<GoodsHistoryYaojinBean>() {
                @Override
                public void onSuccess(GoodsHistoryYaojinBean retData) {
                    yaojinMutableLiveData.setValue(retData);
                }
            });

        }
    }

    public MutableLiveData<OrderListYgHistoryBean> getShopBeanMutableLiveData() {
        return shopBeanMutableLiveData;
    }

    public MutableLiveData<GoodsHistoryCouponBean> getCouponMutableLiveData() {
        return couponMutableLiveData;
    }

    public MutableLiveData<GoodsHistoryYaojinBean> getYaojinMutableLiveData() {
        return yaojinMutableLiveData;
    }
}
