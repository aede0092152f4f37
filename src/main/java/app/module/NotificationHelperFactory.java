/*
 * Each call builds a new helper, and each construction registers the notification channel again on
 * Android O and newer.
 */
package app.module;

import android.content.Context;

import app.result.NotificationHelper;

public final class NotificationHelperFactory {
    private NotificationHelperFactory() {
    }

    public static NotificationHelper provide(Context context) {
        return new NotificationHelper(context);
    }
}
