/*
 * Entry point that AppListBaseActivity casts its generated component to when injecting
 * AppListActivity.
 */
package kr.co.pridera.block.ui.app;

public interface AppListActivityInjector {
   void inject(AppListActivity activity);
}
