/*
 * Reads the clipboard's first item as text and empties the clipboard, fetching ClipboardManager
 * anew on each use.
 */
package util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import kr.co.pridera.block.MainApplication

/** The text on the system clipboard, and a way to empty it. */
object ClipboardHelper {
    private val clipboard: ClipboardManager
        get() = MainApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @JvmStatic
    fun getClipText(): String? {
        val clip = clipboard.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        // coerceToText also turns URI or intent items into text.
        return clip.getItemAt(0).coerceToText(MainApplication.instance).toString()
    }

    @JvmStatic
    fun clearClip() {
        // clearPrimaryClip exists only from API 28; on earlier versions the clip is overwritten
        // with an empty plain-text clip instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip()
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        }
    }
}
