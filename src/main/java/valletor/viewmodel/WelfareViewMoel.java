/*
 * Fetches welfare data for a type through the shared ShopRequestManager and posts it to one
 * LiveData that the UI observes. Each successful response replaces the previous value.
 */
package valletor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import common.api.GsonProvider;
import common.api.RequestCallback;
import common.base.BaseViewModel;

import valletor.bean.WelfareBean;
import valletor.net.ShopRequestManager;

public class WelfareViewMoel extends BaseViewModel {

    private MutableLiveData<WelfareBean> welfareBeanMutableLiveData = new MutableLiveData<>();
    private final ShopRequestManager requestManager = ShopRequestManager.getInstance(this);

    /***
     * 获取商品列表
     * @param type
     */
    public void yagoList(int type) {
        GsonProvider.getInstance().getGson();
        // type goes through unchanged. Only success is delivered to observers.
        requestManager.welfreList(type, new RequestCallback<WelfareBean>() {
            @Override
            public void onSuccess(WelfareBean welfareBean) {
                // setValue must run on the main thread, so the callback must be delivered there.
                welfareBeanMutableLiveData.setValue(welfareBean);
            }
        });

    }


    /**
     * Returns the mutable holder itself, so callers can also set values on it.
     */
    public MutableLiveData<WelfareBean> getWelfareBeanMutableLiveData() {
        return welfareBeanMutableLiveData;
    }
}
