package h2;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** Forwards the code's minified name for androidx.room.CoroutinesRoom to the real class. */
public final class f_2 {
    private f_2() {
    }

    public static <R> Object a(RoomDatabase db, boolean inTransaction, CancellationSignal signal,
                               Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, signal, callable, continuation);
    }

    public static <R> Object b(RoomDatabase db, boolean inTransaction, Callable<R> callable,
                               Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, callable, continuation);
    }
}
