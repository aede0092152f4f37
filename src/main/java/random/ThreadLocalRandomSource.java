/*
 * Backs Kotlin's Random API with the current thread's ThreadLocalRandom, so each thread uses its
 * own generator and there is no shared lock.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {

    @Override
    public int nextInt(int i, int i2) {
        // i is inclusive and i2 exclusive; i must be less than i2, or ThreadLocalRandom throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(i, i2);
    }

    @Override
    public Random getImpl() {
        // Fetched on each call instead of stored, because a ThreadLocalRandom belongs to the
        // thread that obtained it.
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadLocalRandom, "current()");
        return threadLocalRandom;
    }

}
