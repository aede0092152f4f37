/*
 * A final class with no show method, unlike UMP's ConsentForm interface, so no form can be
 * displayed.
 */
package com.google.android.ump;

/** Stand-in for the User Messaging Platform's ConsentForm: only its dismissal callback is used. */
public final class ConsentForm {
    private ConsentForm() {
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
