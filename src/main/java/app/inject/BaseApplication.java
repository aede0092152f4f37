/*
 * Application base that builds the app-wide dependency component on demand and injects the
 * application before the platform's own startup runs. The component manager asks the supplier for
 * a component, which DaggerAppComponent builds from a context module wrapping this application.
 * onCreate() calls inject() before super.onCreate(), and the injected flag keeps the inject step
 * to a single run however often inject() is called.
 */
package app.inject;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import kr.co.pridera.block.MainApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerAppComponent.builder()
                            .setAppModule(new ApplicationContextModule(BaseApplication.this))
                            .build();
                }
            });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Set to true before the inject call is made, so any repeated inject() returns at once.
     */
    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector)generatedComponent()).inject(UnsafeCasts.<MainApplication>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
