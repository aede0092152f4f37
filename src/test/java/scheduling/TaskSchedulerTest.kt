/*
 * ManualScheduler gives TaskScheduler a worker whose clock changes only through advanceTo, and the
 * test checks scheduleAtFixedRate's run times and its cancellation against that clock.
 */
package scheduling

import action.Action
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.PriorityQueue
import java.util.concurrent.TimeUnit

/** A scheduler on a clock the test moves by hand. */
class ManualScheduler : TaskScheduler() {
    var nowMillis = 0L
    private val due = PriorityQueue<Pair<Long, () -> Unit>>(compareBy { it.first })

    fun advanceTo(millis: Long) {
        // Entries run in due order, and the clock is set to each entry's time first, so a run that
        // queues another at or before millis also runs in this call: from start 10 with period
        // 100, advancing to 350 runs 10, 110, 210 and 310 and leaves 410 queued.
        while (due.isNotEmpty() && due.peek().first <= millis) {
            val (at, run) = due.poll()
            nowMillis = at
            run()
        }
        nowMillis = millis
    }

    override fun createWorker() = object : Worker() {
        override fun nowMillis() = this@ManualScheduler.nowMillis
        override fun isCancelled() = false
        override fun cancel() {}
        override fun schedule(action: Action, delay: Long, unit: TimeUnit): Cancellable {
            var cancelled = false
            // Cancelling only sets a flag, which is checked when the entry comes due, so a
            // cancelled entry stays queued and is skipped.
            due += nowMillis + unit.toMillis(delay) to { if (!cancelled) action.call() }
            return object : Cancellable {
                override fun isCancelled() = cancelled
                override fun cancel() { cancelled = true }
            }
        }
    }
}

class TaskSchedulerTest {
    @Test
    fun fixedRateRunsAtStartPlusWholePeriodsUntilOneCancel() {
        val scheduler = ManualScheduler()
        val runs = mutableListOf<Long>()
        val task = scheduler.createWorker().scheduleAtFixedRate({ runs += scheduler.nowMillis }, 10, 100, TimeUnit.MILLISECONDS)
        scheduler.advanceTo(350)
        assertEquals(listOf(10L, 110L, 210L, 310L), runs)

        task.cancel()
        scheduler.advanceTo(1000)
        assertEquals(4, runs.size)
    }
}
