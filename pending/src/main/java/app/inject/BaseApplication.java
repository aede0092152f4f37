package app.inject;

import android.app.Application;

import kr.co.pridera.block.MainApplication;

public abstract class BaseApplication extends Application implements k9.b_2 {
    private final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
            new dagger.hilt.android.internal.managers.e_2() {
                @Override
                public Object get() {
                    // Each call builds a new component tree from a module that wraps this
                    // application.
                    return DaggerAppComponent.builder()
                            .setAppModule(new i9.a_2(BaseApplication.this))
                            .build();
                }
            });

    public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    private boolean injected = false;

    /**
     * The flag makes repeat calls inject only once. The cast holds because the built
     * SingletonComponent implements ApplicationInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector)e()).inject(((MainApplication) k9.d_2.a(this)));
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
