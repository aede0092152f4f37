package h3;

import androidx.lifecycle.LifecycleOwner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;

/** Forwards the code's minified name for material-dialogs' LifecycleExtKt to the real class. */
public final class a_2 {
    private a_2() {
    }

    public static MaterialDialog a(MaterialDialog dialog, LifecycleOwner owner) {
        return LifecycleExtKt.lifecycleOwner(dialog, owner);
    }
}
