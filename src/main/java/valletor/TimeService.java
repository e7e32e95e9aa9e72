/*
 * Runs a started background service that polls for lottery results while the user is logged in and
 * shows each result as a video dialog over the foreground activity. A repeating RxTimerUtil tick
 * calls getLotteryInfo. A non-null result goes to showDialog, which binds the views, plays one of
 * two bundled videos and reveals the amount on short one-shot timers. When playback ends, the
 * dialog closes and a BtnStatusEvent is posted. A LotteryEvent from EventBus restarts the polling
 * and triggers an extra fetch three seconds later. The service registers with EventBus in onCreate
 * and unregisters in onDestroy.
 */
package valletor;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.kongzue.dialog.v3.CustomDialog;
import com.valletor.R;

import common.api.RequestWithFailCallback;
import common.api.exception.BaseHttpException;
import common.utils.ActivityUtils;
import common.utils.AnimationUtil;
import common.utils.LogUtil;
import common.utils.NotifyUtil;
import common.utils.SPUtils;

import me.shaohui.bottomdialog.BottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import valletor.bean.LotteryBean;
import valletor.bean.event.BtnStatusEvent;
import valletor.bean.event.LotteryEvent;
import valletor.bean.event.UpdateYgOrderListEvent;
import valletor.net.ShopRequestManager;
import valletor.ui.fragment.CenterFragmentDialog;
import valletor.utils.RxTimerUtil;

public class TimeService extends Service {
    private static final long LOTTERY_TIME = 10000;
    /**
     * Created only in onStartCommand. The same helper also schedules the one-shot delays inside
     * the dialog.
     */
    private RxTimerUtil rxTimerUtil;
    private CustomDialog dialog;
    /**
     * Kept so a newer result can dismiss the previous dialog and so video completion can close it.
     */
    private CenterFragmentDialog centerFragmentDialog;
    /**
     * These view fields are filled in bindView and read later by play and the timer callbacks, so
     * they always point at the most recently bound dialog.
     */
    private AppCompatImageView iv_gif;
    private AppCompatTextView tv_money_yaojin, tv_money_coupon, tv_money_gif;
    private NotifyUtil currentNotify;
    private VideoView video;

    public TimeService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cancelling first stops repeated start commands from leaving an older polling timer
        // running beside the new one.
        if (rxTimerUtil != null) {
            rxTimerUtil.cancel();
        }
        rxTimerUtil = new RxTimerUtil();
        rxTimerUtil.interval(LOTTERY_TIME, timeListener);
        // If the system kills the service, it is restarted with the last intent, so polling
        // resumes.
        return START_REDELIVER_INTENT;
    }

    RxTimerUtil.IRxNext timeListener = new RxTimerUtil.IRxNext() {
        @Override
        public void doNext(long number) {
            getLotteryInfo();
        }
    };

    public void getLotteryInfo() {
        // The login flag is reread from preferences on every tick, so logging in or out takes
        // effect on the next tick.
        boolean isLogin = SPUtils.getBoolean(getApplicationContext(), "TAG_ISLOGIN", false);
        if (!isLogin) {
            LogUtil.d("TimeService", "没有登录,不去定时获取开奖信息");
            return;
        }
        ShopRequestManager.getInstance(null).yagoLottery(0, new RequestWithFailCallback<LotteryBean>() {
            @Override
            public void onSuccess(LotteryBean data) {
                if (data == null) {
                    LogUtil.d("TimeService", "LotteryBean is null");
                    return;
                }
                // Exceptions such as a top activity that is not an AppCompatActivity are caught
                // here, so one bad result does not stop later ticks.
                try {
                    showDialog(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(BaseHttpException e) {

            }
        });
    }

    private void showDialog(LotteryBean shopGoodsBean) throws Exception {
        LogUtil.d("time_service", "showDialog");
        final AppCompatActivity topActivity = (AppCompatActivity) ActivityUtils.getTopActivity();
        // The old dialog is dismissed before the activity check, so it closes even when no new
        // dialog can be shown.
        if (centerFragmentDialog != null) {
            centerFragmentDialog.dismiss();
        }
        if (topActivity == null || topActivity.isDestroyed()) {
            return;
        }
        centerFragmentDialog = new CenterFragmentDialog();
        centerFragmentDialog.setLayoutRes(R.layout.dialog_kj).setFragmentManager(topActivity.getSupportFragmentManager());
        centerFragmentDialog.setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View v) {
                iv_gif = v.findViewById(R.id.iv_gif);
                tv_money_gif = v.findViewById(R.id.tv_money_gif);
                tv_money_yaojin = v.findViewById(R.id.tv_money_yaojin);
                tv_money_coupon = v.findViewById(R.id.tv_money_coupon);
                video = v.findViewById(R.id.video);
                // Type 0 picks the first video, and every other type picks the coupon video.
                if (shopGoodsBean.getType() == 0) {
                    String url = "android.resource://" + getPackageName() + "/" + R.raw.video_right_yaojin;
                    play(url);
                } else {
                    String url = "android.resource://" + getPackageName() + "/" + R.raw.video_left_coupon;
                    play(url);

                }
                String coupon = shopGoodsBean.getCoupon() + "元";
                // The last three characters are drawn at half size; for example, "12.50元" shrinks
                // "50元". The text must be at least three characters long.
                tv_money_coupon.setText(formatString(coupon,coupon.length()-3,coupon.length()));
                String smoney = shopGoodsBean.getSmoney() + "元";
                tv_money_yaojin.setText(formatString(smoney,smoney.length()-3,smoney.length()));
                tv_money_gif.setAnimation(AnimationUtil.moveToViewBottom());

                // Because play was already called with a 2500 delay, the amount text is set at
                // 1500 and shown only until the field is hidden at 2500.
                rxTimerUtil.timer(1500, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        String showString=null;
                        // The same type test as the video choice, so the revealed amount matches
                        // the video that plays.
                        if (shopGoodsBean.getType() == 0) {
                            showString = shopGoodsBean.getSmoney() + "元";

                        } else {
                            showString = shopGoodsBean.getCoupon() + "元";

                        }
                        tv_money_gif.setText(formatString(showString, showString.length() - 3, showString.length()));

                    }
                });
            }
        });
        centerFragmentDialog.show();
    }

    public Spannable formatString(String str, int startIndex, int endIndex) {
        SpannableString spannableString = new SpannableString(str);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the range from taking the
        // smaller size.
        spannableString.setSpan(new RelativeSizeSpan(0.5f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Only sets the source here; playback starts in onPrepared, and completion closes the dialog.
     */
    private void play(String url) {
        video.setVideoPath(url);
        tv_money_gif.setVisibility(View.VISIBLE);
        rxTimerUtil.timer(2500, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                tv_money_gif.setVisibility(View.INVISIBLE);
            }
        });
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                centerFragmentDialog.dismiss();
                video.stopPlayback();
                // Posted after the dialog is closed, so subscribers react once the animation has
                // finished.
                EventBus.getDefault().post(new BtnStatusEvent());
            }
        });
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starting is deferred until preparation completes, because the source is loaded
                // asynchronously.
                mp.start();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start the service.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBtnStatusFromNet(LotteryEvent event) {
        // Restarting the interval resets the polling phase, so the next regular fetch comes a full
        // period after the push.
        rxTimerUtil.cancel();
        rxTimerUtil.interval(LOTTERY_TIME, timeListener);
        // The three-second wait runs on its own thread to keep the main thread, where this handler
        // runs, unblocked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(3000);
                getLotteryInfo();
                // Posted once getLotteryInfo has returned on the worker thread.
                EventBus.getDefault().post(new UpdateYgOrderListEvent());
            }
        }).start();
        LogUtil.d("TimeService", "2收到推送通知,准备播放开奖动画");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after onStartCommand, hence the null check.
        if (rxTimerUtil != null) {
            rxTimerUtil.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


}
