package kr.co.pridera.block.ui.report;

import aa.n_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Hands the activity's ViewModelStore to ViewModelLazy, so the view model lives and dies with that
 * store.
 */
public final class ViewModelStoreProvider
extends n_2<ViewModelStore>
implements z9.a_2<ViewModelStore> {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore c() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
