/*
 * Converts a Date to epoch milliseconds, passing null through as null.
 */
package app.block;

import java.util.Date;

public final class DateConverter {



    public final Long toTimestamp(Date date) {
        return date != null ? Long.valueOf(date.getTime()) : null;
    }


}
