package app.result;

import aa.m_2;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;

import ja.g_2;

import logging.Logger2;

public final class DateUtils {
    public static final DateUtils instance = new DateUtils();

    private DateUtils() {
    }

    public final String todayDateString() {
        // Eight digits, year then month then day, in the default time zone, so the day can differ
        // between devices.
        String result = new SimpleDateFormat("yyyyMMdd").format(new Date());
        m_2.e(result, "sdf.format(Date())");
        return result;
    }

    public final String extractHost(String url) {
        m_2.f(url, "url");
        try {
            String fullUrl = url;
            if (!g_2.r(url, "http", false, 2, null)) {
                fullUrl = "http://" + url;
            }

            String host = new URI(fullUrl).getHost();
            if (host != null) {
                return host;
            } else {
                // Input with no parsable host, or that throws, comes back unchanged; the result is
                // never null.
                return url;
            }
        }
        catch (Exception e) {
            Logger2.logError(Logger2.Companion.tagOf(this), e);
            return url;
        }
    }
}
