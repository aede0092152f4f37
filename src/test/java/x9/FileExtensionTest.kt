package x9

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class FileExtensionTest {
    @Test
    fun theExtensionIsWhatFollowsTheNamesLastDot() {
        assertEquals("gz", f_2.a(File("backup.d/archive.tar.gz")))
        assertEquals("", f_2.a(File("notes.d/README")))
    }
}
