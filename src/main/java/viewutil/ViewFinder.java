/*
 * Static pass-through to ViewBindings.findChildViewById, which searches rootView's descendants for
 * the id; the caller's expected type sets T, unchecked.
 */
package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a binding's child view by id, as view binding does. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
