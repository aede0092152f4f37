/*
 * Tests the accessibility permission screen. Its button opens a confirmation dialog, and agreeing
 * starts the system accessibility settings for a result and shows a toast naming the service. The
 * screen finishes when that result comes back with the service enabled.
 */
package kr.co.pridera.block.ui.permission

import android.app.Activity
import android.provider.Settings
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kr.co.pridera.block.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccessibililtyActivityTest {
    @Test
    fun agreeingOpensTheSettingsAndTheScreenClosesOnceTheServiceIsOn() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(AccessibililtyActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btn_setting).performClick()
        // The latest dialog shown is the confirmation.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)

        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        val settings = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.intent.action)
        // The toast text is the error string formatted with the service's label.
        assertEquals(app.getString(R.string.toast_accessibilty_error, app.getString(R.string.accessibility_service_label)),
            ShadowToast.getTextOfLatestToast())

        // Still open while the service is not enabled.
        assertFalse(screen.isFinishing)
        Settings.Secure.putString(app.contentResolver, "enabled_accessibility_services",
            "${app.packageName}/${app.packageName}.accessibility.WebMonitorAccessibilityService")
        // The result code is CANCELED, yet the screen finishes, so it goes by the enabled setting
        // rather than by the code.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertTrue(screen.isFinishing)
    }
}
