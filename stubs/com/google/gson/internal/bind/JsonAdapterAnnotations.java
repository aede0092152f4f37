package com.google.gson.internal.bind;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

/**
 * Forwards to JsonAdapterAnnotationTypeAdapterFactory.getTypeAdapter, which Gson keeps
 * package-private: the app's copy of the reflective factory lives in another package.
 */
public final class JsonAdapterAnnotations {
    private JsonAdapterAnnotations() {
    }

    public static TypeAdapter<?> getTypeAdapter(JsonAdapterAnnotationTypeAdapterFactory factory,
                                                ConstructorConstructor constructorConstructor, Gson gson,
                                                TypeToken<?> type, JsonAdapter annotation) {
        return factory.getTypeAdapter(constructorConstructor, gson, type, annotation);
    }
}
