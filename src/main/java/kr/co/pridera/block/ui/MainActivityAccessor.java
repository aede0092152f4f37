/*
 * Sets MainActivity's public adRequest field from outside the class; nothing else is touched.
 */
package kr.co.pridera.block.ui;

import com.google.android.gms.ads.AdRequest;

public final class MainActivityAccessor {
    private MainActivityAccessor() {
    }

    public static void setAdRequest(MainActivity activity, AdRequest adRequest) {
        activity.adRequest = adRequest;
    }
}
