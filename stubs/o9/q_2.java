package o9;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Forwards the code's minified name for kotlin.collections.CollectionsKt to the real class. */
public final class q_2 {
    private q_2() {
    }

    @SafeVarargs
    public static <T> List<T> i(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> int l(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
