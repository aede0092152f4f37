/*
 * One-method contract for injecting dependencies into a WebListActivity instance.
 */
package kr.co.pridera.block.ui.web;

public interface WebListInjector {
     void inject(WebListActivity webListActivity);
}
