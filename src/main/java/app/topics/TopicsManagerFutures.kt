package app.topics

import android.content.Context
import kotlinx.coroutines.guava.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Abstract class offering [ListenableFuture] APIs to the [TopicsManager] APIs.
 */
abstract class TopicsManagerFutures {
    /** Returns the topics available for the given [GetTopicsRequest]. */
    abstract fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    /**
     * Adapts the suspend TopicsManager call to a ListenableFuture.
     */
    private class TopicsApi33Impl(private val topicsManager: TopicsManager) : TopicsManagerFutures() {
        /** Returns the topics available for the given [GetTopicsRequest]. */
        override fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each call builds a fresh scope on Dispatchers.Default. The future completes with the
            // suspend call's result or its exception.
            return CoroutineScope(Dispatchers.Default).async {
                topicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }

    companion object {
        /**
         * Obtain a [TopicsManagerFutures] instance. Returns null if no [TopicsManager] is
         * available for the device.
         */
        @JvmStatic
        fun create(context: Context): TopicsManagerFutures? {
            // A null from obtain, when the device has no Topics support, makes create return null
            // instead of throwing.
            val topicsManager = TopicsManager.obtain(context)
            return if (topicsManager != null) TopicsApi33Impl(topicsManager) else null
        }
    }
}
