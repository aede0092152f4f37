package j2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Forwards the code's minified name for androidx.room.util.CursorUtil to the real class. */
public final class a_2 {
    private a_2() {
    }

    public static int e(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
