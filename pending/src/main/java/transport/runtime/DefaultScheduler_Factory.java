package transport.runtime;

import b5.b_2;

import g5.x_2;

import java.util.concurrent.Executor;

import m9.a_2;

/**
 * One provider per DefaultScheduler dependency; nothing is resolved or cached until get().
 */
public final class DefaultScheduler_Factory implements b_2<DefaultScheduler> {
    private final a_2<Executor> providerExecutor;
    private final a_2<a5.e_2> providerUploader;
    private final a_2<x_2> providerStore;
    private final a_2<h5.d_2> providerSynchronizer;
    private final a_2<i5.b_2> providerWorkScheduler;

    public DefaultScheduler_Factory(
            a_2<Executor> executor,
            a_2<a5.e_2> uploaderProvider,
            a_2<x_2> storeProvider,
            a_2<h5.d_2> synchronizerProvider,
            a_2<i5.b_2> workSchedulerProvider) {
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
            a_2<Executor> executor,
            a_2<a5.e_2> uploaderProvider,
            a_2<x_2> storeProvider,
            a_2<h5.d_2> synchronizerProvider,
            a_2<i5.b_2> workSchedulerProvider) {
        return new DefaultScheduler_Factory(
                executor, uploaderProvider, storeProvider, synchronizerProvider, workSchedulerProvider);
    }

    /**
     * Direct construction for callers that already hold the dependencies, skipping the providers.
     */
    public static DefaultScheduler newInstance(
            Executor executor,
            a5.e_2 uploader,
            x_2 store,
            h5.d_2 synchronizer,
            i5.b_2 workScheduler) {
        return new DefaultScheduler(executor, uploader, store, synchronizer, workScheduler);
    }
}
