/*
 * Sets SplashActivity's adRequest field from outside that class; nothing else on the activity
 * changes.
 */
package kr.co.pridera.block.ui;

import com.google.android.gms.ads.AdRequest;

public final class SplashActivityAccessor {
    private SplashActivityAccessor() {
    }

    public static void setAdRequest(SplashActivity activity, AdRequest adRequest) {
        activity.adRequest = adRequest;
    }
}
