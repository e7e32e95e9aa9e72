/*
 * Base screen that fixes the setup order every subclass goes through: layout, immersion status
 * bar, view binding, activity registry, loading dialog, then the initViewModel, initView and
 * doBusiness hooks, and finally EventBus and ARouter. It also provides a loading dialog that
 * closes itself after 30 seconds, a per-activity disposable set, navigation helpers, a click
 * debounce and a storage and camera permission request. onDestroy undoes the registrations and
 * clears both this activity's subscriptions and the shared ones in ResultManager.
 */
package common.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.TipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import common.api.AppManager;
import common.api.ResultManager;
import common.utils.LogUtil;
import common.utils.SPUtils;
import common.utils.ToastUtils;
import common.widget.CustomProgressDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Simple class name of the runtime subclass, used as the log tag.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected Unbinder bind;
    protected Dialog loadingDialog;
    private CompositeDisposable compositeDisposable;
    /**
     * Set to this activity in onCreate; null before then.
     */
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LogUtil.i(getClass().getSimpleName() + "");
        setContentView(bindLayout());
        initImmersionBar();
        if (isBindView()) {
            // Binding must follow setContentView, since ButterKnife looks views up in the inflated
            // layout.
            bind = ButterKnife.bind(this);
        }
        mContext = this;
        AppManager.getAppManager().addActivity(this);

        // The dialog exists before the hooks run, so initView and doBusiness may already call
        // showBigLoadingProgress.
        initDialog();
        initViewModel();
        initView();
        doBusiness(this);

        // EventBus registration and ARouter injection come after doBusiness, so subscribers and
        // injected fields are not ready while the setup hooks run.
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
        //注册到ARouter
        ARouter.getInstance().inject(this);
    }

    /**
     * Subclasses override these three hooks to change how initImmersionBar sets up the status bar.
     */
    protected boolean fitsSystemWindows() {
        return true;
    }

    protected int getStatusBarColor() {
        return android.R.color.transparent;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .statusBarColor(getStatusBarColor())
                .fitsSystemWindows(fitsSystemWindows())
                .keyboardEnable(keyboardEnable())
                .init();
    }
    /**
     * Reads the stored token, or an empty string when none is saved.
     */
    protected String getToken(){
        return SPUtils.getString(mContext, "token", "");
    }

    protected void initViewModel(){

    }

    /**
     * bind layout resource file
     *
     * @return id of layout resource
     */
    public abstract int bindLayout();

    /**
     * init all views and add events
     */
    public abstract void initView();

    /**
     * 是否使用ButterKnife绑定View
     *
     * @return
     */
    protected boolean isBindView() {
        return true;
    }

    protected boolean keyboardEnable() {
        return false;
    }

    /**
     * 是否使用eventbus
     *
     * @return
     */
    public boolean registerEventBus() {
        return false;
    }

    /**
     * add business to init
     */
    public abstract void doBusiness(Context mContext);

    private void initDialog() {
        loadingDialog = CustomProgressDialog.createLoadingDialog(this, "请稍后");
    }

    /**
     * Posts to the UI thread so it can be called from a background callback; nothing is dismissed
     * when the dialog is not showing.
     */
    public void closeLoading() {
        try {
            BaseActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private final Handler autoDismissHandler = new Handler(Looper.getMainLooper());
    /**
     * Timer task that closes the dialog in case no caller does.
     */
    private Runnable autoDismissDialogRunnable = new Runnable() {
        @Override
        public void run() {
            closeLoading();
        }

    };
    /**
     * The dialog is shown only when not already visible. Each show removes any pending close and
     * posts a new one for 30000 ms (1000*30), so an older timer cannot cut the new display short.
     */
    public void showBigLoadingProgress(final String content) {

        try {
            if (!isFinishing() && loadingDialog != null) {
                BaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && !loadingDialog.isShowing()) {
                            loadingDialog.show();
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


    public void showBigLoadingProgress() {
        showBigLoadingProgress("");
    }

    /**
     * 子类通过该方法把事件加到CompositeDisposable中
     * @param s Disposable for RxJava
     */
    public void addSubscription(Disposable s) {
        // A missing or disposed container is replaced, and null or disposed items are skipped.
        if (this.compositeDisposable == null || this.compositeDisposable.isDisposed()) {
            this.compositeDisposable = new CompositeDisposable();
        }
        if (s != null && !s.isDisposed())
            this.compositeDisposable.add(s);
    }

    /**
     * 取消所有订阅
     */
    public void unDisposable() {
        // clear cancels every held subscription yet leaves the container reusable.
        if (this.compositeDisposable != null && !this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.clear();
        }
    }

    public void startActivity(Class<?> clz) {
        // 通过Intent对象启动另外一个Activity
        startActivity(new Intent(this, clz));
    }

    /**
     * 启动新的页面
     *
     * @param cls    目标activity
     * @param bundle 携带的参数
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        // A null bundle just starts the activity without extras.
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Blocks repeat taps: the view ignores clicks for 800 ms, then becomes clickable again.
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

    public void showToast(String text) {
        ToastUtils.showToast(this, text);
    }


    //=================================activity声明周期====================================
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen leaves the foreground.
        hintKeyboard();
        Log.d(TAG, "onPause()");
    }

    //隐藏虚拟键盘
    public void hintKeyboard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm != null && imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            //拿到view的token 不为空
            //表示从软键盘中获取输入并关闭软键盘
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑控件
        if (bind != null) {
            bind.unbind();
        }
        //从List中移除Activity
        AppManager.getAppManager().removeActivity(this);
        // registerEventBus must return the same value as during onCreate. Otherwise unregister
        // runs for a subscriber that was never registered, or is skipped for one that was.
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        // The shared ResultManager set holds subscriptions from every screen, so destroying this
        // activity also cancels requests still running for others.
        ResultManager.getInstance().unDisposable();
        unDisposable();
        // Removing the timer and dismissing the dialog keep a posted close or an open window from
        // outliving the activity.
        autoDismissHandler.removeCallbacks(autoDismissDialogRunnable);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Log.d(TAG, "onDestroy()");
    }
    /**
     * 权限申请
     */
    public void checkPermissions() {
        // RxPermissions emits true only when all three permissions are granted; any refusal shows
        // a warning tip.
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    TipDialog.show(BaseActivity.this, "部分功能将无法正常使用,请在设置中允许权限", TipDialog.TYPE.WARNING);
                }
            }
        });

    }
}
