/*
 * Checks ThreadLocalRandomSource as a kotlin.random.Random: nextInt(5, 8) never returns 8, a
 * hundred booleans show both values, and the empty range 3 until 3 throws.
 */
package random

import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.random.Random

/** Under Robolectric: kotlin.random looks up Android's SDK level, which only the sandbox can answer. */
@RunWith(RobolectricTestRunner::class)
class ThreadLocalRandomSourceTest {
    @Test
    fun servesAsAKotlinRandom() {
        val random: Random = ThreadLocalRandomSource()
        repeat(100) { assertTrue(random.nextInt(5, 8) in 5..7) }
        // All hundred equal has chance 2 in 2^100, so a failure here is practically never luck.
        assertTrue((1..100).map { random.nextBoolean() }.toSet().size == 2)
        assertThrows(IllegalArgumentException::class.java) { random.nextInt(3, 3) }
    }
}
