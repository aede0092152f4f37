/*
 * Injection factory for SchedulerConfig: get reads a Clock from its provider and builds the config
 * through ConfigModule.provideConfig, rejecting a null result.
 */
package transport.runtime;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public final class Config_Factory implements Factory<SchedulerConfig> {
    private final Provider<Clock> clockProvider;

    public Config_Factory(Provider<Clock> clockProvider) {
        this.clockProvider = clockProvider;
    }

    public static SchedulerConfig provideConfig(Clock clock) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so callers never receive a null config.
        return Preconditions.checkNotNull(ConfigModule.provideConfig(clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Config_Factory create(Provider<Clock> clockProvider) {
        // Only stores the provider; no clock is read until get is called.
        return new Config_Factory(clockProvider);
    }

    @Override
    public SchedulerConfig get() {
        // The config is rebuilt through ConfigModule.provideConfig on each call; this factory
        // caches nothing.
        return provideConfig(clockProvider.get());
    }
}
