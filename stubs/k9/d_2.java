package k9;

import dagger.hilt.internal.UnsafeCasts;

/** Forwards the code's minified name for dagger.hilt.internal.UnsafeCasts to the real class. */
public final class d_2 {
    private d_2() {
    }

    public static <T> T a(Object delegate) {
        return UnsafeCasts.unsafeCast(delegate);
    }
}
