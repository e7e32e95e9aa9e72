/*
 * Requests one page of profit data through the shared ShopRequestManager and posts it to a single
 * LiveData on success. Each page replaces the previous one, so combining pages is left to the
 * observer.
 */
package valletor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import common.api.RequestCallback;
import common.base.BaseViewModel;

import valletor.bean.YgProfitBean;
import valletor.net.ShopRequestManager;

public class YgProfitViewModel extends BaseViewModel {

    /**
     * Carries YgProfitBean results, whatever the field name suggests.
     */
    private MutableLiveData<YgProfitBean> shopBeanMutableLiveData = new MutableLiveData<>();
    private final ShopRequestManager requestManager = ShopRequestManager.getInstance(this);

    /***
     * 收益
     * @param page
     */
    public void ygProfit(int page) {
        requestManager.ygProfit(page, new RequestCallback<YgProfitBean>() {
            @Override
            public void onSuccess(YgProfitBean retData) {
                shopBeanMutableLiveData.setValue(retData);
            }
        });
    }


    public MutableLiveData<YgProfitBean> getShopBeanMutableLiveData() {
        return shopBeanMutableLiveData;
    }
}
