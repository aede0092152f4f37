/*
 * getName yields AppListViewModel's fully qualified name; renaming or moving that class changes
 * the key.
 */
package app.viewmodel;

import kr.co.pridera.block.ui.viewmodel.AppListViewModel;

/** The key of AppListViewModel in the view-model map: its class name. */
public final class AppListViewModelKey {
    private AppListViewModelKey() {
    }

    public static String provide() {
        return AppListViewModel.class.getName();
    }
}
