/*
 * Checks TopicsManagerFutures: create returns null on this Robolectric device, and the inner
 * implementation completes its future with the wrapped manager's answer.
 */
package app.topics

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.Topic
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TopicsManagerFuturesTest {
    @Test
    fun aDeviceWithoutTheTopicsServiceGetsNone() {
        assertNull(TopicsManagerFutures.create(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun theFutureCompletesWithTheManagersAnswer() {
        val answer = GetTopicsResponse(listOf(Topic(1L, 2L, 3)))
        // A stub manager whose suspend getTopics returns the fixed answer at once.
        val manager = object : TopicsManager() {
            override suspend fun getTopics(request: GetTopicsRequest) = answer
        }
        // The device-side implementation that create() picks where the Topics service exists.
        val impl = Class.forName("app.topics.TopicsManagerFutures\$TopicsApi33Impl").declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(manager) as TopicsManagerFutures
        // The timeout makes a future that never completes fail the test after five seconds rather
        // than hang it.
        assertEquals(answer, impl.getTopicsAsync(GetTopicsRequest.Builder().setAdsSdkName("sdk").build()).get(5, TimeUnit.SECONDS))
    }
}
