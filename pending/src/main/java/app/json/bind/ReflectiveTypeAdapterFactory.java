package app.json.bind;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import u8.r_2;
import u8.t_2;
import u8.u_2;

/**
 * Builds a FieldsAdapter for any non-primitive type. Each declared field of the class and its
 * superclasses that the excluder lets through is bound to one or more JSON names.
 */
public final class ReflectiveTypeAdapterFactory implements u_2 {
    private final w8.c_2 constructorConstructor;
    private final x8.d_2 annotationAdapterFactory;
    private final u8.d_2 fieldNamingPolicy;
    private final w8.d_2 excluder;
    private final z8.b_2 accessor = z8.b_2.a();


    public ReflectiveTypeAdapterFactory(w8.c_2 constructorConstructor, u8.d_2 fieldNamingPolicy, w8.d_2 excluder, x8.d_2 annotationAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
        this.annotationAdapterFactory = annotationAdapterFactory;
    }

    /**
     * Binds one field under one JSON name. An adapter chosen through the field's annotation is
     * used as is for writing. Otherwise writes go through RuntimeTypeAdapter, so the value's
     * runtime type can choose the adapter.
     */
    private ReflectiveTypeAdapterFactory.BoundField createBoundField(
            final u8.e_2 context, final Field field, final String name,
            a9.a_2<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = w8.k_2.a(fieldType.c());

        v8.b_2 annotation = field.getAnnotation(v8.b_2.class);
        t_2<?> mapped = null;
        if (annotation != null) {
            mapped = annotationAdapterFactory.a(constructorConstructor, context, fieldType, annotation);
        }

        final boolean jsonAdapterPresent = mapped != null;
        if (mapped == null) mapped = context.j(fieldType);

        final t_2<?> typeAdapter = mapped;
        final boolean finalJsonAdapterPresent = jsonAdapterPresent;

        return new ReflectiveTypeAdapterFactory.BoundField(name, serialize, deserialize) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            void writeField(b9.c_2 writer, Object target) throws IllegalAccessException {
                Object fieldValue = field.get(target);
                t_2 t = finalJsonAdapterPresent ? typeAdapter : new RuntimeTypeAdapter(context, typeAdapter, fieldType.e());
                t.d(writer, fieldValue);
            }
            @Override
            void readField(b9.a_2 reader, Object target) throws IllegalAccessException {
                Object fieldValue = typeAdapter.b(reader);
                // A JSON null is never stored into a primitive field. Such a field keeps its
                // current value, since Field.set would reject null.
                if (fieldValue != null || !isPrimitive) {
                    field.set(target, fieldValue);
                }
            }

            @Override
            public boolean shouldWrite(Object value) throws IllegalAccessException {
                if (!serialized) return false;
                return field.get(value) != value; // skip a field that refers to its own object
            }
        };
    }

    // true when the excluder keeps neither the field's type nor the field itself out
    static boolean excludeField(Field f, boolean serialize, w8.d_2 excluder) {
        return !excluder.d(f.getType(), serialize) && !excluder.h(f, serialize);
    }

    /**
     * Walks from the given type up to, but not including, Object. The map keeps insertion order,
     * so subclass fields are written before superclass fields. An interface yields an empty map.
     */
    private Map<String, BoundField> getBoundFields(u8.e_2 context, a9.a_2<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
        if (raw.isInterface()) {
            return result;
        }

        Type declaredType = type.e();
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();for (Field field : fields) {
                boolean serialize = excludeField(field, true);
                boolean deserialize = excludeField(field, false);
                if (!serialize && !deserialize) {
                    continue;
                }
                accessor.b(field);
                // Resolves the field's generic type against the current type, so a type variable
                // declared in a superclass becomes its concrete argument.
                Type fieldType = w8.b_2.p(type.e(), raw, field.getGenericType());
                List<String> fieldNames = getFieldNames(field);
                BoundField previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                    String name = fieldNames.get(i);
                    // Only the first name is written. Alternate names are accepted for reading
                    // only.
                    if (i != 0) serialize = false;
                    BoundField boundField = createBoundField(context, field, name,
                            a9.a_2.b(fieldType), serialize, deserialize);
                    BoundField replaced = result.put(name, boundField);
                    // Keeps the first binding that any of this field's names displaced. The clash
                    // may be with an earlier field, including a subclass field of the same name,
                    // or with this field's own names, and it is rejected below.
                    if (previous == null) previous = replaced;
                }
                if (previous != null) {
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.name);
                }
            }
            // Moves to the superclass, resolved against the current type so that generic arguments
            // carry down the chain.
            type = a9.a_2.b(w8.b_2.p(type.e(), raw, raw.getGenericSuperclass()));
            raw = type.c();
        }

        return result;
    }

    /**
     * The serialized-name annotation overrides the naming policy. Its value is the primary name,
     * followed by the alternates in declared order.
     */
    private List<String> getFieldNames(Field f) {
        v8.c_2 annotation = f.getAnnotation(v8.c_2.class);
        if (annotation == null) {
            String name = fieldNamingPolicy.a(f);
            return Collections.singletonList(name);
        }

        String serializedName = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }

        List<String> fieldNames = new ArrayList<String>(alternates.length + 1);
        fieldNames.add(serializedName);
        for (String alternate : alternates) {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }

    @Override
    public <T> t_2<T> b(u8.e_2 gson, final a9.a_2<T> type) {
        Class<? super T> raw = type.c();
        // Primitive classes are not assignable to Object, so this factory returns null for them
        // and leaves them to other factories.
        if (!Object.class.isAssignableFrom(raw)) {
            return null; // it's a primitive!
        }

        w8.i_2<T> constructor = constructorConstructor.a(type);
        return new FieldsAdapter(constructor, getBoundFields(gson, type, raw));
    }

    /**
     * Uses this factory's excluder. True means the field is kept for that direction.
     */
    public boolean excludeField(Field f, boolean serialize) {
        return excludeField(f, serialize, excluder);
    }

    /**
     * Reads and writes an object through its bound fields.
     */
    public static final class FieldsAdapter<T> extends t_2<T> {
        private final w8.i_2<T> constructor;
        private final Map<String, BoundField> boundFields;

        FieldsAdapter(w8.i_2<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        /**
         * A JSON null returns null without calling the constructor. Unknown names and
         * read-disabled names are skipped, so extra keys in the input are ignored.
         */
        @Override
        public T b(b9.a_2 in) {
            if (in.a0() == b9.b_2.NULL) {
                in.S();
                return null;
            }

            T instance = constructor.a();
            try {
                in.b();
                while (in.u()) {
                    String name = in.P();
                    BoundField field = boundFields.get(name);
                    if (field == null || !field.deserialized) {
                        in.q0();
                    } else {
                        field.readField(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                throw new r_2(e);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            in.n();
            return instance;
        }

        /**
         * Writes fields in map order. Alternates are bound with serialized false, so each field is
         * written under its primary name only.
         */
        @Override
        public void d(b9.c_2 out, T value) {
            if (value == null) {
                out.I();
                return;
            }

            out.e();
            try {
                for (BoundField boundField : boundFields.values()) {
                    if (boundField.shouldWrite(value)) {
                        out.z(boundField.name);
                        boundField.writeField(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.n();
        }
    }

    /**
     * One field bound to one JSON name. A field with alternates gets one BoundField per name.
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
        abstract void readField(b9.a_2 reader, Object target)
                throws IllegalAccessException;

        /** Write the field's value. */
        abstract void writeField(b9.c_2 writer, Object source)
                throws IllegalAccessException;

    }


}
