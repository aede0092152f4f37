/*
 * Builds every notification from one base of small icon, app-name title and the block channel.
 * createNotification only returns its notification for the caller to post, while showNotification
 * posts at once under a fixed id, so each new block notice replaces the one before it.
 */
package app.result;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import java.util.UUID;

import kr.co.pridera.block.R;

/**
 * The app's notifications: the blocking worker's ongoing foreground notification, and one for
 * each block.
 */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "block";
    /** The worker's foreground notification uses id 10; block notices use the next one. */
    public static final int BLOCKED_NOTIFICATION_ID = 11;

    /**
     * Holds the application context, so a helper kept for a long time does not hold on to an
     * activity that was passed in.
     */
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
        // Channels exist only from Android O; before that the channel id in the builder is not
        // used. Registering an id that already exists adds no second channel, so building more
        // helpers does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    this.context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            this.context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /** The ongoing notification of the blocking work, with an action that stops that work. */
    public Notification createNotification(UUID workId) {
        // Icon 0 gives the stop action no icon; tapping it fires WorkManager's cancel intent for
        // workId, which ends the work this notification belongs to.
        return builder()
                .setContentText(context.getString(R.string.notification_running))
                .setOngoing(true)
                .addAction(0, context.getString(R.string.notification_stop),
                        WorkManager.getInstance(context).createCancelPendingIntent(workId))
                .build();
    }

    public void showNotification(String text) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // With notifications turned off, the block notice is dropped instead of being posted.
        if (manager.areNotificationsEnabled()) {
            manager.notify(BLOCKED_NOTIFICATION_ID, builder().setContentText(text).setAutoCancel(true).build());
        }
    }

    private NotificationCompat.Builder builder() {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_web)
                .setContentTitle(context.getString(R.string.app_name));
    }
}
