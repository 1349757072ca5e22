package unnamed

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/** Gathers the user's ad consent through the User Messaging Platform before ads are requested. */
class GoogleMobileAdsConsentManager(private val activity: Activity) {
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(formError: FormError?)
    }

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    /** Updates the consent state, shows the form when one is required, then calls [listener]. */
    fun gatherConsent(listener: OnConsentGatheringCompleteListener) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                listener.consentGatheringComplete(formError)
            }
        }, { requestError -> listener.consentGatheringComplete(requestError) })
    }
}
