/*
 * Accepts events for the data transport runtime and hands each one, off the caller's thread, to
 * the backend named in its transport context. On the executor, the code looks up that backend and
 * lets it decorate the event. Then, inside the synchronization guard, it persists the event to the
 * event store and asks the work scheduler to schedule an upload for that context. The callback
 * receives null on success, or the exception that stopped the event.
 */
package transport.runtime;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.scheduling.Scheduler;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

public class DefaultScheduler implements Scheduler {

    /**
     * All five collaborators come from the constructor and are never replaced;
     * DefaultScheduler_Factory supplies them from providers.
     */
    private final Executor executor;
    private final BackendRegistry backendRegistry;
    private final WorkScheduler workScheduler;
    private final EventStore eventStore;
    private final SynchronizationGuard guard;

    /**
     * Log records go under TransportRuntime's class name, not this class's, so filters and log levels must be
     * set for that name.
     */
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public void schedule(final TransportContext transportContext, final EventInternal event, final TransportScheduleCallback callback) {
        // Lookup and decoration run on the executor, so schedule returns at once and the outcome
        // reaches the caller only through callback.
        this.executor.execute(() -> {
            try {
                TransportBackend transportBackend = backendRegistry.get(transportContext.getBackendName());

                // An unknown backend name reaches the callback as an IllegalArgumentException, and
                // the event is neither decorated nor stored.
                if (transportBackend == null) {

                    String message =
                            String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                    logger.warning(message);
                    callback.onSchedule(new IllegalArgumentException(message));
                } else {
                    // Decoration runs before the critical section, so only the store write and the
                    // upload scheduling hold the guard.
                    EventInternal decoratedEvent = transportBackend.decorate(event);
                    // If persisting or scheduling throws, onSchedule(null) is not reached, and the
                    // catch below reports that exception instead.
                    guard.runCriticalSection(() -> persistAndUpload(transportContext, decoratedEvent));
                    callback.onSchedule(null);
                }
            } catch (Exception e) {
                // Lookup, decoration and guarded-section failures are all logged by message only;
                // the full exception goes to the callback.
                logger.warning("Error scheduling event " + e.getMessage());
                callback.onSchedule(e);
            }
        });
    }

    /**
     * The event is written before the upload is scheduled, so it is already in the store when
     * scheduling happens. Returns null because the guard's critical section must yield a value,
     * and that value is not used.
     */
    private Object persistAndUpload(TransportContext transportContext, EventInternal event) {
        eventStore.persist(transportContext, event);
        workScheduler.schedule(transportContext, 1);
        return null;
    }
}
