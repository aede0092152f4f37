/*
 * Checks DefaultScheduler's schedule path against recording Proxy implementations of its
 * collaborators, which log each call into calls. The executor runs work on the calling thread and
 * the guard runs its section directly, so schedule finishes before it returns. The expected list
 * fixes the order: look up the backend, let it decorate the event, persist the decorated event,
 * then hand the context to WorkScheduler. An unknown backend stops after the lookup and reaches
 * the callback as an IllegalArgumentException.
 */
package transport.runtime

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class DefaultSchedulerTest {
    private val calls = mutableListOf<String>()

    /** An implementation of the interface that records each call and answers with [answer]. */
    private inline fun <reified T> recording(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val arguments = args ?: emptyArray()
            // joinToString uses each argument's toString, which is why the expectations
            // interpolate event, context and decorated.
            calls += "${method.name}(${arguments.joinToString()})"
            answer(method.name, arguments)
        } as T

    private val context = TransportContext.builder().setBackendName("cct").build()
    private val event = EventInternal.builder().setTransportName("log").setEventMillis(1).setUptimeMillis(2)
        .setEncodedPayload(EncodedPayload(Encoding.of("json"), "{}".toByteArray())).build()
    /**
     * The added metadata makes decorated differ from event, so the persist entry shows that the
     * decorated copy is what gets stored.
     */
    private val decorated = event.toBuilder().addMetadata("decorated", "yes").build()

    private val backend: TransportBackend = recording { name, _ -> if (name == "decorate") decorated else null }
    /**
     * args[0] is the backend name being looked up; any name other than cct gets null.
     */
    private val registry: BackendRegistry = recording { _, args -> if (args[0] == "cct") backend else null }
    private val workScheduler: WorkScheduler = recording()
    private val eventStore: EventStore = recording()
    private val guard = object : SynchronizationGuard {
        override fun <T> runCriticalSection(section: SynchronizationGuard.CriticalSection<T>): T = section.execute()
    }

    private fun <T> provider(value: T) = Provider { value }

    private fun scheduler() = DefaultScheduler_Factory.create(
        provider(Executor { it.run() }), provider(registry), provider(workScheduler), provider(eventStore), provider(guard)
    ).get()

    @Test
    fun decoratesPersistsSchedulesTheUploadAndReportsSuccess() {
        // The variable starts non-null, so a null afterwards can only come from the callback,
        // which reports success with null.
        var outcome: Exception? = IllegalStateException("not told")
        scheduler().schedule(context, event, TransportScheduleCallback { outcome = it })
        assertNull(outcome)
        assertEquals(
            listOf("get(cct)", "decorate($event)", "persist($context, $decorated)", "schedule($context, 1)"),
            calls
        )
    }

    @Test
    fun anUnregisteredBackendIsReported() {
        var outcome: Exception? = null
        scheduler().schedule(TransportContext.builder().setBackendName("other").build(), event, TransportScheduleCallback { outcome = it })
        assertTrue(outcome is IllegalArgumentException)
        assertEquals(listOf("get(other)"), calls)
    }
}
