/*
 * Holds the favourites list and the result of changing one item's favourite status. Each is
 * fetched through the shared ShopRequestManager and posted to its own LiveData on success. The two
 * requests write to separate holders, so running both never overwrites the other's result.
 */
package valletor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import common.api.RequestCallback;
import common.base.BaseViewModel;

import valletor.bean.ShopBean;
import valletor.net.ShopRequestManager;

public class CollectViewModel extends BaseViewModel {

    private MutableLiveData<String> isCollectMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ShopBean> collectMutableLiveData = new MutableLiveData<>();

    private final ShopRequestManager requestManager = ShopRequestManager.getInstance(this);

    /**
     * 收藏列表
     *
     * @param page
     */
    public void collectList(int page) {
        // Each page replaces the previous value, so appending pages is up to the observer.
        requestManager.collectList(page, new RequestCallback<ShopBean>() {
            @Override
            public void onSuccess(ShopBean retData) {
                collectMutableLiveData.setValue(retData);
            }
        });
    }

    /**
     * 是否收藏
     *
     * @param ygid
     * @param status
     */
    public void isCollect(int ygid, int status) {
        // ygid and status go through unchanged, and the returned string is posted as is, without
        // parsing.
        requestManager.isCollect(ygid, status, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                isCollectMutableLiveData.setValue(result);
            }
        });
    }

    public MutableLiveData<String> getIsCollectMutableLiveData() {
        return isCollectMutableLiveData;
    }

    public MutableLiveData<ShopBean> getCollectMutableLiveData() {
        return collectMutableLiveData;
    }
}
