package aa;

import kotlin.jvm.internal.Lambda;

/** The code's minified name for kotlin.jvm.internal.Lambda: a base class that keeps the real one's arity. */
public abstract class n_2<R> extends Lambda<R> {
    public n_2(int arity) {
        super(arity);
    }
}
