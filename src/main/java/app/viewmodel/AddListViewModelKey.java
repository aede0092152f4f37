/*
 * getName gives the binary class name, so moving or renaming AddListViewModel changes this key
 * too.
 */
package app.viewmodel;

import kr.co.pridera.block.ui.viewmodel.AddListViewModel;

/** The key of AddListViewModel in the view-model map: its class name. */
public final class AddListViewModelKey {
    private AddListViewModelKey() {
    }

    public static String provide() {
        return AddListViewModel.class.getName();
    }
}
