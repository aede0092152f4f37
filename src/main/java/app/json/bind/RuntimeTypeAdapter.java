package app.json.bind;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import com.google.gson.TypeAdapter;

/**
 * Wraps a field's adapter and, when writing, picks the adapter for the value's
 * runtime type.
 */
final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    private final Gson gson;
    private final TypeAdapter<T> delegate;
    private final Type type;

    RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type type) {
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
    @Override public T read(JsonReader reader) throws IOException {
        return delegate.read(reader);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public void write(JsonWriter writer, T value) throws IOException {
        // Order of preference for choosing type adapters
        // First preference: a type adapter registered for the runtime type
        // Second preference: a type adapter registered for the declared type
        // Third preference: reflective type adapter for the runtime type
        // Fourth preference: reflective type adapter for the declared type

        TypeAdapter chosen = delegate;
        // For example, a field declared as Object that holds a String gets the String adapter
        // looked up and used.
        Type runtimeType = runtimeType(type, value);
        // When the types are the same, the declared adapter is used without a lookup.
        if (runtimeType != type) {
            TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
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
        chosen.write(writer, value);
    }
}
