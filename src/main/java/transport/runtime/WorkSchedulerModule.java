/*
 * Supplies the WorkScheduler for injection: a JobInfoScheduler built over the given context, event
 * store and scheduler config.
 */
package transport.runtime;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/** Provides the work scheduler that uploads persisted events: the system's JobScheduler. */
public final class WorkSchedulerModule {
    private WorkSchedulerModule() {
    }

    public static WorkScheduler provideWorkScheduler(Context context, EventStore eventStore, SchedulerConfig config, Clock clock) {
        // A new scheduler is built on every call; this method keeps no instance of its own.
        return new JobInfoScheduler(context, eventStore, config);
    }
}
