package g6;

import android.os.Bundle;

/**
 * Stand-in for the measurement SDK's internal event-listener type, under the code's minified name
 * (the measurement SDK's internals are not rebuilt here): told of each event logged.
 */
public interface u_2 {
    void onEvent(String origin, String name, Bundle params, long timestampInMillis);
}
