/*
 * getExtension reads only what follows the file name's last dot: archive.tar.gz gives gz, README
 * gives an empty string, and dots in folder names are ignored.
 */
package x9

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class FileExtensionTest {
    @Test
    fun theExtensionIsWhatFollowsTheNamesLastDot() {
        assertEquals("gz", FileNames.getExtension(File("backup.d/archive.tar.gz")))
        assertEquals("", FileNames.getExtension(File("notes.d/README")))
    }
}
