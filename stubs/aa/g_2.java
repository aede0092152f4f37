package aa;

/** The code's minified name for kotlin.jvm.internal.DefaultConstructorMarker: a parameter-type marker only. */
public final class g_2 {
    private g_2() {
    }
}
