/*
 * Construction registers a listener that injects once the context is ready, so subclass fields are
 * filled inside super.onCreate. The component behind injection is created on first request and
 * reused after that.
 */
package kr.co.pridera.block.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds the activity component lazily and injects SplashActivity once a context is available,
 * as the other screens' bases do.
 */
public abstract class SplashBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile and paired with a lock for double-checked creation, so concurrent first calls build
     * only one manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    protected SplashBaseActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    /**
     * Wraps the default factory in Hilt's, so view models get their injected dependencies.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    protected void inject() {
        // The listener can fire on each onCreate, and this flag limits injection to once. The cast
        // presumes this object is a SplashActivity.
        if (!injected) {
            injected = true;
            ((SplashActivityInjector) generatedComponent()).injectSplashActivity(UnsafeCasts.<SplashActivity>unsafeCast(this));
        }
    }
}
