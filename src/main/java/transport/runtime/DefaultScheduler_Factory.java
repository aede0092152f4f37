/*
 * Dependency-injection factory that builds DefaultScheduler from five providers. create and the
 * constructor only store the providers. Each get call asks every provider for a value at that
 * moment and passes the values to newInstance, so whether two schedulers share collaborators
 * depends on how each provider is scoped. newInstance is the plain constructor call, for use
 * without providers.
 */
package transport.runtime;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DefaultScheduler_Factory implements Factory<DefaultScheduler> {
    /**
     * The providers stay unread until get, so creating the factory never creates any of the
     * dependencies.
     */
    private final Provider<Executor> providerExecutor;
    private final Provider<BackendRegistry> providerBackendRegistry;
    private final Provider<WorkScheduler> providerWorkScheduler;
    private final Provider<EventStore> providerEventStore;
    private final Provider<SynchronizationGuard> providerGuard;

    public DefaultScheduler_Factory(
            Provider<Executor> executor,
            Provider<BackendRegistry> backendRegistryProvider,
            Provider<WorkScheduler> workSchedulerProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<SynchronizationGuard> guardProvider) {
        providerExecutor = executor;
        providerBackendRegistry = backendRegistryProvider;
        providerWorkScheduler = workSchedulerProvider;
        providerEventStore = eventStoreProvider;
        providerGuard = guardProvider;
    }

    @Override
    public DefaultScheduler get() {
        return newInstance(
                providerExecutor.get(),
                providerBackendRegistry.get(),
                providerWorkScheduler.get(),
                providerEventStore.get(),
                providerGuard.get());
    }

    /**
     * Same as calling the constructor with the providers in the same order.
     */
    public static DefaultScheduler_Factory create(
            Provider<Executor> executor,
            Provider<BackendRegistry> backendRegistryProvider,
            Provider<WorkScheduler> workSchedulerProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<SynchronizationGuard> guardProvider) {
        return new DefaultScheduler_Factory(
                executor, backendRegistryProvider, workSchedulerProvider, eventStoreProvider, guardProvider);
    }

    /**
     * The caller supplies all five collaborators directly; they are passed on in the same order to
     * DefaultScheduler's constructor.
     */
    public static DefaultScheduler newInstance(
            Executor executor,
            BackendRegistry backendRegistry,
            WorkScheduler workScheduler,
            EventStore eventStore,
            SynchronizationGuard guard) {
        return new DefaultScheduler(executor, backendRegistry, workScheduler, eventStore, guard);
    }
}
