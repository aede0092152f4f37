package app.result;

import aa.m_2;
import aa.n_2;

import app.inject.AppCheckConfig;

import n9.y_2;

import z9.l_2;

/**
 * Stateless, so the one INSTANCE serves every dialog. Declining sets the same rate key that
 * dismissal sets.
 */
final class RateNegativeListener extends n_2 implements l_2 {

    public static final RateNegativeListener INSTANCE = new RateNegativeListener();

    RateNegativeListener() {
        super(1);
    }

    public final void onRateNegative(b3.c_2 it) {
        m_2.f(it, "it");
        PreferencesHolder.instance.putBoolean(AppCheckConfig.Companion.getRateKey(), true);
    }

    @Override
    public Object i(Object p1) {
        onRateNegative((b3.c_2)p1);
        return y_2.a;
    }
}
