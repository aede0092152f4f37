/*
 * Kotlin zero-argument function object that ViewModelLazy calls to get the CreationExtras for a
 * new view model. It holds only the two references passed to its constructor, and each invoke
 * reads them again rather than caching a result.
 */
package kr.co.pridera.block.ui.app;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

// Uses the given extras provider when it yields a value, else the activity's default creation extras.
public final class ActivityCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * May be null; AppListActivity passes null, so for that screen invoke always falls through to
     * the activity's defaults.
     */
    final Function0 provider;
    final ComponentActivity activity;

    public ActivityCreationExtrasProvider(Function0 provider, ComponentActivity activity) {
        super(0);
        this.provider = provider;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras provided;
        CreationExtras result;
        if (this.provider != null && (provided = (CreationExtras)this.provider.invoke()) != null) {
            result = provided;
        } else {
            result = activity.getDefaultViewModelCreationExtras();
            // Fails fast with an exception naming the expression if the activity hands back null
            // extras.
            Intrinsics.checkNotNullExpressionValue(result, "this.defaultViewModelCreationExtras");
        }

        return result;
    }
}
