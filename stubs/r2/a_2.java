package r2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Forwards the code's minified name for androidx.viewbinding.ViewBindings to the real class. */
public final class a_2 {
    private a_2() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
