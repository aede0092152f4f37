package app.json.bind;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import u8.t_2;

/**
 * Wraps a field's adapter and, when writing, picks the adapter for the value's
 * runtime type.
 */
final class RuntimeTypeAdapter<T> extends t_2<T> {
    private final u8.e_2 gson;
    private final t_2<T> delegate;
    private final Type type;

    RuntimeTypeAdapter(u8.e_2 gson, t_2<T> delegate, Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    /**
     * A non-null value replaces a declared Object, type variable or plain class with the value's
     * own class. Parameterized and generic array types are kept. A null value always keeps the
     * declared type.
     */
    private Type runtimeType(Type type, Object value) {
        if (value != null) {
            if (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>) {
                // Use the type of the object instead of the declared type.
                type = value.getClass();
            }
        }
        return type;
    }

    /**
     * Reading always uses the declared adapter. Only writing follows the runtime type.
     */
    @Override public T b(b9.a_2 reader) {
        return delegate.b(reader);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public void d(b9.c_2 writer, T value) {
        // Order of preference for choosing type adapters
        // First preference: a type adapter registered for the runtime type
        // Second preference: a type adapter registered for the declared type
        // Third preference: reflective type adapter for the runtime type
        // Fourth preference: reflective type adapter for the declared type

        t_2 chosen = delegate;
        // For example, a field declared as Object that holds a String gets the String adapter
        // looked up and used.
        Type runtimeType = runtimeType(type, value);
        // When the types are the same, the declared adapter is used without a lookup.
        if (runtimeType != type) {
            t_2 runtimeTypeAdapter = gson.j(a9.a_2.b(runtimeType));
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.FieldsAdapter)) {
                // A type adapter is registered for the runtime type, so we will use that
                chosen = runtimeTypeAdapter;
            } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.FieldsAdapter)) {
                // A type adapter is registered for the declared type, so we prefer it over the
                // reflective type adapter for the runtime type
                chosen = delegate;
            } else {
                // Use the type adapter for runtime type
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.d(writer, value);
    }
}
