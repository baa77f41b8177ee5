/*
 * Handles UMP form dismissal by logging any form error, then logging one event named after the
 * resulting ConsentStatus. It always runs newInitAndShowAds afterwards, whether or not there was
 * an error and whatever the status.
 */
package app.consent

import android.app.Activity
import android.os.Bundle
import analytics.AnalyticsEvents
import analytics.AnalyticsHelper
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class GdprFormListener(
        private val activity: Activity,
        private val newInitAndShowAds: Runnable
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        formError?.let {
            AnalyticsEvents.logError(activity, "on_gdpr_error", String.format("%s: %s", formError.errorCode, formError.message), null)
        }

        // No else branch, so a new ConsentStatus value must get its own event name here.
        val consentStatusEventName = when(GdprConsent.getConsentStatus(activity)) {
            ConsentStatus.NOT_REQUIRED -> "on_gdpr_not_required"
            ConsentStatus.ALL -> "on_gdpr_all"
            ConsentStatus.NON_PERSONALIZED -> "on_gdpr_non_personalized"
            ConsentStatus.NONE -> "on_gdpr_none"
        }
        AnalyticsEvents.logEvent(activity, consentStatusEventName, null)
        newInitAndShowAds.run()
    }

}
