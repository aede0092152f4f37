/*
 * The monitor guards only the choice of what to cancel; every cancel call on a held item runs
 * after the lock is released, so that item's own code never runs under this object's lock.
 */
package cancellation;

import scheduling.Cancellable;

/**
 * Holds one Cancellable at a time; setting another replaces it. Once cancelled, it cancels the one
 * it holds and every one set afterwards.
 */
public final class SerialCancellable implements Cancellable {
    private Cancellable current;
    private boolean cancelled;

    public void set(Cancellable next) {
        Cancellable toCancel = null;
        synchronized (this) {
            if (cancelled) {
                toCancel = next;
            } else {
                // The item being replaced is dropped without being cancelled.
                current = next;
            }
        }
        if (toCancel != null) {
            toCancel.cancel();
        }
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        Cancellable toCancel;
        synchronized (this) {
            // A repeated cancel returns here, so this object cancels each held item at most once.
            if (cancelled) {
                return;
            }
            cancelled = true;
            toCancel = current;
            current = null;
        }
        if (toCancel != null) {
            toCancel.cancel();
        }
    }
}
