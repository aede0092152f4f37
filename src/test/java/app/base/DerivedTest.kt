package app.base

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DerivedTest {
    @Test
    fun bothMarkersAreBasesButOnlyDerivedIsDerived() {
        val child = object : Derived.ChildBase {}
        assertTrue(child is Base)
        assertFalse(child is Derived)
        assertTrue(object : Derived {} is Base)
    }
}
