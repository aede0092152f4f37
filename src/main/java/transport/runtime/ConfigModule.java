/*
 * Supplies the scheduler configuration for injection as SchedulerConfig.getDefault, built on the
 * caller's clock; the class holds only this static method.
 */
package transport.runtime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

/** Provides the default scheduler config, timed by the given clock. */
public final class ConfigModule {
    private ConfigModule() {
    }

    public static SchedulerConfig provideConfig(Clock clock) {
        return SchedulerConfig.getDefault(clock);
    }
}
