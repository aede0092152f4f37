/*
 * Checks when RateAppHelper shows its rating dialog over ReportActivity: not within a day of
 * install, once after that, and never again once a rating flag is stored, whether by rating or by
 * dismissing.
 */
package app.result

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.inject.AppCheckConfig
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kr.co.pridera.block.ui.report.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RateAppHelperTest {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24L * 60 * 60 * 1000

    /**
     * Backdates the install time by installedAgo and clears earlier dialogs, so a null result
     * means no dialog was shown this time.
     */
    private fun promptAfter(installedAgo: Long): MaterialDialog? {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - installedAgo
        ShadowDialog.reset()
        val activity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        RateAppHelper.instance.showRatePrompt(activity)
        return ShadowDialog.getLatestDialog() as MaterialDialog?
    }

    private fun rated() = PreferencesHolder.instance.getBoolean(AppCheckConfig.getRateKey(), false)

    @Test
    fun promptsOnceAfterADayAndRatingOpensTheStorePage() {
        // Half a day after install is too early.
        assertNull(promptAfter(day / 2))

        val dialog = promptAfter(2 * day)!!
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Runs the work the click posted to the main looper before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=kr.co.pridera.block"), store.data)
        assertTrue(rated())
        // Once rated, even two days after install gives no prompt.
        assertNull(promptAfter(2 * day))
    }

    @Test
    fun anyDismissalStoresTheRating() {
        // Cancelling, rather than rating, must still store the flag.
        promptAfter(2 * day)!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rated())
    }
}
