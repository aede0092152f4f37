/*
 * The key follows ReportViewModel's binary class name, so renaming or moving the class changes it.
 */
package app.viewmodel;

import kr.co.pridera.block.ui.viewmodel.ReportViewModel;

/** The key of ReportViewModel in the view-model map: its class name. */
public final class ReportViewModelKey {
    private ReportViewModelKey() {
    }

    public static String provide() {
        return ReportViewModel.class.getName();
    }
}
