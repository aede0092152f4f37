/*
 * The key is AppBlockViewModel's binary class name, so a rename or package move changes it.
 */
package app.viewmodel;

import kr.co.pridera.block.ui.viewmodel.AppBlockViewModel;

/** The key of AppBlockViewModel in the view-model map: its class name. */
public final class AppBlockViewModelKey {
    private AppBlockViewModelKey() {
    }

    public static String provide() {
        return AppBlockViewModel.class.getName();
    }
}
