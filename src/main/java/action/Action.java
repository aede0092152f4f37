/*
 * A single callback with no arguments and no result, run only for its effects.
 */
package action;

/** A piece of work a TaskScheduler runs. */
public interface Action {
    void call();
}
