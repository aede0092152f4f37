/*
 * Checks in Robolectric that AnalyticsWrapper forwards events to its listener and drops them once
 * data collection is off. It also checks that screen, app id, user property, conditional property
 * and consent state read back as set.
 */
package analytics

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsWrapperTest {
    @Test
    fun eachCallReachesTheDelegateAndIsReadBack() {
        // The default bundle's source value must show up in every forwarded event, beside that
        // event's own params.
        val wrapper = AnalyticsWrapper.create(RuntimeEnvironment.getApplication(), "app", "1", "app-id", Bundle().apply { putString("source", "test") })
        val events = mutableListOf<String>()
        wrapper.setEventListener(object : AnalyticsWrapper.EventListener {
            override fun onEvent(origin: String, name: String, params: Bundle, timestampInMillis: Long) {
                events += "$origin/$name/${params.getString("source")}/${params.getInt("count")}"
            }
        })
        wrapper.logEvent("app", "opened", Bundle().apply { putInt("count", 2) })
        wrapper.setDataCollectionEnabled(false)
        // Sent after collection is disabled, so the listener must not see it.
        wrapper.logEvent("app", "ignored", Bundle())
        assertEquals(listOf("app/opened/test/2"), events)

        val activity = Robolectric.buildActivity(android.app.Activity::class.java).get()
        wrapper.setCurrentScreen(activity, "Home", "HomeScreen")
        assertEquals("Home" to "HomeScreen", wrapper.currentScreenName to wrapper.currentScreenClass)
        wrapper.setScreenName("Report")
        assertEquals("Report", wrapper.currentScreenName)
        // Both ids come from the app-id argument given to create.
        assertEquals("app-id" to "app-id", wrapper.appId to wrapper.gmpAppId)

        wrapper.setUserProperty("app", "plan", "free")
        // The partial name pl still matches plan.
        assertEquals(mapOf("plan" to "free"), wrapper.getUserProperties("app", "pl", false))
        wrapper.setConditionalUserProperty("app", "trial", Bundle().apply { putString("name", "trial") })
        wrapper.setConditionalUserPropertyInternal(Bundle().apply { putString("name", "promo") })
        // Properties from the public and internal setters share one list in call order, and a null
        // origin filter returns them all.
        assertEquals(listOf("trial", "promo"), wrapper.getConditionalUserProperties("app", null).map { it.getString("name") })
        wrapper.clearConditionalUserProperty("trial")
        // Clearing by name removes only that entry; an empty filter also lists everything left.
        assertEquals(listOf("promo"), wrapper.getConditionalUserProperties("app", "").map { it.getString("name") })

        wrapper.setConsentDefaults(Bundle().apply { putString("ad_storage", "denied") })
        assertEquals("denied", wrapper.getConsent(Bundle()).getString("ad_storage"))
    }
}
