package e7;

import com.google.common.collect.ImmutableSet;

/** Forwards the code's minified name for Guava's ImmutableSet to the real class. */
public final class h_2 {
    private h_2() {
    }

    public static <E> ImmutableSet<E> w(E e1, E e2, E e3, E e4, E e5) {
        return ImmutableSet.of(e1, e2, e3, e4, e5);
    }
}
