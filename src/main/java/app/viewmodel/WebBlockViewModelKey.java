/*
 * Returns WebBlockViewModel's fully qualified name, so any rename or package move changes this
 * key.
 */
package app.viewmodel;

import kr.co.pridera.block.ui.viewmodel.WebBlockViewModel;

/** The key of WebBlockViewModel in the view-model map: its class name. */
public final class WebBlockViewModelKey {
    private WebBlockViewModelKey() {
    }

    public static String provide() {
        return WebBlockViewModel.class.getName();
    }
}
