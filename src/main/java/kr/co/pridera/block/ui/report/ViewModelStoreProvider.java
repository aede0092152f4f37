/*
 * Hands ViewModelLazy the activity's ViewModelStore, so the view model is kept in that store and
 * reused from it across configuration changes of the activity.
 */
package kr.co.pridera.block.ui.report;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider
extends Lambda<ViewModelStore>
implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
