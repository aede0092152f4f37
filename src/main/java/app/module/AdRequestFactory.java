/*
 * Each call builds a new ad request with only the builder's defaults.
 */
package app.module;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    private AdRequestFactory() {
    }

    public static AdRequest provide() {
        return new AdRequest.Builder().build();
    }
}
