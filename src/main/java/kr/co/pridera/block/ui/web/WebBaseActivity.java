/*
 * Base activity that lazily creates one ActivityComponentManager per instance and, once a context
 * is available, asks its generated component to inject into this activity as a WebListActivity. It
 * also routes default ViewModel creation through Hilt's activity factory, falling back on the
 * framework default.
 */
package kr.co.pridera.block.ui.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WebBaseActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * The listener is registered here so that it exists before onCreate makes the context
     * available.
     */
    WebBaseActivity() {
        super();
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Runs the injection only once, when the context becomes available.
    protected void inject() {
        // Setting the flag before injecting means any repeated callback returns without injecting
        // again.
        if (!injected) {
            injected = true;
            ((WebListInjector) generatedComponent()).inject(UnsafeCasts.<WebListActivity>unsafeCast(this));
        }
    }
}
