package w8;

import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Forwards the code's minified name for Gson's Streams to the real class. */
public final class l_2 {
    private l_2() {
    }

    public static JsonElement a(JsonReader reader) {
        return Streams.parse(reader);
    }

    public static void b(JsonElement element, JsonWriter writer) throws IOException {
        Streams.write(element, writer);
    }
}
