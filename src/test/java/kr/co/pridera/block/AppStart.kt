/*
 * Native graphics mode makes drawing produce real pixels, on a 360 by 640 dp screen at xhdpi,
 * twice that in pixels. Each activity in the chain is built and taken through setup by launch
 * before the next one is looked for.
 */
package kr.co.pridera.block

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's runner (README): starts the app as a phone does, from the launcher activity
 * in the manifest, follows it to the screen that stays, prints that screen's visible texts and
 * writes a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // A phone's package manager knows when the app was installed: just now.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis()
        // The launch intent comes from the manifest's launcher entry; the !! stops the run if
        // there is none.
        var activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (true) {
            // Idling runs startActivity calls posted to the main looper; the loop ends when the
            // current activity has started nothing.
            shadowOf(Looper.getMainLooper()).idle()
            activity = launch(shadowOf(activity).nextStartedActivity ?: break)
        }

        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        visibleTexts(root).forEach { println("  $it") }
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // The path is relative to the working directory, and the target folder has to exist for
        // the stream to open.
        val file = File("target/start-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }

    private fun launch(intent: android.content.Intent): Activity {
        // The intent must name an explicit component, whose class is loaded by name.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun visibleTexts(view: View): List<String> = when {
        // isShown is false when this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped; blank texts are dropped too.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
