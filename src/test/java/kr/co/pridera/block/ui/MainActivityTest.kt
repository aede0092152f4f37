/*
 * Tests the home screen. It covers the list of stored blocks and its delete button, and the add
 * buttons that open the app and site pickers and reload on a good result. It also covers the
 * start/stop card, which toggles the service switch and background work and sends the user to
 * missing permission pages, plus the accessibility permission card and the drawer's report entry.
 * The list fills from the database off the main thread, so the tests wait on the adapter's item
 * count before reading rows.
 */
package kr.co.pridera.block.ui

import android.app.Activity
import android.app.AppOpsManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.inject.AppCheckConfig
import app.result.PreferencesHolder
import com.google.android.material.navigation.NavigationView
import kr.co.pridera.block.R
import kr.co.pridera.block.rowTexts
import kr.co.pridera.block.rows
import kr.co.pridera.block.storeApp
import kr.co.pridera.block.storeSite
import kr.co.pridera.block.ui.app.AppListActivity
import kr.co.pridera.block.ui.permission.AccessibililtyActivity
import kr.co.pridera.block.ui.report.ReportActivity
import kr.co.pridera.block.ui.web.WebListActivity
import kr.co.pridera.block.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the activity through create, start, resume and visible so its views are laid out.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.rvList)

    /**
     * Title text of each row currently laid out.
     */
    private fun MainActivity.rows(): List<String> = list().rowTexts(R.id.txtv_title)

    @Test
    fun listsStoredBlocksAndDeletesARow() {
        storeSite("example.com")
        storeApp("com.example.game", "Game")
        val home = home()
        waitUntil { home.list().adapter?.itemCount == 2 }
        // The test expects the app row before the site row, although the site was stored first.
        assertEquals(listOf("Game", "example.com"), home.rows())

        // Deleting the first row, the app, leaves only the site.
        home.list().rows()[0].findViewById<View>(R.id.btn_delete).performClick()
        waitUntil { home.list().adapter?.itemCount == 1 }
        assertEquals(listOf("example.com"), home.rows())
    }

    @Test
    fun addButtonsOpenThePickersAndReloadOnOk() {
        val home = home()
        // Waits until the adapter is attached, so later reloads change its count.
        waitUntil { home.list().adapter != null }
        listOf(R.id.btn_add_app to AppListActivity::class.java, R.id.btn_add_web to WebListActivity::class.java)
            .forEachIndexed { index, (button, screen) ->
                home.findViewById<View>(button).performClick()
                // The pickers are started for a result, and that result is what triggers the
                // reload.
                val started = shadowOf(home).nextStartedActivityForResult
                assertEquals(screen.name, started.intent.component!!.className)
                // A site is stored directly in place of picking one, so the reload has something
                // new to show: one row after the first button, two after the second.
                storeSite("site$index.com")
                // Delivering RESULT_OK makes the screen reload the list from the database.
                shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null)
                waitUntil { home.list().adapter?.itemCount == index + 1 }
            }
    }

    @Test
    fun startAndStopBlocking() {
        val home = home()
        val title = home.findViewById<TextView>(R.id.txtv_card_title)
        val workManager = WorkManager.getInstance(app)
        fun appCheck() = workManager.getWorkInfosForUniqueWork(AppCheckConfig.getAppCheckKey()).get()
        assertEquals(app.getString(R.string.blocking_off), title.text)

        fun toggle() = home.findViewById<View>(R.id.btn_card_start).performClick()
        fun usageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
        // Usage access is denied, and drawing overlays is not allowed by default, so both
        // permissions are missing.
        usageAccess(AppOpsManager.MODE_ERRORED)
        toggle()
        // Starting turns the switch on and enqueues the unique background work even with
        // permissions missing.
        assertTrue(PreferencesHolder.instance.getBoolean(AppCheckConfig.getServiceSwitchKey(), false))
        assertEquals(1, appCheck().size)
        assertEquals(app.getString(R.string.blocking_on), title.text)
        // The overlay permission is asked for first, on a page for this package alone.
        val overlayPage = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlayPage.action)
        assertEquals("package:${app.packageName}", overlayPage.dataString)

        // Stopping turns the switch off and cancels the work; the cancellation lands
        // asynchronously, so it is polled.
        toggle()
        assertFalse(PreferencesHolder.instance.getBoolean(AppCheckConfig.getServiceSwitchKey(), true))
        waitUntil { appCheck().single().state == WorkInfo.State.CANCELLED }
        assertEquals(app.getString(R.string.blocking_off), title.text)

        // With the overlay granted, Start leads to usage access; with both granted, nowhere.
        ShadowSettings.setCanDrawOverlays(true)
        toggle()
        // With overlays allowed but usage access still denied, Start opens the usage access page.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(home).nextStartedActivity.action)
        // Stops again so the next toggle is a start.
        toggle()
        usageAccess(AppOpsManager.MODE_ALLOWED)
        toggle()
        // With both permissions granted, Start opens no page.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun permissionCardLeadsToTheAccessibilityScreenWhileTheServiceIsOff() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val card = controller.get().findViewById<View>(R.id.layout_permission)
        // Visible because the accessibility service is not listed as enabled.
        assertEquals(View.VISIBLE, card.visibility)
        card.performClick()
        assertEquals(AccessibililtyActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)

        // The enabled entry is the package name, a slash, and the service's full class name.
        Settings.Secure.putString(app.contentResolver, "enabled_accessibility_services",
            "${app.packageName}/${app.packageName}.accessibility.WebMonitorAccessibilityService")
        // The card is refreshed on resume, so pausing and resuming picks up the new setting.
        controller.pause().resume()
        assertEquals(View.GONE, card.visibility)
    }

    @Test
    fun drawerOpensTheReport() {
        val home = home()
        // Runs the report menu item as if it were tapped in the drawer.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.menu_report, 0)
        assertEquals(ReportActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
