package o9;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Forwards the code's minified name for kotlin.collections.MapsKt to the real class. */
public final class m0_2 {
    private m0_2() {
    }

    public static <K, V> V h(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}
