/*
 * Copies the title once; later changes to the activity's title are not followed.
 */
package common

import android.app.Activity
import androidx.appcompat.widget.Toolbar

/** Gives a screen's toolbar the screen's title. */
object ToolbarHelper {
    fun setUp(toolbar: Toolbar, activity: Activity) {
        toolbar.title = activity.title
    }
}
