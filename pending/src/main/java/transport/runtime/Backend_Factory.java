package transport.runtime;

import android.content.Context;

import b5.b_2;

import g5.x_2;

import m9.a_2;

/**
 * Builds the x_2 store with BackendModule.provideBackend from a context, synchronizer, config and
 * clock provider.
 */
public final class Backend_Factory implements b_2<x_2> {
    private final a_2<Context> contextProvider;
    private final a_2<h5.d_2> synchronizerProvider;
    private final a_2<g5.f_2> configProvider;
    private final a_2<j5.a_2> clockProvider;

    public Backend_Factory(
            a_2<Context> context,
            a_2<h5.d_2> synchronizer,
            a_2<g5.f_2> config,
            a_2<j5.a_2> clock) {
        contextProvider = context;
        synchronizerProvider = synchronizer;
        configProvider = config;
        clockProvider = clock;
    }

    @Override
    public x_2 get() {
        return newInstance(
                contextProvider.get(),
                synchronizerProvider.get(),
                configProvider.get(),
                clockProvider.get());
    }

    public static Backend_Factory create(
            a_2<Context> contextProvider,
            a_2<h5.d_2> synchronizerProvider,
            a_2<g5.f_2> configProvider,
            a_2<j5.a_2> clockProvider) {
        return new Backend_Factory(contextProvider, synchronizerProvider, configProvider, clockProvider);
    }

    public static x_2 newInstance(
            Context context,
            h5.d_2 synchronizer,
            g5.f_2 config,
            j5.a_2 clock) {
        // As with the config factory, the result goes through b5.d_2.c with the non-@Nullable
        // message.
        return b5.d_2.c(
                BackendModule.provideBackend(context, synchronizer, config, clock),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
