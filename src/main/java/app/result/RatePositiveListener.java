/*
 * Function object for the rate dialog's positive button. It opens the store through StoreLauncher
 * for the activity captured when the dialog was built.
 */
package app.result;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class RatePositiveListener extends Lambda implements Function1 {
    final Activity activity;

    /**
     * RateAppHelper creates a new listener for each prompt, so each one holds the activity that
     * showed that dialog.
     */
    RatePositiveListener(Activity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onRatePositive(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        StoreLauncher.instance.launch(this.activity);
    }

    @Override
    public Object invoke(Object p1) {
        // Returns Unit because Function1 must produce a result even for an action.
        onRatePositive((MaterialDialog)p1);
        return Unit.INSTANCE;
    }
}
