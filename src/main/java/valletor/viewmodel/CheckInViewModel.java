/*
 * Exposes check-in state to the UI. Each public call sends one request through the shared
 * ShopRequestManager and, on success, stores the result in its own LiveData, which observers read
 * through the getters. Nothing is returned directly, and only onSuccess is overridden here, so
 * observers get no value for a failed request. The three calls write to separate holders and can
 * be made in any order.
 */
package valletor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import common.api.RequestCallback;
import common.base.BaseViewModel;

import valletor.bean.BeanDetailBean;
import valletor.bean.CheckInfoBean;
import valletor.net.ShopRequestManager;

public class CheckInViewModel extends BaseViewModel {

    private MutableLiveData<String> checkInMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<CheckInfoBean> checkInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BeanDetailBean> beanDetailMutableLiveData = new MutableLiveData<>();
    /**
     * Obtained once per view model, passing this instance to getInstance.
     */
    private final ShopRequestManager requestManager = ShopRequestManager.getInstance(this);

    /**
     * 签到信息
     */
    public void checkInInfo() {
        requestManager.checkInInfo(new RequestCallback<CheckInfoBean>() {
            @Override
            public void onSuccess(CheckInfoBean beanData) {
                // setValue must run on the main thread, so this callback must be delivered there.
                // Each call replaces the previous check-in info.
                checkInfoMutableLiveData.setValue(beanData);
            }
        });
    }

    /**
     * 签到
     */
    public void checkIn() {
        requestManager.checkIn(new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The result string is posted raw. LiveData notifies observers even if it equals
                // the last value.
                checkInMutableLiveData.setValue(result);
            }
        });
    }

    /**
     * 明细列表
     *
     * @param page
     * @param type
     */
    public void beanList(int page, int type) {
        // page and type go through unchanged. Each response replaces the previous one, so joining
        // pages is up to the observer.
        requestManager.beanList(page, type, new RequestCallback<BeanDetailBean>() {
            @Override
            public void onSuccess(BeanDetailBean beanData) {
                beanDetailMutableLiveData.setValue(beanData);
            }
        });
    }


    /**
     * Returns the mutable holder itself, so any caller can also set values on it, not just
     * observe.
     */
    public MutableLiveData<String> getCheckInMutableLiveData() {
        return checkInMutableLiveData;
    }

    public MutableLiveData<CheckInfoBean> getCheckInfoMutableLiveData() {
        return checkInfoMutableLiveData;
    }

    public MutableLiveData<BeanDetailBean> getBeanDetailMutableLiveData() {
        return beanDetailMutableLiveData;
    }
}
