/*
 * Creates a WorkScheduler on demand for injection. The factory holds four providers and resolves
 * each one only inside get. It then hands the values to newInstance, which calls
 * WorkSchedulerModule.provideWorkScheduler and rejects a null result. The static create and
 * newInstance let a caller make the factory, or the scheduler itself, without going through get.
 */
package transport.runtime;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import javax.inject.Provider;

/**
 * Builds the WorkScheduler with WorkSchedulerModule.provideWorkScheduler from a context, event store, config
 * and clock provider.
 */
public final class WorkScheduler_Factory implements Factory<WorkScheduler> {
    /**
     * Providers rather than values are stored, so the context, store, config and clock are looked
     * up afresh on each get.
     */
    private final Provider<Context> contextProvider;
    private final Provider<EventStore> eventStoreProvider;
    private final Provider<SchedulerConfig> configProvider;
    private final Provider<Clock> clockProvider;

    public WorkScheduler_Factory(
            Provider<Context> context,
            Provider<EventStore> eventStore,
            Provider<SchedulerConfig> config,
            Provider<Clock> clock) {
        contextProvider = context;
        eventStoreProvider = eventStore;
        configProvider = config;
        clockProvider = clock;
    }

    @Override
    public WorkScheduler get() {
        // Providers are read in parameter order, and each call yields a new scheduler; when a
        // Config_Factory stands behind configProvider, a new config is built as well.
        return newInstance(
                contextProvider.get(),
                eventStoreProvider.get(),
                configProvider.get(),
                clockProvider.get());
    }

    /**
     * Same as the constructor; nothing is resolved yet.
     */
    public static WorkScheduler_Factory create(
            Provider<Context> contextProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<SchedulerConfig> configProvider,
            Provider<Clock> clockProvider) {
        return new WorkScheduler_Factory(contextProvider, eventStoreProvider, configProvider, clockProvider);
    }

    public static WorkScheduler newInstance(
            Context context,
            EventStore eventStore,
            SchedulerConfig config,
            Clock clock) {
        // As with the config factory, the result goes through Preconditions.checkNotNull with the non-@Nullable
        // message.
        return Preconditions.checkNotNull(
                WorkSchedulerModule.provideWorkScheduler(context, eventStore, config, clock),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
