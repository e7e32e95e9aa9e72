/*
 * Posts a notification under the id given at construction, so each post from one instance replaces
 * its previous one. On Android 8 and later it first registers a shared channel, then builds the
 * notification with the compat builder.
 */
package common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 系统通知
 */
public class NotifyUtil {
    private static final String CHANNEL_ID = "notify";
    private final Context mContext;
    private final int notifyId;

    public NotifyUtil(Context context, int notifyId) {
        this.mContext = context;
        this.notifyId = notifyId;
    }

    /**
     * 普通单行通知，点击后打开 pendingIntent 并消失
     */
    public void notify_normal_singline(PendingIntent pendingIntent, int smallIcon, String ticker, String title, String content, boolean sound, boolean vibrate, boolean lights) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering a channel id that already exists creates no duplicate, so running this
            // on every post keeps a single channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Each flag adds its system default; sound and vibrate give DEFAULT_SOUND |
        // DEFAULT_VIBRATE. On Android 8 and later the channel's settings decide sound and
        // vibration instead.
        int defaults = (sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0) | (lights ? Notification.DEFAULT_LIGHTS : 0);
        Notification notification = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(defaults)
                .setAutoCancel(true)
                .build();
        manager.notify(notifyId, notification);
    }
}
