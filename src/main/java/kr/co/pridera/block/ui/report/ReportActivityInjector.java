/*
 * Hilt's generated component implements this so that HiltReportBaseActivity can inject
 * ReportActivity.
 */
package kr.co.pridera.block.ui.report;

public interface ReportActivityInjector {
    void inject(ReportActivity activity);
}
