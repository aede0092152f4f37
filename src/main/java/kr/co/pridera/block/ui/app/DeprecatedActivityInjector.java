/*
 * Entry point that AppListDeprecatedBaseActivity casts its generated component to when injecting
 * AppListActivity_Deprecated.
 */
package kr.co.pridera.block.ui.app;

public interface DeprecatedActivityInjector {
   void inject(AppListActivity_Deprecated activity);
}
