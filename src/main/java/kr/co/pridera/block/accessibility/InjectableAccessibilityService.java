/*
 * Base accessibility service that builds its injection component lazily and injects into itself
 * once, in onCreate. getComponentManager creates the ServiceComponentManager with double-checked
 * locking on a private lock. inject casts the generated component to ServiceInjector and passes
 * this as a WebMonitorAccessibilityService, so a subclass must be that type for the cast to hold.
 */
package kr.co.pridera.block.accessibility;

import dagger.hilt.internal.GeneratedComponentManager;

import android.accessibilityservice.AccessibilityService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableAccessibilityService extends AccessibilityService implements GeneratedComponentManager<Object> {

    /**
     * volatile so the unlocked first null check sees a fully built manager created by another
     * thread.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards against a second injection if inject is called again.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    InjectableAccessibilityService() {
        super();
    }

    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).inject(UnsafeCasts.<WebMonitorAccessibilityService>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are set before any later
        // service callback uses them.
        inject();
        super.onCreate();
    }
}
