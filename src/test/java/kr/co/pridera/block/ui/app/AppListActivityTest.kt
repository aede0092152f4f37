/*
 * Tests the app picker. It lists installed apps that have a launcher activity and are not already
 * blocked, and it filters them by the query text. On apply it stores the checked apps as app
 * blocks and finishes with RESULT_OK. The older activity's view model is checked for the same
 * list.
 */
package kr.co.pridera.block.ui.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.result.DataState
import kr.co.pridera.block.R
import kr.co.pridera.block.storedBlocks
import kr.co.pridera.block.rowTexts
import kr.co.pridera.block.rows
import kr.co.pridera.block.storeApp
import kr.co.pridera.block.ui.viewmodel.AppListViewModel
import kr.co.pridera.block.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppListActivityTest {
    /**
     * Installs a package with a fixed label and, unless launchable is false, a main activity with
     * a MAIN and LAUNCHER intent filter.
     */
    private fun install(packageName: String, label: String, launchable: Boolean = true) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
        if (launchable) {
            val main = ComponentName(packageName, "$packageName.Main")
            pm.addActivityIfNotPresent(main)
            pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @Before
    fun installApps() {
        install("com.example.game", "Game")
        install("com.example.chat", "Chat")
        install("com.example.blocked", "Blocked")
        // Not launchable, so it never shows in the picker.
        install("com.example.service", "Service", launchable = false)
        // Stored as blocked, so it is left out although it has a launcher activity.
        storeApp("com.example.blocked", "Blocked")
    }

    private fun AppListActivity.list() = findViewById<RecyclerView>(R.id.rvList)

    private fun AppListActivity.titles(): List<String> = list().rowTexts(R.id.txtv_title)

    @Test
    fun listsLaunchableUnblockedAppsFiltersAndStoresTheCheckedOnes() {
        val screen = Robolectric.buildActivity(AppListActivity::class.java).setup().get()
        // Only Game and Chat pass both rules; their order is not checked.
        waitUntil { screen.list().adapter?.itemCount == 2 }
        assertEquals(setOf("Game", "Chat"), screen.titles().toSet())

        // The query narrows the list to Game.
        screen.findViewById<EditText>(R.id.edt_query).setText("gam")
        waitUntil { screen.list().adapter?.itemCount == 1 }
        assertEquals(listOf("Game"), screen.titles())

        // Checks the one remaining row before applying.
        screen.list().rows()[0].findViewById<CheckBox>(R.id.chk_choise).performClick()
        screen.findViewById<TextView>(R.id.btn_apply).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Type 1 marks an app block.
        val stored = storedBlocks().map { it.packageName to it.type }
        assertTrue(stored.contains("com.example.game" to 1))
    }

    @Test
    fun applyWithNothingCheckedStoresNothing() {
        val screen = Robolectric.buildActivity(AppListActivity::class.java).setup().get()
        waitUntil { screen.list().adapter?.itemCount == 2 }
        screen.findViewById<TextView>(R.id.btn_apply).performClick()
        // Gives any background store time to run before the main looper is drained.
        Thread.sleep(100)
        waitUntil { true }
        // With nothing checked, apply neither finishes nor stores, so only the block from setup
        // remains.
        assertFalse(screen.isFinishing)
        assertEquals(1, storedBlocks().size)
    }

    @Test
    fun theOlderTwinLoadsTheSameApps() {
        val screen = Robolectric.buildActivity(AppListActivity_Deprecated::class.java).setup().get()
        // Reads the view model bound to this screen and waits for its loaded state.
        val states = ViewModelProvider(screen)[AppListViewModel::class.java].states
        waitUntil { states.value is DataState.Loaded }
        val apps = (states.value as DataState.Loaded).data.map { it.packageName }
        // The same two packages the current picker lists.
        assertEquals(setOf("com.example.game", "com.example.chat"), apps.toSet())
    }
}
