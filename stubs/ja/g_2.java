package ja;

import kotlin.text.StringsKt;

/** Forwards the code's minified name for kotlin.text.StringsKt to the real class. */
public final class g_2 {
    private g_2() {
    }

    public static boolean r(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static String b0(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }
}
