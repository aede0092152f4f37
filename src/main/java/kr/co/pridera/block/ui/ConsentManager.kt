/*
 * One instance per process holds the consent state: requestConsent runs an update and then the
 * form, and canRequestAds reads the result the platform has stored.
 */
package kr.co.pridera.block.ui

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's consent to ads through the User Messaging Platform, once per process, and
 * tells whether ads may be requested.
 */
class ConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /** Updates the consent information, shows the consent form if one is required, then calls back. */
    fun requestConsent(activity: Activity, onConsentGathered: (FormError?) -> Unit) {
        // The form step runs only after the update succeeds. The callback gets null when the form
        // is done or not needed, the form's error if it fails, or the update's error, so the
        // caller carries on in every case.
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGathered(formError)
                }
            },
            { requestError -> onConsentGathered(requestError) }
        )
    }

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        // Double-checked locking on the volatile field, so concurrent first calls build one
        // instance; only the application context is kept, so the singleton holds no activity.
        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) {
                instance ?: ConsentManager(context.applicationContext).also { instance = it }
            }
    }
}
