/*
 * Writes the injected AdRequest directly into AppListActivity_Deprecated's public field, which
 * getAdRequest then returns.
 */
package kr.co.pridera.block.ui.app;

import com.google.android.gms.ads.AdRequest;

public final class DeprecatedAdRequestInjector {
   public static void injectAdRequest(AppListActivity_Deprecated activity, AdRequest adRequest) {
      activity.adRequest = adRequest;
   }
}
