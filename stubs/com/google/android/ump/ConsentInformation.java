package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the User Messaging Platform's ConsentInformation. Here consent is never required,
 * so an update succeeds at once and ads may be requested.
 */
public final class ConsentInformation {
    private boolean updated;

    ConsentInformation() {
    }

    /**
     * Unlike the UMP SDK, this ignores its other arguments, never calls onFailure and calls
     * onSuccess synchronously.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /** True once the consent information has been brought up to date. */
    public boolean canRequestAds() {
        return updated;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
