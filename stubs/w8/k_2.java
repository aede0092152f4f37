package w8;

import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

/** Forwards the code's minified name for Gson's Primitives to the real class. */
public final class k_2 {
    private k_2() {
    }

    public static boolean a(Type type) {
        return Primitives.isPrimitive(type);
    }
}
