package w8;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/** Forwards the code's minified name for Gson's $Gson$Types to the real class. */
public final class b_2 {
    private b_2() {
    }

    public static Type p(Type context, Class<?> contextRawType, Type toResolve) {
        return $Gson$Types.resolve(context, contextRawType, toResolve);
    }
}
