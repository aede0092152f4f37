/*
 * Holds two string helpers: one gives today's date as an eight-digit yyyyMMdd string, the other
 * gives the host part of a URL. A failure while parsing the URL is logged, and the input is then
 * returned unchanged.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.text.StringsKt;

import logging.Logger;

public final class DateUtils {
    public static final DateUtils instance = new DateUtils();

    private DateUtils() {
    }

    public final String todayDateString() {
        // Uses the device's default locale and time zone, so the string follows local midnight,
        // not UTC.
        String result = new SimpleDateFormat("yyyyMMdd").format(new Date());
        Intrinsics.checkNotNullExpressionValue(result, "sdf.format(Date())");
        return result;
    }

    public final String extractHost(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            String fullUrl = url;
            if (!StringsKt.startsWith(url, "http", false)) {
                fullUrl = "http://" + url;
            }

            String host = new URI(fullUrl).getHost();
            if (host != null) {
                return host;
            } else {
                return url;
            }
        }
        catch (Exception e) {
            Logger.logError(Logger.Companion.tagOf(this), e);
            return url;
        }
    }
}
