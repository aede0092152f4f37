/*
 * Builds JSON adapters for ordinary classes by reflecting over their declared fields. create gets
 * a way to instantiate the type and collects a map from names to BoundFields by walking the class
 * and its superclasses up to Object. Each BoundField records whether it may be written and read,
 * and holds the adapter chosen for the field: either one named by a JsonAdapter annotation or
 * Gson's own for the resolved field type. FieldsAdapter drives reading and writing by matching
 * JSON member names against that map.
 */
package app.json.bind;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.Primitives;
import java.io.IOException;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.JsonAdapterAnnotations;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionAccessor;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    private final ConstructorConstructor constructorConstructor;
    private final JsonAdapterAnnotationTypeAdapterFactory annotationAdapterFactory;
    private final FieldNamingStrategy fieldNamingPolicy;
    private final Excluder excluder;
    private final ReflectionAccessor accessor = ReflectionAccessor.getInstance();


    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor, FieldNamingStrategy fieldNamingPolicy, Excluder excluder, JsonAdapterAnnotationTypeAdapterFactory annotationAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
        this.annotationAdapterFactory = annotationAdapterFactory;
    }

    private ReflectiveTypeAdapterFactory.BoundField createBoundField(
            final Gson context, final Field field, final String name,
            TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        // Remembered so that a JSON null read for a primitive field leaves the field's existing
        // value instead of setting null.
        final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());

        JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        TypeAdapter<?> mapped = null;
        if (annotation != null) {
            mapped = JsonAdapterAnnotations.getTypeAdapter(annotationAdapterFactory, constructorConstructor, context, fieldType, annotation);
        }

        final boolean jsonAdapterPresent = mapped != null;
        // Without an annotated adapter, the field's resolved type picks the adapter from the Gson
        // instance.
        if (mapped == null) mapped = context.getAdapter(fieldType);

        final TypeAdapter<?> typeAdapter = mapped;
        final boolean finalJsonAdapterPresent = jsonAdapterPresent;

        return new ReflectiveTypeAdapterFactory.BoundField(name, serialize, deserialize) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            void writeField(JsonWriter writer, Object target) throws IOException, IllegalAccessException {
                Object fieldValue = field.get(target);
                // An annotated adapter is used as is; otherwise writing goes through
                // RuntimeTypeAdapter so the value's runtime class can pick a more specific
                // adapter. A new wrapper is created on every write.
                TypeAdapter t = finalJsonAdapterPresent ? typeAdapter : new RuntimeTypeAdapter(context, typeAdapter, fieldType.getType());
                t.write(writer, fieldValue);
            }
            @Override
            void readField(JsonReader reader, Object target) throws IOException, IllegalAccessException {
                Object fieldValue = typeAdapter.read(reader);
                // Example: reading JSON null into an int field gives a null value, so the set is
                // skipped and the field keeps its constructed value.
                if (fieldValue != null || !isPrimitive) {
                    field.set(target, fieldValue);
                }
            }

            @Override
            public boolean shouldWrite(Object value) throws IllegalAccessException {
                if (!serialized) return false;
                // Compares references: a field whose value is the object being written is left
                // out, which stops a direct self-reference from recursing forever.
                return field.get(value) != value; // skip a field that refers to its own object
            }
        };
    }

    // true when the excluder keeps neither the field's type nor the field itself out
    static boolean excludeField(Field f, boolean serialize, Excluder excluder) {
        return !excluder.excludeClass(f.getType(), serialize) && !excluder.excludeField(f, serialize);
    }

    private Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type, Class<?> raw) {
        // LinkedHashMap keeps insertion order, so fields are written subclass first, and within
        // each class in the order getDeclaredFields returns them.
        Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
        // Interfaces have no instance fields to bind, so they get an empty map.
        if (raw.isInterface()) {
            return result;
        }

        Type declaredType = type.getType();
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();for (Field field : fields) {
                boolean serialize = excludeField(field, true);
                boolean deserialize = excludeField(field, false);
                // A field excluded in both directions gets no binding at all.
                if (!serialize && !deserialize) {
                    continue;
                }
                accessor.makeAccessible(field);
                Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                List<String> fieldNames = getFieldNames(field);
                BoundField previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                    String name = fieldNames.get(i);
                    // Only the first name, the SerializedName value, is used when writing;
                    // alternates only match on reading.
                    if (i != 0) serialize = false;
                    BoundField boundField = createBoundField(context, field, name,
                            TypeToken.get(fieldType), serialize, deserialize);
                    // Example: if a subclass and its superclass each have a field mapped to the
                    // name id, the superclass's put replaces the subclass entry and returns it, so
                    // previous is non-null and the check below throws.
                    BoundField replaced = result.put(name, boundField);
                    if (previous == null) previous = replaced;
                }
                if (previous != null) {
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.name);
                }
            }
            // Resolves the generic superclass against the current type, so a field of type T in
            // the parent of a Box<String> binds as String.
            type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
            raw = type.getRawType();
        }

        return result;
    }

    private List<String> getFieldNames(Field f) {
        SerializedName annotation = f.getAnnotation(SerializedName.class);
        // Without SerializedName, the naming strategy derives the single name from the Java field.
        if (annotation == null) {
            String name = fieldNamingPolicy.translateName(f);
            return Collections.singletonList(name);
        }

        String serializedName = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }

        // Sized for the primary name plus every alternate; the primary goes first so that index 0
        // in getBoundFields is the name that gets written.
        List<String> fieldNames = new ArrayList<String>(alternates.length + 1);
        fieldNames.add(serializedName);
        for (String alternate : alternates) {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        // Primitive classes are not subtypes of Object, so this factory declines them and returns
        // null, leaving them to other factories.
        if (!Object.class.isAssignableFrom(raw)) {
            return null; // it's a primitive!
        }

        // The instantiation strategy is fetched before any JSON is read; the field map is built
        // once per create call and shared by the returned adapter.
        ObjectConstructor<T> constructor = constructorConstructor.get(type);
        return new FieldsAdapter(constructor, getBoundFields(gson, type, raw));
    }

    /**
     * Instance form that applies this factory's excluder; true means the field is kept for the
     * given direction.
     */
    public boolean excludeField(Field f, boolean serialize) {
        return excludeField(f, serialize, excluder);
    }

    /**
     * Reads and writes an object through its bound fields.
     */
    public static final class FieldsAdapter<T> extends TypeAdapter<T> {
        private final ObjectConstructor<T> constructor;
        private final Map<String, BoundField> boundFields;

        FieldsAdapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            T instance = constructor.construct();
            try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    BoundField field = boundFields.get(name);
                    // Unknown names, and names not bound for reading, are skipped, so extra JSON
                    // members are ignored.
                    if (field == null || !field.deserialized) {
                        in.skipValue();
                    } else {
                        field.readField(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // Illegal reader state, such as a non-object where an object was expected, is
                // reported as a JSON syntax error.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                // Fields were made accessible when they were bound, so an access failure here is
                // treated as an internal error.
                throw new AssertionError(e);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            try {
                // Writes in the map's insertion order; shouldWrite filters out names not marked
                // for writing and self-references.
                for (BoundField boundField : boundFields.values()) {
                    if (boundField.shouldWrite(value)) {
                        out.name(boundField.name);
                        boundField.writeField(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }

    /**
     * One JSON name bound to one field; a field with alternates yields several BoundFields sharing
     * that field, and every name after the first is marked not serialized.
     */
    abstract static class BoundField {
        final String name;
        final boolean serialized;
        final boolean deserialized;
        protected BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }
        abstract boolean shouldWrite(Object value) throws IllegalAccessException;

        /** Read the value into the object. */
        abstract void readField(JsonReader reader, Object target)
                throws IOException, IllegalAccessException;

        /** Write the field's value. */
        abstract void writeField(JsonWriter writer, Object source)
                throws IOException, IllegalAccessException;

    }


}
