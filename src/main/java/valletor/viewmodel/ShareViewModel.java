/*
 * Sends a share request built by the caller and posts the returned ShareBean to a LiveData on
 * success, for the UI to observe.
 */
package valletor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import common.api.RequestCallback;
import common.base.BaseViewModel;

import valletor.bean.RequestShareBean;
import valletor.bean.ShareBean;
import valletor.net.ShopRequestManager;

public class ShareViewModel extends BaseViewModel {

    private MutableLiveData<ShareBean> shareMutableLiveData = new MutableLiveData<>();
    private ShopRequestManager requestManager = ShopRequestManager.getInstance(this);

    /**
     * 分享
     *
     * @param shareBean
     */
    public void share(RequestShareBean shareBean) {
        // The request bean is handed over as is. Nothing here fills in or checks its fields.
        requestManager.share(shareBean, new RequestCallback<ShareBean>() {
            @Override
            public void onSuccess(ShareBean retData) {
                // Each successful share replaces the previous ShareBean. LiveData notifies
                // observers even when the value is equal.
                shareMutableLiveData.setValue(retData);
            }
        });
    }

    public MutableLiveData<ShareBean> getShareMutableLiveData() {
        return shareMutableLiveData;
    }
}
