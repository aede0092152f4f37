package app.result;

import aa.m_2;
import aa.n_2;

import android.app.Activity;

import n9.y_2;

import z9.l_2;

/**
 * Positive button: opens the store. The rate key is set by the dialog's dismiss listener, not
 * here.
 */
final class RatePositiveListener extends n_2 implements l_2 {
    final Activity activity;

    RatePositiveListener(Activity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onRatePositive(b3.c_2 it) {
        m_2.f(it, "it");
        StoreLauncher.instance.launch(this.activity);
    }

    @Override
    public Object i(Object p1) {
        // An argument of any other type throws ClassCastException.
        onRatePositive((b3.c_2)p1);
        return y_2.a;
    }
}
