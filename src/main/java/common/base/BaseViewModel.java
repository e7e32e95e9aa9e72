/*
 * Shares loading state and toast messages with a view through LiveData, counting overlapping
 * refreshes so the view sees one start and one end. A view model given a loading view model
 * forwards all refresh calls to it, so several can drive one shared indicator.
 */
package common.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.entry.ToastMsg;

/*
 * 描述：基类ViewModel
 */
public class BaseViewModel extends ViewModel {
    /**
     * 刷新结束
     */
    public static final int REFRESH_STATUS_DONE = 0;
    /**
     * 正在刷新
     */
    public static final int REFRESH_STATUS_REFRESHING = 1;

    protected LifecycleOwner mOwner;

    private BaseViewModel mLoadingViewModel = null;
    protected int mLoadingCount = 0;

    protected MutableLiveData<Integer> mRefreshStatus = new MutableLiveData<>();
    protected MutableLiveData<ToastMsg> mToastMsg = new MutableLiveData<>();

    public MutableLiveData<Integer> getRefreshStatus() {
        return mRefreshStatus;
    }

    public MutableLiveData<ToastMsg> getToastMsg(){
        return mToastMsg;
    }

    public void showToastMessage(String msg){
        // setValue must run on the main thread; the refresh status uses postValue and may be set
        // from any thread.
        mToastMsg.setValue(new ToastMsg(0, msg));
    }

    public void showSuccessMessage(String msg){
        mToastMsg.setValue(new ToastMsg(1, msg));
    }

    public synchronized void setRefreshStatus(int status) {
        if (this.mLoadingViewModel != null) {
            this.mLoadingViewModel.setRefreshStatus(status);
            return;
        }

        // Only the changes from 0 to 1 and from 1 to 0 are posted. Example: two requests start
        // (count 1, post REFRESHING; count 2, nothing), then finish (count 1, nothing; count 0,
        // post DONE).
        if (REFRESH_STATUS_REFRESHING == status) {
            mLoadingCount ++;
            if (mLoadingCount == 1) {
                mRefreshStatus.postValue(REFRESH_STATUS_REFRESHING);
            }
        } else if (status == REFRESH_STATUS_DONE) {
            mLoadingCount --;
            if (mLoadingCount == 0) {
                mRefreshStatus.postValue(REFRESH_STATUS_DONE);
            }
        }
    }

    public void refreshing() {
        this.setRefreshStatus(REFRESH_STATUS_REFRESHING);
    }

    public void refreshFinished() {
        if (this.mLoadingViewModel != null) {
            this.mLoadingViewModel.refreshFinished();
            return;
        }
        // Skips when the count is already 0, so an extra finish cannot push it below zero.
        if (this.mLoadingCount != 0) {
            this.setRefreshStatus(REFRESH_STATUS_DONE);
        }
    }

    public void setOwner(LifecycleOwner owner) {
        this.mOwner = owner;
    }

    public LifecycleOwner getOwner() {
        return this.mOwner;
    }

    public void setLoadingViewModel(BaseViewModel loadingViewModel) {
        this.mLoadingViewModel = loadingViewModel;
    }
}
