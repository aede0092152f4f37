package transport.runtime;

import a5.m_2;

import g5.x_2;

import i5.b_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import z4.p_2;
import z4.u_2;

public class DefaultScheduler implements Scheduler {

    private final Executor executor;
    private final a5.e_2 uploader;
    private final x_2 store;
    private final h5.d_2 synchronizer;
    private final b_2 workScheduler;

    /**
     * Log records go under u_2's class name, not this class's, so filters and log levels must be
     * set for that name.
     */
    private static final Logger logger = Logger.getLogger(u_2.class.getName());

    public DefaultScheduler(Executor executor, a5.e_2 uploader, x_2 store, h5.d_2 synchronizer, b_2 workScheduler) {
        this.executor = executor;
        this.uploader = uploader;
        this.store = store;
        this.synchronizer = synchronizer;
        this.workScheduler = workScheduler;
    }

    @Override
    public void schedule(final p_2 transportContext, final z4.i_2 event, final x4.h_2 transportLogger) {
        // Lookup and decoration run on the executor, so schedule returns at once and the outcome
        // reaches the caller only through transportLogger.
        this.executor.execute(() -> {
            try {
                m_2 transportBackend = uploader.a(transportContext.b());

                // An unregistered backend name is not thrown; it goes to the callback as an
                // IllegalArgumentException naming the backend.
                if (transportBackend == null) {

                    String message =
                            String.format("Transport backend '%s' is not registered", transportContext.b());
                    logger.warning(message);
                    transportLogger.a(new IllegalArgumentException(message));
                } else {
                    z4.i_2 decoratedEvent = transportBackend.a(event);
                    workScheduler.a(() -> persistAndUpload(transportContext, decoratedEvent));
                    // Success is reported once the work is queued, before persistAndUpload has
                    // run.
                    transportLogger.a(null);
                }
            } catch (Exception e) {
                logger.warning("Error scheduling event " + e.getMessage());
                transportLogger.a(e);
            }
        });
    }

    private Object persistAndUpload(p_2 transportContext, z4.i_2 event) {
        synchronizer.g(transportContext, event);
        store.a(transportContext, 1);
        return null;
    }
}
