package h9;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/** Forwards the code's minified name for Hilt's InternalFactoryFactory factory to the real class. */
public final class b_2 {
    private b_2() {
    }

    public static DefaultViewModelFactories.InternalFactoryFactory a(Set<String> keySet, ViewModelComponentBuilder builder) {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, builder);
    }
}
