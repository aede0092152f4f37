/*
 * Bridges Gson's tree-based JsonSerializer and JsonDeserializer to the streaming TypeAdapter API.
 * read parses the stream into a JsonElement tree and hands it to the deserializer, and write
 * builds a tree with the serializer and streams it out. When either handler is null, that
 * direction goes to the adapter Gson would choose after the given factory, which is fetched once
 * and cached. One inner context object sends nested conversions back to the full Gson instance.
 */
package app.json.bind;

import com.google.gson.internal.Streams;
import java.io.IOException;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * Adapts a tree-style serializer and deserializer as a streaming adapter. Where
 * either of them is missing, a delegate adapter is looked up on demand.
 */
public final class LazyTypeAdapter<T> extends TypeAdapter<T>  {
    final Gson gson;
    private final JsonSerializer<T> serializer;
    private final JsonDeserializer<T> deserializer;
    private final TypeToken<T> typeToken;
    /**
     * The factory that produced this adapter, so getDelegateAdapter can skip it and return the
     * adapter that comes after it.
     */
    private final TypeAdapterFactory factory;

    private final GsonContextImpl context = new GsonContextImpl();
    /**
     * Null until a direction without its tree handler is first used.
     */
    private TypeAdapter<T> delegate;

    public LazyTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer, Gson gson, TypeToken<T> typeToken, TypeAdapterFactory factory) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
    }

    @Override public T read(JsonReader reader) throws IOException {
        if (deserializer == null) {
            return getDelegate().read(reader);
        }
        JsonElement value = Streams.parse(reader);
        // A JSON null never reaches the deserializer; it becomes a Java null.
        if (value.isJsonNull()) return null;
        return deserializer.deserialize(value, typeToken.getType(), context);
    }

    @Override public void write(JsonWriter writer, T value) throws IOException {
        if (serializer == null) {
            getDelegate().write(writer, value);
            return;
        }
        // Null values are written as JSON null without calling the serializer.
        if (value == null) {
            writer.nullValue();
            return;
        }
        JsonElement tree = serializer.serialize(value, typeToken.getType(), context);
        Streams.write(tree, writer);
    }

    /**
     * Returns the delegate adapter, looking it up on first use.
     */
    private TypeAdapter<T> getDelegate() {
        TypeAdapter<T> d = delegate;
        // Reads the field once into a local, and on first use stores the adapter that was looked
        // up.
        return d != null ? d : (delegate = gson.getDelegateAdapter(factory, typeToken));
    }
    /**
     * Handed to the tree handlers so that values nested inside them are converted with the whole
     * Gson configuration, not through this adapter.
     */
    private final class GsonContextImpl implements JsonSerializationContext, JsonDeserializationContext {
        @Override
        public JsonElement serialize(Object src) {
            return gson.toJsonTree(src);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc) {
            return gson.toJsonTree(src, typeOfSrc);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <R> R deserialize(JsonElement json, Type typeOfT) {
            return (R) gson.fromJson(json, typeOfT);
        }
    }
}
