/*
 * Base of AppListActivity that hooks Hilt field injection into the activity's lifecycle. The
 * constructor registers a listener so that injection happens when the context becomes available.
 * Injection obtains the generated component through a lazily built ActivityComponentManager, casts
 * it to AppListActivityInjector and injects this instance. The default view-model factory is also
 * wrapped so view models can be supplied through Hilt.
 */
package kr.co.pridera.block.ui.app;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AppListBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

   /**
    * Volatile so the double-checked creation in getComponentManager publishes a fully built
    * manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Set before injecting, so repeat calls to injectActivity do nothing.
    */
   private boolean injected = false;

   AppListBaseActivity() {
      // Registered in the constructor so the listener is in place before the context, and so the
      // injection, becomes available.
      this.registerInjectionListener();
   }

   // Injects the activity as soon as its context becomes available.
   private void registerInjectionListener() {
      OnContextAvailableListener listener = new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            AppListBaseActivity.this.injectActivity();
         }
      };
      this.addOnContextAvailableListener(listener);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The AppCompat default factory is passed to Hilt's wrapper as its fallback.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ActivityComponentManager getComponentManager() {
      // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
      // second read under the lock keeps two threads from each creating one.
      if(this.componentManager == null) {
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void injectActivity() {
      if(!this.injected) {
         // The unchecked cast assumes the runtime object is an AppListActivity, the only type the
         // injector accepts.
         this.injected = true;
         ((AppListActivityInjector)this.generatedComponent()).inject(UnsafeCasts.<AppListActivity>unsafeCast(this));
      }

   }
}
