package app.json.bind;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import u8.r_2;
import u8.t_2;
import u8.u_2;

/**
 * Converts java.sql.Time to and from the "hh:mm:ss a" form.
 */
public final class SqlTimeTypeAdapter extends t_2<Time> {
    /**
     * Matches java.sql.Time exactly. Any other type gets null and falls to other factories.
     */
    public static final u_2 FACTORY = new u_2() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> t_2<T> b(u8.e_2 gson, a9.a_2<T> typeToken) {
            return typeToken.c() == Time.class ? (t_2<T>) new SqlTimeTypeAdapter() : null;
        }
    };

    /**
     * Twelve-hour clock with an AM/PM marker in the default locale. For example, "03:04:05 PM"
     * parses to 15:04:05 on the epoch day.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    /**
     * Synchronized because the shared SimpleDateFormat is not thread-safe.
     */
    @Override public synchronized Time b(b9.a_2 reader) {
        if (reader.a0() == b9.b_2.NULL) {
            reader.S();
            return null;
        }

        try {
            Date date = format.parse(reader.V());
            return new Time(date.getTime());
        } catch (ParseException e) {
            throw new r_2(e);
        }
    }

    @Override public synchronized void d(b9.c_2 writer, Time value) {
        writer.e0(value == null ? null : format.format(value));
    }

}
