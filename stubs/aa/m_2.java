package aa;

import kotlin.jvm.internal.Intrinsics;

/** Forwards the code's minified name for kotlin.jvm.internal.Intrinsics to the real class. */
public final class m_2 {
    private m_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void t(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
