/*
 * Puts the injected AdRequest straight into AppListActivity's public field, where getAdRequest
 * later reads it.
 */
package kr.co.pridera.block.ui.app;

import com.google.android.gms.ads.AdRequest;

public final class AppListAdRequestInjector {
   public static void injectAdRequest(AppListActivity activity, AdRequest adRequest) {
      activity.adRequest = adRequest;
   }
}
