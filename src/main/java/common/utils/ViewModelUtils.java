/*
 * Static helpers that get a BaseViewModel subclass from ViewModelProviders, scoped to an activity
 * or a fragment, and pass it its owner through setOwner. They can also add LiveData observers that
 * link the view model's refresh status to a loading dialog or a SmartRefreshLayout, and show its
 * toast messages. Every observer is registered against the given LifecycleOwner, so it follows
 * that owner's lifecycle. The toast context comes from the dialog or the refresh layout, and stays
 * null when neither is passed.
 */
package common.utils;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.base.BaseViewModel;

/**
 * 功能: 1.绑定页面状态 dialog 刷新
 * 2.获取实例化
 * 3.获取到消息
 */
public class ViewModelUtils {

    /**
     * The constructor throws, so even a reflective call cannot create an instance.
     */
    private ViewModelUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取ViewModel
     *
     * @param activity
     * @param mClass
     * @param <T>
     * @return
     */
    public static <T extends BaseViewModel> T getViewModel(FragmentActivity activity, Class<T> mClass) {
        // Repeated calls with the same activity and class return the same instance while the
        // activity's ViewModelStore lives, so setOwner runs again on each call.
        T mViewModel = ViewModelProviders.of(activity).get(mClass);
        mViewModel.setOwner(activity);
        return mViewModel;
    }

    /**
     * 获取ViewModel
     *
     * @param activity
     * @param mClass
     * @param <T>
     * @return
     */
    public static <T extends BaseViewModel> T getViewModel(FragmentActivity activity, Class<T> mClass, Dialog dialog) {
        T mViewModel = ViewModelProviders.of(activity).get(mClass);
        mViewModel.setOwner(activity);
        // Only the dialog is bound here, so the toasts use the dialog's context.
        bindObserve(mViewModel, activity, dialog);
        return mViewModel;
    }

    /**
     * 获取ViewModel
     *
     * @param fragment
     * @param mClass
     * @param <T>
     * @return
     */
    public static <T extends BaseViewModel> T getViewModel(Fragment fragment, Class<T> mClass) {
        // Fragment scope gives an instance separate from the one held by the host activity for the
        // same class.
        T mViewModel = ViewModelProviders.of(fragment).get(mClass);
        mViewModel.setOwner(fragment);
        return mViewModel;
    }

    /**
     * 获取ViewModel
     *
     * @param fragment
     * @param mClass
     * @param <T>
     * @return
     */
    public static <T extends BaseViewModel> T getViewModel(Fragment fragment, Class<T> mClass, Dialog dialog) {
        T mViewModel = ViewModelProviders.of(fragment).get(mClass);
        mViewModel.setOwner(fragment);
        bindObserve(mViewModel, fragment, dialog);
        return mViewModel;
    }

    // -------------------------------------------------------------------------------------------- Feature

    /**
     * 绑定不支持刷新控件
     *
     * @param owner
     */
    public static void bindObserve(BaseViewModel viewModel, LifecycleOwner owner) {
        // With no dialog and no layout, only the toast observer is added, and its context is null.
        bindObserve(viewModel, owner, null, null);
    }

    /**
     * 绑定dialog支持刷新控件
     *
     * @param owner
     */
    public static void bindObserve(BaseViewModel viewModel, LifecycleOwner owner, Dialog dialog) {
        bindObserve(viewModel, owner, dialog, null);
    }

    /**
     * 绑定SwipeRefresh支持刷新控件
     *
     * @param owner
     */
    public static void bindObserve(BaseViewModel viewModel, LifecycleOwner owner, SmartRefreshLayout smartRefreshLayout) {
        bindObserve(viewModel, owner, null, smartRefreshLayout);
    }

    /**
     * @param owner              lifecycle owner
     * @param dialog             loading dialog
     * @param smartRefreshLayout refresh layout
     */
    public static void bindObserve(BaseViewModel viewModel, LifecycleOwner owner, Dialog dialog, SmartRefreshLayout smartRefreshLayout) {
        // If both a dialog and a layout are given, the layout's context replaces the dialog's for
        // toasts.
        Context context = null;
        if (dialog != null) {          // 绑定dialog加载状态
            context = dialog.getContext();
            bindDialog(viewModel, owner, dialog);
        }
        if (smartRefreshLayout != null) { // 绑定引用framework SmartRefreshLayout刷新
            context = smartRefreshLayout.getContext();
            bindSwipeRefresh(viewModel, owner, smartRefreshLayout);
        }
        // The toast observer is added on every path, whichever views were passed.
        bindToastObserve(viewModel, owner, context); // 绑定加载成功、加载失败
    }

    /**
     * 绑定dialog加载状态
     *
     * @param owner
     * @param dialog
     */
    private static void bindDialog(BaseViewModel viewModel, LifecycleOwner owner, Dialog dialog) {
        // Each call adds another observer to the same LiveData, and status values other than done
        // or refreshing are ignored.
        viewModel.getRefreshStatus().observe(owner, status -> {
            if (status == BaseViewModel.REFRESH_STATUS_DONE) {    // 加载完成
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else if (BaseViewModel.REFRESH_STATUS_REFRESHING == status) { // 加载中
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * 绑定framework SmartRefreshLayout刷新
     *
     * @param owner
     * @param smartRefreshLayout
     */
    private static void bindSwipeRefresh(BaseViewModel viewModel, LifecycleOwner owner, SmartRefreshLayout smartRefreshLayout) {
        viewModel.getRefreshStatus().observe(owner, status -> {
            if (status == BaseViewModel.REFRESH_STATUS_DONE) {    // 加载完成
                if (smartRefreshLayout != null) {
                    // Both load-more and refresh are finished as successful, because the done
                    // status does not record which gesture started the load.
                    smartRefreshLayout.finishLoadMore(true);
                    smartRefreshLayout.finishRefresh(true);
                }
            } else if (BaseViewModel.REFRESH_STATUS_REFRESHING == status) { // 加载中
                if (smartRefreshLayout != null) {
                    // Starts the layout's refresh animation when the view model reports
                    // refreshing.
                    smartRefreshLayout.autoRefresh();
                }
            }
        });
    }

    /**
     * 绑定加载成功、加载失败
     *
     * @param owner
     * @param context
     */
    private static void bindToastObserve(BaseViewModel viewModel, LifecycleOwner owner, Context context) {
        viewModel.getToastMsg().observe(owner, toastMsg -> {
            // Status 1 and status 0 both show the message, and any other status shows nothing.
            if (1 == toastMsg.getStatus()) {
                ToastUtils.showToast(context, toastMsg.getMsg());
            } else if (toastMsg.getStatus() == 0) {
                ToastUtils.showToast(context, toastMsg.getMsg());
            }
        });
    }

}
