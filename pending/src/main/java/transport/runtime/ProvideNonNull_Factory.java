package transport.runtime;

import b5.b_2;

import m9.a_2;

public final class ProvideNonNull_Factory implements b_2<g5.f_2> {
    private final a_2<j5.a_2> provider;

    public ProvideNonNull_Factory(a_2<j5.a_2> provider) {
        this.provider = provider;
    }

    public static g5.f_2 provideNonNull(j5.a_2 provider) {
        return b5.d_2.c(ConfigModule.provideConfig(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideNonNull_Factory create(a_2<j5.a_2> provider) {
        return new ProvideNonNull_Factory(provider);
    }

    @Override
    public g5.f_2 get() {
        // The config is rebuilt through ConfigModule.provideConfig on each call; this factory
        // caches nothing.
        return provideNonNull(provider.get());
    }
}
