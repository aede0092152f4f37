/*
 * Gson adapter that reads and writes java.sql.Date as text through one SimpleDateFormat per
 * adapter; FACTORY offers it to Gson for exactly that class.
 */
package app.json.bind;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * Converts java.sql.Date to and from the "MMM d, yyyy" form.
 */
public final class SqlDateTypeAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Matches only the exact raw class; subclasses and other types get null, so Gson keeps
            // searching. Each call makes a new adapter and so a new formatter.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
        }
    };

    /**
     * Month abbreviations follow the default locale, and parsing uses the default time zone.
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    /**
     * synchronized because SimpleDateFormat keeps mutable state while parsing and formatting, and
     * every call shares this one instance.
     */
    @Override public synchronized Date read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        try
        {
            java.util.Date date = format.parse(reader.nextString());
            return new Date(date.getTime());
        } catch (ParseException e) {
            // Text that does not match the pattern surfaces as a JSON syntax error.
            throw new JsonSyntaxException(e);
        }
    }

    @Override public synchronized void write(JsonWriter writer, Date value) throws IOException {
        // A null value goes to value as a null String, which JsonWriter writes as JSON null.
        writer.value(value == null ? null : format.format(value));
    }
}
