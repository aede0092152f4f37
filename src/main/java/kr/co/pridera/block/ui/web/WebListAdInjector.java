/*
 * Assigns an AdRequest to a WebListActivity's adRequest field from outside that class.
 */
package kr.co.pridera.block.ui.web;

import com.google.android.gms.ads.AdRequest;

public final class WebListAdInjector {
    public static void injectAdRequest(WebListActivity instance, AdRequest ad) {
        instance.adRequest = ad;
    }
}
