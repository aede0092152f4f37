/*
 * Function object that ViewModelLazy calls for the factory used to build the view model, fetched
 * from the activity on each call.
 */
package kr.co.pridera.block.ui.app;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

// Supplies the activity's default view-model factory to the lazy view-model delegate.
public final class DeprecatedActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public DeprecatedActivityViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Dispatches to the activity's override, so for an AppListDeprecatedBaseActivity subclass
        // this is the Hilt-wrapped factory.
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
