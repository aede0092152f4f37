/*
 * One-method contract for injecting dependencies into a ReportActivity instance.
 */
package kr.co.pridera.block.ui.report;

public interface ReportInjector {
    void inject(ReportActivity reportActivity);
}
