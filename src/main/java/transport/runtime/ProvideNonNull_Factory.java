package transport.runtime;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideNonNull_Factory implements Factory<SchedulerConfig> {
    private final Provider<Clock> provider;

    public ProvideNonNull_Factory(Provider<Clock> provider) {
        this.provider = provider;
    }

    public static SchedulerConfig provideNonNull(Clock provider) {
        return Preconditions.checkNotNull(ConfigModule.provideConfig(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideNonNull_Factory create(Provider<Clock> provider) {
        return new ProvideNonNull_Factory(provider);
    }

    @Override
    public SchedulerConfig get() {
        // The config is rebuilt through ConfigModule.provideConfig on each call; this factory
        // caches nothing.
        return provideNonNull(provider.get());
    }
}
