package transport.runtime;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * One provider per DefaultScheduler dependency; nothing is resolved or cached until get().
 */
public final class DefaultScheduler_Factory implements Factory<DefaultScheduler> {
    private final Provider<Executor> providerExecutor;
    private final Provider<BackendRegistry> providerUploader;
    private final Provider<WorkScheduler> providerStore;
    private final Provider<EventStore> providerSynchronizer;
    private final Provider<SynchronizationGuard> providerWorkScheduler;

    public DefaultScheduler_Factory(
            Provider<Executor> executor,
            Provider<BackendRegistry> uploaderProvider,
            Provider<WorkScheduler> storeProvider,
            Provider<EventStore> synchronizerProvider,
            Provider<SynchronizationGuard> workSchedulerProvider) {
        providerExecutor = executor;
        providerUploader = uploaderProvider;
        providerStore = storeProvider;
        providerSynchronizer = synchronizerProvider;
        providerWorkScheduler = workSchedulerProvider;
    }

    @Override
    public DefaultScheduler get() {
        return newInstance(
                providerExecutor.get(),
                providerUploader.get(),
                providerStore.get(),
                providerSynchronizer.get(),
                providerWorkScheduler.get());
    }

    public static DefaultScheduler_Factory create(
            Provider<Executor> executor,
            Provider<BackendRegistry> uploaderProvider,
            Provider<WorkScheduler> storeProvider,
            Provider<EventStore> synchronizerProvider,
            Provider<SynchronizationGuard> workSchedulerProvider) {
        return new DefaultScheduler_Factory(
                executor, uploaderProvider, storeProvider, synchronizerProvider, workSchedulerProvider);
    }

    /**
     * Direct construction for callers that already hold the dependencies, skipping the providers.
     */
    public static DefaultScheduler newInstance(
            Executor executor,
            BackendRegistry uploader,
            WorkScheduler store,
            EventStore synchronizer,
            SynchronizationGuard workScheduler) {
        return new DefaultScheduler(executor, uploader, store, synchronizer, workScheduler);
    }
}
