package i9;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/** Forwards the code's minified name for Hilt's ApplicationContextModule_ProvideContextFactory to the real class. */
public final class b_2 {
    private b_2() {
    }

    public static Context a(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }
}
