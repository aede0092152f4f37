package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' InitializationStatus: the stand-in has no ad sources to report. */
public final class InitializationStatus {
}
