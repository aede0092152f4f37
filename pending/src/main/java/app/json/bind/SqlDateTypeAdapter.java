package app.json.bind;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import u8.r_2;
import u8.t_2;
import u8.u_2;

/**
 * Converts java.sql.Date to and from the "MMM d, yyyy" form.
 */
public final class SqlDateTypeAdapter extends t_2<Date> {
    /**
     * Matches java.sql.Date exactly. Subclasses and java.util.Date get null and fall to other
     * factories.
     */
    public static final u_2 FACTORY = new u_2() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> t_2<T> b(u8.e_2 gson, a9.a_2<T> typeToken) {
            return typeToken.c() == Date.class ? (t_2<T>) new SqlDateTypeAdapter() : null;
        }
    };

    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    /**
     * Synchronized because SimpleDateFormat is not thread-safe and one format is shared per
     * instance. Month names follow the default locale.
     */
    @Override public synchronized Date b(b9.a_2 reader) {
        if (reader.a0() == b9.b_2.NULL) {
            reader.S();
            return null;
        }
        try
        {
            java.util.Date date = format.parse(reader.V());
            return new Date(date.getTime());
        } catch (ParseException e) {
            throw new r_2(e);
        }
    }

    @Override public synchronized void d(b9.c_2 writer, Date value) {
        writer.e0(value == null ? null : format.format(value));
    }
}
