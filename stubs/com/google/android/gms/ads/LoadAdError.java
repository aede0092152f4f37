package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError: why an ad did not load. */
public final class LoadAdError extends AdError {
    /** The error code the SDK gives when it has no ad to fill a request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
