package l9;

import dagger.internal.Preconditions;

/** Forwards the code's minified name for dagger.internal.Preconditions to the real class. */
public final class b_2 {
    private b_2() {
    }

    public static <T> void a(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    public static <T> T b(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
