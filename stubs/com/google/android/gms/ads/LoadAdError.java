/*
 * Built from a message alone, without the SDK's code or response info.
 */
package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError: why an ad did not load. */
public final class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
