/*
 * Function object that ViewModelLazy calls for the factory that builds the view model. It asks the
 * activity each time instead of caching the factory.
 */
package kr.co.pridera.block.ui.app;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

// Supplies the activity's default view-model factory to the lazy view-model delegate.
public final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public ActivityViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Dispatches to the activity's own override, so for an AppListBaseActivity subclass this
        // returns the Hilt-wrapped factory, not the plain AppCompat one.
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
