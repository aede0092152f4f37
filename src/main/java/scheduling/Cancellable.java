/*
 * Handle for stopping a scheduled task and asking whether it was stopped.
 */
package scheduling;

public interface Cancellable {
    boolean isCancelled();
    void cancel();
}
