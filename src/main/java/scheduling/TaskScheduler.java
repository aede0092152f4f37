/*
 * Abstract scheduler whose workers run actions after a delay. Worker builds fixed-rate repetition
 * from repeated one-shot schedule calls. Each run computes the next deadline from the start time
 * plus count times period, so late runs do not add up to drift. A SerialCancellable holds the
 * pending task, so cancelling the returned handle stops the chain before the next run.
 */
package scheduling;

import java.util.concurrent.TimeUnit;

import action.Action;
import cancellation.SerialCancellable;

public abstract class TaskScheduler {
    public abstract Worker createWorker();
    public long now(){return System.currentTimeMillis();}
    public static abstract class Worker implements Cancellable {
        public long nowMillis() {return System.currentTimeMillis();}
        public abstract Cancellable schedule(Action action, long delay, TimeUnit unit);
        public Cancellable scheduleAtFixedRate(final Action action, long initialDelay, long period, TimeUnit unit){
            final long periodNanos = unit.toNanos(period);
            // Absolute start time in nanoseconds. Example: now = 1,000 ms and initialDelay = 200
            // ms gives a start of 1,200,000,000 ns.
            final long startNanos = TimeUnit.MILLISECONDS.toNanos(nowMillis()) + unit.toNanos(initialDelay);

            final SerialCancellable cancellable = new SerialCancellable();

            Action recurring = new Action() {
                // Number of runs finished so far. Each run's deadline uses start + count * period.
                long count= 0;
                @Override
                public void call() {
                    // The chain stops here once cancelled: the action is skipped and nothing more
                    // is scheduled.
                    if(!cancellable.isCancelled()) {
                        action.call();
                        // Next run is computed from the start time so that late runs do not shift the schedule
                        long nextTick = startNanos + (++count) * periodNanos;
                        // Example: period 100 ms, first run at 0, third run ends at 250 ms,
                        // nextTick = 300 ms, so the delay is 50 ms. A run that ends after its
                        // deadline gives a negative delay, which is passed on as is.
                        cancellable.set(Worker.this.schedule(this, nextTick - TimeUnit.MILLISECONDS.toNanos(Worker.this.nowMillis()), TimeUnit.NANOSECONDS));
                    }
                }
            };
            // first is stored in cancellable before schedule runs. The returned task then goes
            // into first, not cancellable, so a next task installed by an early run stays where it
            // is.
            SerialCancellable first = new SerialCancellable();
            cancellable.set(first);
            first.set(schedule(recurring, initialDelay, unit));
            return cancellable;
        }
    }
}
