/*
 * Drives WebListActivity under Robolectric: enter() types into the query field and presses apply,
 * and the tests check what reaches the block store, the list, the activity result, toasts and the
 * snackbar. The list is filled asynchronously, so open() waits for an adapter, and later checks
 * poll with waitUntil before reading storedBlocks().
 */
package kr.co.pridera.block.ui.web

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import kr.co.pridera.block.R
import kr.co.pridera.block.rows
import kr.co.pridera.block.storeSite
import kr.co.pridera.block.storedBlocks
import kr.co.pridera.block.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebListActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(WebListActivity::class.java).setup().get()
        .also { screen -> waitUntil { screen.list().adapter != null } }

    private fun WebListActivity.list() = findViewById<RecyclerView>(R.id.rvList)

    private fun WebListActivity.enter(text: String) {
        findViewById<EditText>(R.id.edt_query).setText(text)
        findViewById<View>(R.id.btn_apply).performClick()
    }

    /**
     * Collects the text of every TextView under a view, depth first, so a snackbar's message can
     * be found from the window's decor view without knowing its layout.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aValidUrlIsStoredAsItsHost() {
        val screen = open()
        screen.enter("https://www.example.com/page")
        waitUntil { screen.list().adapter?.itemCount == 1 }
        assertEquals(listOf("www.example.com"), storedBlocks().map { it.url })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        waitUntil { texts(screen.window.decorView).contains(app.getString(R.string.snack_saved)) }
    }

    @Test
    fun textThatIsNotAUrlShowsTheFieldsError() {
        val screen = open()
        // setText alone, with no apply, is enough to raise the layout's error, so the query is
        // checked as it is typed.
        screen.findViewById<EditText>(R.id.edt_query).setText("not a url")
        assertEquals(app.getString(R.string.msg_query_error), screen.findViewById<TextInputLayout>(R.id.edt_query_layout).error)
    }

    @Test
    fun aListedUrlIsRefused() {
        storeSite("example.com")
        val screen = open()
        waitUntil { screen.list().adapter?.itemCount == 1 }
        screen.enter("example.com")
        // The duplicate is refused with a toast, and nothing is added to the store.
        assertEquals(app.getString(R.string.toast_save_error), ShadowToast.getTextOfLatestToast())
        // A full address is compared by its host, as it would be stored.
        screen.enter("https://example.com/page")
        assertEquals(2, ShadowToast.shownToastCount())
        waitUntil { true }
        assertEquals(1, storedBlocks().size)
    }

    @Test
    fun aUrlAppliedBeforeTheListIsShownIsStored() {
        // Created but not started, the screen has had no list delivered yet.
        val screen = Robolectric.buildActivity(WebListActivity::class.java).create().get()
        // Applying works before any list has been delivered; the store is polled and must end up
        // holding exactly example.com, stored once.
        screen.enter("example.com")
        waitUntil { storedBlocks().map { it.url } == listOf("example.com") }
    }

    @Test
    fun tappingARowDeletesIt() {
        storeSite("example.com")
        val screen = open()
        waitUntil { screen.list().adapter?.itemCount == 1 }
        // Each row carries its own delete button; its click removes the entry from both the list
        // and the store and sets RESULT_OK.
        screen.list().rows()[0].findViewById<View>(R.id.btn_delete).performClick()
        waitUntil { screen.list().adapter?.itemCount == 0 }
        assertEquals(emptyList<Any>(), storedBlocks())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aUrlOnTheClipboardFillsTheEmptyField() {
        // The clip is set before the screen opens, because the field is filled during open().
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("url", "https://example.org"))
        val screen = open()
        assertEquals("https://example.org", screen.findViewById<EditText>(R.id.edt_query).text.toString())
        // Afterwards the clipboard holds no non-empty text, so the URL was taken off it; because
        // the URL is valid, the field shows no error either.
        assertFalse(clipboard.hasPrimaryClip() && clipboard.primaryClip!!.getItemAt(0).text.isNotEmpty())
        assertNull(screen.findViewById<TextInputLayout>(R.id.edt_query_layout).error)
    }
}
