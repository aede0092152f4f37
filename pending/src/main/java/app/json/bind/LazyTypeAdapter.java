package app.json.bind;

import u8.p_2;
import u8.q_2;
import u8.t_2;
import u8.u_2;

/**
 * Adapts a tree-style serializer and deserializer as a streaming adapter. Where
 * either of them is missing, a delegate adapter is looked up on demand.
 */
public final class LazyTypeAdapter<T> extends t_2<T>  {
    final u8.e_2 gson;
    private final q_2<T> serializer;
    private final u8.i_2<T> deserializer;
    private final a9.a_2<T> typeToken;
    private final u_2 factory;

    /**
     * One context object serves every call on this adapter.
     */
    private final Context2 context = new Context2();
    private t_2<T> delegate;

    public LazyTypeAdapter(q_2<T> serializer, u8.i_2<T> deserializer, u8.e_2 gson, a9.a_2<T> typeToken, u_2 factory) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
    }

    /**
     * With no deserializer, reading goes entirely to the delegate. Otherwise the whole value is
     * first read into a tree and then handed to the deserializer.
     */
    @Override public T b(b9.a_2 reader) {
        if (deserializer == null) {
            return getDelegate().b(reader);
        }
        u8.j_2 value = w8.l_2.a(reader);
        if (value.l()) return null;
        return deserializer.a(value, typeToken.e(), context);
    }

    /**
     * With a serializer present, null values are written directly and never reach the serializer.
     */
    @Override public void d(b9.c_2 writer, T value) {
        if (serializer == null) {
            getDelegate().d(writer, value);
            return;
        }
        if (value == null) {
            writer.I();
            return;
        }
        u8.j_2 tree = serializer.a(value, typeToken.e(), context);
        w8.l_2.b(tree, writer);
    }

    /**
     * Returns the delegate adapter, looking it up on first use.
     */
    private t_2<T> getDelegate() {
        // Looked up on first use and cached. There is no synchronization, so concurrent first
        // calls may each perform the lookup.
        t_2<T> d = delegate;
        return d != null ? d : (delegate = gson.l(factory, typeToken));
    }
    private final class Context2 implements p_2, u8.h_2 {
    }
}
