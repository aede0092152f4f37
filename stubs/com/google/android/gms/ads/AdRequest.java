/*
 * Builder has none of the SDK builder's keyword or extras methods.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (the ads SDK is not served here): a request that no ad
 * ever answers.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
