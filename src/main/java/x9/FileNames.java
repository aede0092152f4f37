/*
 * Returns the text after the last dot of the file's name, or an empty string if the name has no
 * dot: archive.tar.gz gives gz.
 */
package x9;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.io.File;

/**
 * Works on the file's name only, not on its path.
 */
class FileNames {
    public static String getExtension(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        return StringsKt.substringAfterLast(name, '.', "");
    }
}
