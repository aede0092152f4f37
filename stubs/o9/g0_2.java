package o9;

import java.util.Map;

import kotlin.collections.Grouping;
import kotlin.collections.GroupingKt;

/** Forwards the code's minified name for kotlin.collections.GroupingKt to the real class. */
public final class g0_2 {
    private g0_2() {
    }

    public static <T, K> Map<K, Integer> a(Grouping<T, ? extends K> grouping) {
        return GroupingKt.eachCount(grouping);
    }
}
