/*
 * Shows a prompt asking the user to rate the app once it has been installed for over a day. The
 * prompt is skipped when the flag stored under AppCheckConfig's rate key is already true. The
 * negative button and every dismissal set that flag, so later calls skip the prompt, while the
 * positive button hands off to StoreLauncher.
 */
package app.result;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;

import app.inject.AppCheckConfig;

import kr.co.pridera.block.R;

import logging.Logger;

public final class RateAppHelper {
    public static final RateAppHelper instance = new RateAppHelper();

    private RateAppHelper() {
    }

    /**
     * Runs however the dialog is closed, so a back press or an outside touch also marks the prompt
     * as handled.
     */
    private static final void onRateDismissed(DialogInterface it) {
        PreferencesHolder.instance.putBoolean(AppCheckConfig.Companion.getRateKey(), true);
    }

    public final void showRatePrompt(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // firstInstallTime counts milliseconds since the epoch, as System.currentTimeMillis
            // does, so timeDiff is the install age in milliseconds.
            long installTime = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
            long timeDiff = System.currentTimeMillis() - installTime;
            boolean rated = PreferencesHolder.instance.getBoolean(AppCheckConfig.Companion.getRateKey(), false);

            // Ask only once, and only after the app has been installed for more than a day.
            if (timeDiff > 24L * 60 * 60 * 1000 && !rated) {
                MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
                dialog.message(R.string.dialog_rate_content, null, null);
                dialog.positiveButton(R.string.dialog_rate_positive, null, new RatePositiveListener(activity));
                dialog.negativeButton(R.string.dialog_rate_negative, null, RateNegativeListener.INSTANCE);
                dialog.setOnDismissListener(d -> onRateDismissed(d));
                dialog.show();
            }
        }
        catch (Exception e) {
            // NameNotFoundException from getPackageInfo and any error while building the dialog
            // end up here and are only logged, so no prompt appears.
            Logger.logError(Logger.Companion.tagOf(this), e);
        }
    }
}
