package androidx.lifecycle;

/**
 * The code's minified name for the default methods of androidx.lifecycle.DefaultLifecycleObserver,
 * held as statics. The interface's defaults do nothing, and so do these.
 */
public final class e_2 {
    private e_2() {
    }

    public static void a(DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void b(DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void c(DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void d(DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void e(DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    public static void f(DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }
}
