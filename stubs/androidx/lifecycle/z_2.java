package androidx.lifecycle;

/** Forwards the code's minified name for androidx.lifecycle.ProcessLifecycleOwner to the real class. */
public final class z_2 {
    private z_2() {
    }

    public static LifecycleOwner j() {
        return ProcessLifecycleOwner.get();
    }
}
