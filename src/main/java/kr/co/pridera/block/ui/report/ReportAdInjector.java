/*
 * Assigns an AdRequest to a ReportActivity's adRequest field from outside that class.
 */
package kr.co.pridera.block.ui.report;

import com.google.android.gms.ads.AdRequest;

public final class ReportAdInjector {
    public static void injectAdRequest(ReportActivity instance, AdRequest ad) {
        instance.adRequest = ad;
    }
}
