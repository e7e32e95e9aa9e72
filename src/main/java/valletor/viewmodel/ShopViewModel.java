/*
 * Loads product lists for the UI. Both yagoList overloads and search send a paged request through
 * the shared ShopRequestManager and post the result to one LiveData. Because browsing and
 * searching share that holder, whichever response arrives last is what observers see.
 */
package valletor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.api.RequestCallback;
import common.base.BaseViewModel;

import valletor.bean.ShopBean;
import valletor.net.ShopRequestManager;

public class ShopViewModel extends BaseViewModel {

    private MutableLiveData<ShopBean> shopBeanMutableLiveData = new MutableLiveData<>();
    private final Gson gson = new Gson();
    private ShopRequestManager requestManager = ShopRequestManager.getInstance(this);

    /***
     * 获取商品列表
     * @param page
     * @param order
     */
    public void yagoList(int page, int order) {
        // Passes -1 as cname. What -1 means is decided by yagoShopList.
        yagoList(page, order, -1);
    }

    /***
     * 获取商品列表
     * @param page
     * @param order
     */
    public void yagoList(int page, int order, int cname) {
        // page, order and cname go through unchanged, with no range check here.
        requestManager.yagoShopList(page, order, cname, new RequestCallback<ShopBean>() {
            @Override
            public void onSuccess(ShopBean retData) {
                shopBeanMutableLiveData.setValue(retData);
            }

        });

    }

    /***
     * 搜索
     * @param page
     * @param order
     */
    public void search(int page, int order, String searchName, SmartRefreshLayout refreshLayout) {
        requestManager.search(page, order, searchName, new RequestCallback<ShopBean>() {
            @Override
            public void onSuccess(ShopBean retData) {
                // Search results overwrite any product list loaded by yagoList, and the reverse
                // also holds.
                shopBeanMutableLiveData.setValue(retData);
            }
        });

    }


    /**
     * Returns the mutable holder itself, so callers can also set values on it.
     */
    public MutableLiveData<ShopBean> getShopBeanMutableLiveData() {
        return shopBeanMutableLiveData;
    }
}
