/*
 * Helpers shared by the tests. They read and write the app's block table through a database opened
 * by the app's own factory, poll the main looper while background work finishes, and read the
 * overlays and list rows the app has put on screen.
 */
package kr.co.pridera.block

import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.block.BlockDao
import app.block.BlockEntity
import app.module.BlockDatabaseFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Works on the app's database file, opened as the app opens it. */
fun <T> withAppDao(work: suspend (BlockDao) -> T): T {
    // Each call opens its own handle and closes it in finally, even when work throws, so no handle
    // outlives the call.
    val database = BlockDatabaseFactory.provide(RuntimeEnvironment.getApplication())
    try {
        return runBlocking { work(database.blockDao()) }
    } finally {
        database.close()
    }
}

fun storedBlocks(): List<BlockEntity> = withAppDao { it.getAll() }

/**
 * The second field is the type the tests read back, 0 for a site, with the url in the fourth
 * field. storeApp uses 1 and fills in the package name and the title.
 */
fun storeSite(url: String) = withAppDao { it.insertBlock(BlockEntity(0, 0, "", url, "")) }

fun storeApp(packageName: String, title: String) = withAppDao { it.insertBlock(BlockEntity(0, 1, packageName, "", title)) }

/** Runs the main looper until the condition holds, while the database works on its own threads. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    // The condition is checked once more after the deadline, so one met on the last pass still
    // passes; otherwise the test fails with this message. Calling waitUntil with a condition that
    // is always true just drains the main looper once.
    assertTrue("condition not reached in time", condition())
}

/** The views the app has added to the window manager: its block overlays. */
fun overlays(): List<View> =
    Shadow.extract<ShadowWindowManagerImpl>(RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java)).views

/** The list's rows, laid out as on a screen. */
fun RecyclerView.rows(): List<View> {
    // Zero specs mean an unspecified size. The 1000 by 2000 layout then decides which rows get
    // views, so only rows fitting that area are returned.
    measure(0, 0)
    layout(0, 0, 1000, 2000)
    return (0 until childCount).map { getChildAt(it) }
}

/** The text of each row's view with that id. */
fun RecyclerView.rowTexts(id: Int): List<String> = rows().map { it.findViewById<TextView>(id).text.toString() }
