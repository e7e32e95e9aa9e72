/*
 * Base fragment that inflates a layout and binds views, then loads data either at once or lazily.
 * In lazy mode the load happens the first time the page is both created and marked visible by
 * setUserVisibleHint. mIsPrepare, mIsImmersion and mIsVisible are the shared flags that decide
 * when initData and initImmersionBar run. Like BaseActivity it offers a 30-second self-closing
 * loading dialog, its own disposable set and a click debounce. onResume always calls
 * onRefreshData, and onDestroy unbinds, clears subscriptions and unregisters EventBus.
 */
package common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

import common.api.ResultManager;
import common.utils.SPUtils;
import common.utils.ToastUtils;
import common.widget.CustomProgressDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Fragment 根视图
     */
    protected View mRootView;
    /**
     * 是否准备好了，     是否第一次
     */
    protected boolean mIsPrepare;
    /**
     * 是否初始化了沉浸式      是否第一次
     */
    protected boolean mIsImmersion;
    /**
     * 自定义控件绑定器。
     */
    protected Unbinder unbinder;
    /**
     * Set from the context in onAttach, which assumes the host is an Activity; the loading dialog
     * helpers and findActivityViewById use it.
     */
    protected Activity mActivity;
    /**
     * 正在显示
     */
    protected boolean mIsVisible;

    protected Dialog bigLoadingDialog;
    private CompositeDisposable compositeDisposable;
    public Context mContext;
    /**
     * Called on every onResume, including the first one after the view is created.
     */
    protected abstract void onRefreshData();

    /**
     * 传入自定义视图文件ID
     *
     * @return 自定义视图文件的ID
     */
    protected abstract int setLayoutId();

    /**
     * 客户化  findViewById     、   setOnClick
     */
    protected abstract void initView();

    protected void initViewModel(){

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isBindView()) {
            unbinder = ButterKnife.bind(this, mRootView);
        }

        // The isRegistered check avoids a second registration when the view is recreated for the
        // same fragment instance, which EventBus would reject.
        if (registerEventBus() && !EventBus.getDefault().isRegistered(BaseFragment.this)) {
            EventBus.getDefault().register(this);
        }
        // Unlike BaseActivity, the dialog is built after initView, so bigLoadingDialog is still
        // null inside initView and showBigLoadingProgress does nothing there.
        initView();
        initDialog();
        initViewModel();
        // Lazy mode only marks the page ready here. initData runs now only if
        // setUserVisibleHint(true) already came, and otherwise on the next true hint. Example: an
        // offscreen pager page gets hint false, is created with nothing loaded, and loads once
        // when swiped in.
        if (isLazyLoad()) {
            mIsPrepare = true;
            mIsImmersion = true;
            onLazyLoad();
        } else {

            // Eager mode loads at once and sets up the status bar a single time.
            initData();
            if (isImmersionBarEnabled()) {
                initImmersionBar();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        unDisposable();
        // This clears the singleton's shared set, cancelling ResultManager subscriptions started
        // by any screen.
        ResultManager.getInstance().unDisposable();
        autoDismissHandler.removeCallbacks(autoDismissDialogRunnable);
        // Checked instead of tied to registerEventBus, so it also works if registration was
        // skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefreshData();

    }
    protected String getToken(){
        return SPUtils.getString(mContext, "token", "");
    }
    /**
     * mIsVisible is only changed here, so in lazy mode a fragment that never receives a true hint
     * never calls initData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            mIsVisible = true;
            onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    /**
     * 可见时触发懒加载
     */
    protected void onVisible() {
        onLazyLoad();
    }

    /**
     * 是否使用懒加载
     */
    protected boolean isLazyLoad() {
        return true;
    }

    /**
     * 加载数据
     */
    protected void initData() {
    }

    /**
     * 可见且准备好时才加载数据
     */
    private void onLazyLoad() {
        // mIsPrepare is cleared after the first load, so initData runs once per created view;
        // later visibility changes reach only the immersion bar.
        if (mIsVisible && mIsPrepare) {
            mIsPrepare = false;

            //加载数据
            initData();
        }
        // mIsImmersion stays true, so the status bar setup is redone each time the page becomes
        // visible.
        if (mIsVisible && mIsImmersion && isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    /**
     * 不可见
     */
    protected void onInvisible() {
    }

    /**
     * 获取Fragment的根视图
     *
     * @return View
     */
    public View getRootView() {
        // When called before onCreateView this inflates with no parent, and onCreateView later
        // replaces the view with its own.
        if (mRootView == null) {
            mRootView =   LayoutInflater.from(mContext).inflate(setLayoutId(),null);
        }
        return mRootView;
    }

    /**
     * 是否可以使用沉浸式
     *
     * @return
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    protected  <T extends View> T findActivityViewById(int viewId) {
        // Looks in the host activity's layout, not this fragment's view, and needs onAttach to
        // have run.
        return mActivity.findViewById(viewId);
    }
    /**
     * 是否使用ButterKnife绑定View
     *
     * @return
     */
    protected boolean isBindView() {
        return true;
    }

    /**
     * 是否使用eventbus
     *
     * @return
     */
    public boolean registerEventBus() {
        return false;
    }

    public void showToast(String text) {
        // Skips the toast once the host is gone or closing, as happens when a request finishes
        // after the user leaves.
        if (this.getActivity() != null && !this.getActivity().isFinishing() && !this.getActivity().isDestroyed())
            ToastUtils.showToast(this.getActivity(), text);
    }
    private void initDialog() {
        bigLoadingDialog = CustomProgressDialog.createLoadingDialog(getContext(), "请稍后");
    }

    public void closeLoading() {
        try {
            if(mActivity!=null){
                // Posts the dismiss to the UI thread so background callbacks may call it; nothing
                // happens before onAttach.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bigLoadingDialog != null && bigLoadingDialog.isShowing()) {
                            bigLoadingDialog.dismiss();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void showBigLoadingProgress() {
        showBigLoadingProgress("");
    }
    private final Handler autoDismissHandler = new Handler(Looper.getMainLooper());
    private Runnable autoDismissDialogRunnable = new Runnable() {
        @Override
        public void run() {
            closeLoading();
        }

    };
    /**
     * Shows only if not already showing; each show removes any pending close timer and posts a new
     * one for 30000 ms.
     */
    public void showBigLoadingProgress(final String content) {
        try {
            if (!mActivity.isFinishing() && bigLoadingDialog != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing() && !bigLoadingDialog.isShowing()) {
                            bigLoadingDialog.show();
                            autoDismissHandler.removeCallbacks(autoDismissDialogRunnable);
                            autoDismissHandler.postDelayed(autoDismissDialogRunnable,1000*30);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void showBigLoadingProgress(final String content,final DialogInterface.OnKeyListener keyListener) {
        try {
            if (!mActivity.isFinishing() && bigLoadingDialog != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The key listener is set on every call, even when the dialog is already
                        // showing, and stays on the dialog for later shows.
                        bigLoadingDialog.setOnKeyListener(keyListener);
                        if (!mActivity.isFinishing() && !bigLoadingDialog.isShowing()) {
                            bigLoadingDialog.show();
                            autoDismissHandler.removeCallbacks(autoDismissDialogRunnable);
                            autoDismissHandler.postDelayed(autoDismissDialogRunnable,1000*30);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 子类通过该方法把事件加到CompositeDisposable中
     * @param s Disposable for RxJava
     */
    public void addSubscription(Disposable s) {
        // A missing or disposed container is replaced; null or disposed items are ignored.
        if (this.compositeDisposable == null || this.compositeDisposable.isDisposed()) {
            this.compositeDisposable = new CompositeDisposable();
        }
        if (s != null && !s.isDisposed())
            this.compositeDisposable.add(s);
    }

    /**
     * 在onDestroy中取消订阅
     */
    public void unDisposable() {
        if (this.compositeDisposable != null && !this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.clear();
        }
    }
    /**
     * Disables clicks on the view for 800 ms to stop repeat taps.
     */
    public void setConcurrenceView(final View view) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 800);
    }
}
