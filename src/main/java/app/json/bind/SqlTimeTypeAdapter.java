/*
 * Gson adapter for java.sql.Time, held as a 12-hour clock string with an AM/PM marker; FACTORY
 * supplies it only when the requested raw type is exactly Time.
 */
package app.json.bind;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * Converts java.sql.Time to and from the "hh:mm:ss a" form.
 */
public final class SqlTimeTypeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Any other raw type, including a subclass of Time, gets null, so Gson tries later
            // factories.
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null;
        }
    };

    /**
     * hh is the hour from 01 to 12 and a is the marker, so 13:05:09 is written as 01:05:09 PM.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    /**
     * synchronized so the shared SimpleDateFormat is never used by two calls at once.
     */
    @Override public synchronized Time read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        try {
            Date date = format.parse(reader.nextString());
            // The pattern has no date fields, so the parsed instant falls on the formatter's
            // default date; only its milliseconds are copied into the Time.
            return new Time(date.getTime());
        } catch (ParseException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override public synchronized void write(JsonWriter writer, Time value) throws IOException {
        // Null is written as JSON null through JsonWriter's handling of a null String.
        writer.value(value == null ? null : format.format(value));
    }

}
