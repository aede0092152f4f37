package aa;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Forwards the code's minified name for kotlin.jvm.internal.Reflection to the real class. */
public final class c0_2 {
    private c0_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T> KClass<T> b(Class<T> javaClass) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(javaClass);
    }
}
