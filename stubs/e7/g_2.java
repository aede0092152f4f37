package e7;

import com.google.common.collect.ImmutableMap;

/** Forwards the code's minified name for Guava's ImmutableMap to the real class. */
public final class g_2 {
    private g_2() {
    }

    /** Dagger's generated maps hand in values of subtypes of V, so they are taken as they come. */
    @SuppressWarnings("unchecked")
    public static <K, V> ImmutableMap<K, V> g(K k1, Object v1, K k2, Object v2, K k3, Object v3, K k4, Object v4, K k5, Object v5) {
        return ImmutableMap.of(k1, (V) v1, k2, (V) v2, k3, (V) v3, k4, (V) v4, k5, (V) v5);
    }
}
