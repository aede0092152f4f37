/*
 * Checks that RestrictWindows overlays a blocked site and shows the day's block count in the
 * overlay and in one notification. It also checks that closing removes only its own overlay and
 * turns app checking off.
 */
package app.restrict

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import app.inject.AppCheckConfig
import kotlinx.coroutines.runBlocking
import kr.co.pridera.block.R
import kr.co.pridera.block.model.AppBlockModel
import kr.co.pridera.block.overlays
import kr.co.pridera.block.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestrictWindowsTest {
    @Test
    fun theOverlayCountsTheBlockNotifiesAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val site = AppBlockModel(1, 0, "", "", "blocked.com", 0, false)
        // Enabled first, so that closing can be seen to disable it.
        AppCheckConfig.setEnabled(true)
        val window = RestrictWindows(app)
        runBlocking { window.start(site) }
        // Overlays appear asynchronously, hence the waits; the second window for the same site
        // raises the count to 2.
        waitUntil { overlays().isNotEmpty() }
        runBlocking { RestrictWindows(app).start(site) }
        waitUntil { overlays().size == 2 }

        val overlay = overlays().last()
        assertEquals("blocked.com", overlay.findViewById<TextView>(R.id.txtv_restrcit_url).text.toString())
        assertEquals(app.getString(R.string.restrict_str, 2), overlay.findViewById<TextView>(R.id.txtv_subtitle).text.toString())
        // There is still a single notification after two starts, and its text carries the latest
        // count.
        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("blocked.com - 2 blocks today", shadowOf(notice).contentText)

        assertTrue(window.isStarted)
        overlays().first().findViewById<View>(R.id.btn_close).performClick()
        assertFalse(window.isStarted)
        assertFalse(AppCheckConfig.isEnabled())
        // Closing the first overlay stops only its window; the second overlay stays.
        assertEquals(1, overlays().size)
    }
}
