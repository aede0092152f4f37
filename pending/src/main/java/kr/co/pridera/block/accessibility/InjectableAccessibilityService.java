package kr.co.pridera.block.accessibility;

import android.accessibilityservice.AccessibilityService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.f_2;

import k9.d_2;

public abstract class InjectableAccessibilityService extends AccessibilityService implements k9.b_2 {

    /**
     * volatile together with the lock gives double-checked lazy creation, so only one component
     * manager is ever created across threads.
     */
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    InjectableAccessibilityService() {
        super();
    }

    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * The injected flag makes repeated calls inject only once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ServiceInjector) e()).inject((WebMonitorAccessibilityService) d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set during the base
        // class startup.
        inject();
        super.onCreate();
    }
}
