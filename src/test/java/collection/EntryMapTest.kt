/*
 * Checks that EntryMap keeps insertion order and that getEntry returns the entry just before a
 * key.
 */
package collection

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EntryMapTest {
    @Test
    fun keepsInsertionOrderAndFindsEachEntrysPredecessor() {
        val map = EntryMap<String, Int>()
        assertNull(map.putIfAbsent("a", 1))
        assertNull(map.putIfAbsent("b", 2))
        assertNull(map.putIfAbsent("c", 3))
        // An existing key keeps its value 2, which putIfAbsent returns.
        assertEquals(2, map.putIfAbsent("b", 20))
        assertTrue(map.contains("b"))

        // The first key has no predecessor.
        assertNull(map.getEntry("a"))
        assertEquals("a" to 1, map.getEntry("b")!!.let { it.key to it.value })
        assertEquals(2, map.remove("b"))
        assertFalse(map.contains("b"))
        // With b removed, c's predecessor is a.
        assertEquals("a", map.getEntry("c")!!.key)
        assertNull(map.remove("b"))
        assertNull(map.getEntry("b"))
    }
}
