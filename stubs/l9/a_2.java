package l9;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Forwards the code's minified name for dagger.internal.DoubleCheck to the real class. */
public final class a_2 {
    private a_2() {
    }

    public static <P extends Provider<T>, T> Provider<T> a(P delegate) {
        return DoubleCheck.provider(delegate);
    }
}
