package b5;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

/** Forwards the code's minified name for transport-runtime's shaded Dagger Preconditions to the real class. */
public final class d_2 {
    private d_2() {
    }

    public static <T> T c(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
