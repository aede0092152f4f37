/*
 * Hilt base for ReportActivity: it lazily creates the activity's component manager, hands out the
 * generated component, and injects the activity once its context becomes available. That injection
 * fills ReportActivity's @Inject fields, such as adRequest, before onCreate's body runs. inject
 * casts the component to ReportActivityInjector and this object to ReportActivity, matching the
 * one subclass it serves.
 */
package kr.co.pridera.block.ui.report;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltReportBaseActivity
extends AppCompatActivity
implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject so the component's inject method runs at most once.
     */
    private boolean injected = false;

    HiltReportBaseActivity() {
        this.setupInjection();
    }

    // Injection runs once the context becomes available
    private void setupInjection() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltReportBaseActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ReportActivity's view model lazy asks for this factory through ViewModelFactoryProvider,
        // so ReportViewModel is created by Hilt's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ReportActivityInjector) this.generatedComponent()).inject(UnsafeCasts.<ReportActivity>unsafeCast(this));
        }
    }
}
