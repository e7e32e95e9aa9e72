/*
 * Sets up app-wide services for an application whose lifecycle Tinker delegates here.
 * onBaseContextAttached installs MultiDex and Bugly's Tinker patch support before onCreate runs.
 * onCreate then configures crash reporting, shared utilities, image loading, routing, push, the
 * image picker, dialog styling and the trade SDK, and adds a hook that restarts a background
 * service whenever an activity resumes. The static Handler and TagAliasCallback carry the JPush
 * alias flow: setPush builds the alias, setAlias queues it, the handler calls JPush, and the
 * callback records success or requeues on timeout. getToken stores a server token, and
 * getResources pins the font scale at 1.0.
 */
package com.bridenia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ali.auth.third.core.context.KernelContext;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.kongzue.dialog.interfaces.DialogLifeCycleListener;
import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.TipDialog;
import com.bridenia.api.RequestManager;
import com.bridenia.ui.activity.LoginActivity;
import com.bridenia.utils.ConfigUtils;
import com.bridenia.utils.ServiceUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.tinker.entry.DefaultApplicationLike;

import common.CommonApp;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.ActivityUtils;
import common.utils.GlideImageLoader;
import common.utils.SPUtils;
import common.utils.Utils;
import common.utils.cockroach.Cockroach;
import common.utils.cockroach.ExceptionHandler;
import common.utils.cockroach.support.DebugSafeModeUI;

import java.util.Set;

import me.jessyan.autosize.AutoSizeConfig;

import valletor.TimeService;

public class ApplicationLike extends DefaultApplicationLike {
    /**
     * Message code shared by setAlias, the callback's timeout retry and the handler's dispatch.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final String TAG = "Jpush_init";
    private Application context;
    /**
     * On code 0 it stores the flag "alias_" + alias in SPUtils, which setAlias reads to skip
     * repeat requests; for example alias "Z123" is saved under "alias_Z123".
     */
    private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            if (code == 0) {
                Log.i(ApplicationLike.TAG, "Set tag and alias success    =" + alias);
                SPUtils.putBoolean(KernelContext.getApplicationContext(), "alias_" + alias, true);
            } else if (code != 6002) {
                Log.e(ApplicationLike.TAG, "Failed with errorCode = " + code);
            } else {
                Log.i(ApplicationLike.TAG, "Failed to set alias and tags due to timeout. Try again after 60s.    =" + alias);
                // The timeout branch re-queues the same alias as MSG_SET_ALIAS after 60000 ms, so
                // the handler keeps retrying until a call succeeds or fails with a different code.
                ApplicationLike.mHandler.sendMessageDelayed(ApplicationLike.mHandler.obtainMessage(MSG_SET_ALIAS, alias), 60000L);
            }
        }
    };
    /**
     * The Handler is bound to the looper of the thread that initializes this class, so both the
     * first request and every delayed retry run the JPush call on that thread.
     */
    private static final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // MSG_SET_ALIAS is the only message this handler acts on; msg.obj must hold the
            // alias String.
            if (msg.what == MSG_SET_ALIAS) {
                Log.d(ApplicationLike.TAG, "Set alias in handler.");
                JPushInterface.setAliasAndTags(KernelContext.getApplicationContext(), (String) msg.obj, null, ApplicationLike.mAliasCallback);
                return;
            }
            // Any other message code is only logged and dropped.
            Log.i(ApplicationLike.TAG, "Unhandled msg - " + msg.what);
        }
    };

    static {
        // This runs once when the class loads, so SmartRefreshLayout gets its default header and
        // footer before any refresh layout is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The header uses the same brand color resource as the dialog buttons set in
                // onCreate, with white as the second color.
                layout.setPrimaryColorsId(R.color.color_f00e33, android.R.color.white);
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20.0f);
            }
        });
    }

    /**
     * Only forwards the Tinker launch parameters. GlobalApp names this class as its delegate, so
     * the constructor signature must stay as it is.
     */
    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The Bugly app id is chosen by the same isZXG flag that is later passed to CommonApp. The
        // last argument turns Bugly's debug mode off.
        Bugly.init(getApplication(), ConfigUtils.isZXG() ? "YOUR_BUGLY_APP_ID_ZXG" : "YOUR_BUGLY_APP_ID", false);
        Bugly.setIsDevelopmentDevice(getApplication(), false);
        this.context = getApplication();
        // CommonApp is initialized before setConfigType, so the flavor flag is applied to an
        // instance that is already set up.
        CommonApp.getInstance().init(getApplication());
        CommonApp.getInstance().setConfigType(ConfigUtils.isZXG());
        Utils.init(KernelContext.getApplicationContext());
        Fresco.initialize(KernelContext.getApplicationContext());
        // System font scaling is excluded here, which matches getResources resetting fontScale to
        // 1.0.
        AutoSizeConfig.getInstance().setExcludeFontScale(true).getUnitsManager().setSupportDP(true).setSupportSP(true);
        ARouter.init(getApplication());
        // Debug mode is switched on before JPushInterface.init.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getApplication());
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setShowVideo(false);
        imagePicker.setShowCamera(true);
        // Crop is on with a circular 800x800 focus box, and results are written at 500x500.
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(9);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(500);
        imagePicker.setOutPutY(500);
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        DialogSettings.tipTheme = DialogSettings.THEME.LIGHT;
        // These static DialogSettings are global, so they must be set before any dialog is shown;
        // cancelable false applies to all dialogs by default.
        DialogSettings.cancelable = false;
        DialogSettings.contentTextInfo = new TextInfo().setFontSize(15);
        DialogSettings.buttonTextInfo = new TextInfo().setFontColor(getApplication().getResources().getColor(R.color.color_f00e33));
        // Only onShow does anything: each TipDialog gets a back-key listener that dismisses it.
        DialogSettings.dialogLifeCycleListener = new DialogLifeCycleListener() {
            @Override
            public void onCreate(BaseDialog dialog) {
            }

            @Override
            public void onShow(final BaseDialog dialog) {
                if (dialog instanceof TipDialog) {
                    ((TipDialog) dialog).setOnBackClickListener(new OnBackClickListener() {
                        @Override
                        public boolean onBackClick() {
                            dialog.doDismiss();
                            return false;
                        }
                    });
                }
            }

            @Override
            public void onDismiss(BaseDialog dialog) {
            }
        };
        // The SDK starts asynchronously; success and failure are only logged.
        AlibcTradeSDK.asyncInit(getApplication(), new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.d("taobao", "初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.d("taobao", "初始化失败code=" + code + "  msg=" + msg);
            }
        });
        // On every activity resume this checks for the service by its class name string. The
        // string must match TimeService's real name, or the service would be started again on each
        // resume.
        Utils.setOnActivityResumedListener(new Utils.OnActivityResumedListener() {
            @Override
            public void onActivityResumed(Activity activity) {
                boolean isServiceRunning = ServiceUtils.isServiceRunning(Utils.getApp().getApplicationContext(), "valletor.TimeService");
                if (!isServiceRunning) {
                    Intent intent = new Intent(KernelContext.getApplicationContext(), TimeService.class);
                    ApplicationLike.this.getApplication().startService(intent);
                }
            }
        });
    }

    /**
     * Runs before onCreate. MultiDex is installed first so that classes in secondary dex files can
     * load before Beta.installTinker runs.
     */
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        Beta.installTinker(this);
        // Beta will not ask the user to restart after a patch is applied.
        Beta.canNotifyUserRestart = false;
        // Every patch and download event is received and ignored.
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onApplySuccess(String p0) {
            }

            @Override
            public void onApplyFailure(String p0) {
            }

            @Override
            public void onPatchReceived(String p0) {
            }

            @Override
            public void onDownloadReceived(long p0, long p1) {
            }

            @Override
            public void onDownloadSuccess(String p0) {
            }

            @Override
            public void onDownloadFailure(String p0) {
            }

            @Override
            public void onPatchRollback() {
            }
        };
    }

    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    /**
     * Push is resumed first. The alias is then "Z" or "Y" plus the stored TAG_NAME, depending on
     * the flavor; TAG_NAME "123" in the ZXG flavor gives "Z123". If TAG_NAME is missing, the alias
     * becomes just "Z" or "Y", which is not empty, so setAlias still queues it. If neither flavor
     * matches, only resumePush runs, and any exception is swallowed.
     */
    public static void setPush() {
        JPushInterface.resumePush(KernelContext.getApplicationContext());
        if (ConfigUtils.isZXG()) {
            try {
                setAlias("Z" + SPUtils.getString(KernelContext.getApplicationContext(), "TAG_NAME", ""));
            } catch (Exception e) {
            }
        } else if (ConfigUtils.isYYG()) {
            try {
                setAlias("Y" + SPUtils.getString(KernelContext.getApplicationContext(), "TAG_NAME", ""));
            } catch (Exception e2) {
            }
        }
    }

    public static void stopJPush() {
        JPushInterface.stopPush(KernelContext.getApplicationContext());
        Log.v("JPush", "onTerminate()停止极光推送");
    }

    /**
     * An alias is skipped if it is empty or already flagged as set. Otherwise it is queued as
     * MSG_SET_ALIAS so the JPush call runs on the handler's thread.
     */
    private static void setAlias(String alias) {
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(alias)) {
            Log.i(TAG, "别名为空=" + alias);
        } else if (SPUtils.getBoolean(KernelContext.getApplicationContext(), "alias_" + alias, false)) {
            Log.i(TAG, "已经设置过别名=" + alias);
        } else {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        }
    }

    /**
     * Requests a token from the fixed login URL. Only a 200 state code stores the data, cast to
     * String, under "token"; other codes and errors leave the stored token unchanged. The cast
     * assumes the response object is a BaseObtain.
     */
    public static void getToken() {
        RequestManager.getInstance().getToken(KernelContext.getApplicationContext(), "https://app.service.example/index.php/index/Login/token", new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int stateCode, Object mObtainBase) {
                BaseObtain baseObtain = (BaseObtain) mObtainBase;
                if (stateCode == 200) {
                    String token = (String) baseObtain.getData();
                    SPUtils.putString(KernelContext.getApplicationContext(), "token", token);
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
            }
        });
    }

    /**
     * A resource set whose fontScale is 1.3, for example, is updated in place back to 1.0, so text
     * ignores the system font size. A null value or a scale of exactly 1.0 is returned untouched.
     */
    @Override
    public Resources getResources(Resources resources) {
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onTerminate() {
        // ARouter and Beta are torn down before the superclass finishes termination.
        ARouter.getInstance().destroy();
        Beta.unInit();
        super.onTerminate();
    }

    private void install() {
        // The default handler is captured before Cockroach is installed, so onMayBeBlackScreen can
        // still pass errors to it. One Toast instance is shared by the callbacks below.
        final Thread.UncaughtExceptionHandler sysExcepHandler = Thread.getDefaultUncaughtExceptionHandler();
        final Toast toast = Toast.makeText(getApplication(), "", 0);
        DebugSafeModeUI.init(getApplication());
        Cockroach.install(getApplication(), new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", throwable);
                // The toast is posted to the main looper because the exception may arrive on any
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        toast.setText("捕获到导致崩溃的异常");
                        toast.show();
                    }
                });
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwableOnBandageThread) {
                throwableOnBandageThread.printStackTrace();
                toast.setText("Cockroach Worked");
                toast.show();
                // After a caught exception, Tinker is installed again and LoginActivity is started
                // as a new entry point.
                Beta.installTinker(ApplicationLike.this);
                Intent intent = new Intent(KernelContext.getApplicationContext(), LoginActivity.class);
                intent.setFlags(268435456);
                ActivityUtils.startActivity(intent);
            }

            @Override
            protected void onEnterSafeMode() {
                Toast.makeText(KernelContext.getApplicationContext(), "进入安全模式", 1).show();
                DebugSafeModeUI.showSafeModeUI();
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                Thread thread = Looper.getMainLooper().getThread();
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", e);
                // A synthetic "black screen" exception is passed to the original handler,
                // attributed to the main thread.
                sysExcepHandler.uncaughtException(thread, new RuntimeException("black screen"));
            }
        });
    }
}
