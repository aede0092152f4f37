/*
 * Drives the accessibility service with fake browser events: each event's source is a window node
 * holding one address-bar node, which the service finds through ShadowNodeLookup. A blocked url
 * should be replaced with a blank page, covered by an overlay and logged. Nothing should happen
 * while any gate is closed: the overlay permission, the service switch or the scheduled background
 * work. The before and after steps open and close those gates around each test.
 */
package kr.co.pridera.block.accessibility

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.inject.AppCheckConfig
import app.result.PreferencesHolder
import app.result.WorkScheduler
import kr.co.pridera.block.overlays
import kr.co.pridera.block.storeSite
import kr.co.pridera.block.waitUntil
import kr.co.pridera.block.withAppDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAccessibilityNodeInfo
import org.robolectric.shadows.ShadowSettings
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNodeLookup::class])
class WebMonitorAccessibilityServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun blockASiteAndStartBlocking() {
        // Each test starts with the app check flag off, so the first test can see a block turn it
        // on.
        AppCheckConfig.setEnabled(false)
        storeSite("blocked.com")
        ShadowSettings.setCanDrawOverlays(true)
        // Scheduled background work is one of the gates the service checks; the gate test cancels
        // it last.
        WorkScheduler.instance.scheduleBackground()
    }

    @After
    fun stopBlocking() {
        // The flag is reset too, since a block sets it.
        WorkScheduler.instance.cancelBackground()
        AppCheckConfig.setEnabled(false)
    }

    /** A browser window whose address bar (one of its comma-joined ids) shows the url. */
    private fun addressBar(browser: String, viewId: String, url: String): Pair<AccessibilityEvent, AccessibilityNodeInfo> {
        val bar = AccessibilityNodeInfo.obtain().apply {
            packageName = browser
            // The full id the service looks for is the browser package, then ":id/", then the
            // short id.
            viewIdResourceName = "$browser:id/$viewId"
            className = "android.widget.EditText"
            text = url
        }
        val window = AccessibilityNodeInfo.obtain().apply { packageName = browser }
        // The bar is a child of the window, so the shadow lookup finds it from the event's source.
        Shadow.extract<ShadowAccessibilityNodeInfo>(window).addChild(bar)
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED).apply { packageName = browser }
        shadowOf(event).setSourceNode(window)
        return event to bar
    }

    /**
     * Actions recorded on the node in call order, so the test can check both which were done and
     * in what order.
     */
    private fun actions(bar: AccessibilityNodeInfo) = Shadow.extract<ShadowAccessibilityNodeInfo>(bar).performedActions

    /**
     * Counts every logged block from the epoch to the latest date.
     */
    private fun loggedBlocks() = withAppDao { it.countBetween(Date(0), Date(Long.MAX_VALUE)) }

    @Test
    fun aBlockedSiteInABrowserIsBlankedAndCovered() {
        val service = Robolectric.setupService(WebMonitorAccessibilityService::class.java)
        val (event, bar) = addressBar("com.yandex.browser", "bro_omnibox_collapsed_title", "https://blocked.com/news")
        service.onAccessibilityEvent(event)

        // The overlay and the log entry are written off the calling thread, so both are polled
        // together.
        waitUntil { overlays().isNotEmpty() && loggedBlocks() == 1 }
        assertEquals(
            listOf(AccessibilityNodeInfo.ACTION_FOCUS, AccessibilityNodeInfo.ACTION_CLICK, AccessibilityNodeInfo.ACTION_SET_TEXT),
            actions(bar)
        )
        // The argument of the last action, the set-text, holds the replacement text.
        val text = Shadow.extract<ShadowAccessibilityNodeInfo>(bar).performedActionsWithArgs.last().second
            .getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE)
        assertEquals("about:blank", text)
        assertTrue(AppCheckConfig.isEnabled())
    }

    @Test
    fun nothingHappensWhileAGateIsClosed() {
        val service = Robolectric.setupService(WebMonitorAccessibilityService::class.java)
        // After the event it sleeps so any background work can finish, then drains the main looper
        // once. An empty action list means the service left the bar alone.
        fun tryBlocking(): List<Int> {
            val (event, bar) = addressBar("com.android.chrome", "url_bar", "https://blocked.com")
            service.onAccessibilityEvent(event)
            Thread.sleep(200)
            waitUntil { true }
            return actions(bar)
        }
        // Each gate is closed alone and reopened before the next, so each check isolates one gate.
        // The last gate stays closed.
        ShadowSettings.setCanDrawOverlays(false)
        assertEquals(emptyList<Int>(), tryBlocking())
        ShadowSettings.setCanDrawOverlays(true)

        PreferencesHolder.instance.putBoolean(AppCheckConfig.getServiceSwitchKey(), false)
        assertEquals(emptyList<Int>(), tryBlocking())
        PreferencesHolder.instance.putBoolean(AppCheckConfig.getServiceSwitchKey(), true)

        WorkScheduler.instance.cancelBackground()
        assertEquals(emptyList<Int>(), tryBlocking())
        // No block was logged across all three tries.
        assertEquals(0, loggedBlocks())
    }
}
