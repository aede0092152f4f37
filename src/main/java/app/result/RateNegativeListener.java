/*
 * One-argument function object that the rate dialog calls for its negative button. It stores true
 * under the rate key, so later showRatePrompt calls skip the prompt.
 */
package app.result;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.inject.AppCheckConfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class RateNegativeListener extends Lambda implements Function1 {

    /**
     * Holds no state, so RateAppHelper reuses this single instance for every dialog.
     */
    public static final RateNegativeListener INSTANCE = new RateNegativeListener();

    RateNegativeListener() {
        super(1);
    }

    public final void onRateNegative(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        PreferencesHolder.instance.putBoolean(AppCheckConfig.Companion.getRateKey(), true);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a MaterialDialog; any other type throws ClassCastException before
        // the flag is written.
        onRateNegative((MaterialDialog)p1);
        return Unit.INSTANCE;
    }
}
