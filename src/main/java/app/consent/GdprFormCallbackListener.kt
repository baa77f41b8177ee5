/*
 * Decides which caller callback runs when the UMP consent form closes, logging analytics along the
 * way. A form error is logged and then treated as acceptance. Without an error, the consent status
 * is read again, and only NONE runs onRejected. NOT_REQUIRED, ALL and NON_PERSONALIZED all run
 * onAccepted.
 */
package app.consent

import android.app.Activity
import android.os.Bundle
import analytics.AnalyticsEvents
import analytics.AnalyticsHelper
import androidx.fragment.app.FragmentActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

@Suppress("ProtectedInFinal")
class GdprFormCallbackListener(
    activity: FragmentActivity,
    private val onAccepted: Runnable?,
    private val onRejected: Runnable?
) : ConsentForm.OnConsentFormDismissedListener {

    /**
     * Kept as a plain Activity, which is all the analytics and consent calls need.
     */
    protected val activity: Activity = activity

    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            AnalyticsEvents.logError(
                activity,
                "on_gdpr_consent_form_error",
                String.format("%s: %s", formError.errorCode, formError.message),
                null
            )

            // The error path still proceeds as accepted, so callers never get onRejected for a
            // failed form.
            onAccepted?.run()
        } else {
            if (GdprConsent.getConsentStatus(activity) === ConsentStatus.NONE) {
                AnalyticsEvents.logEvent(activity, "on_gdpr_consent_form_rejected", null)
                onRejected?.run()
            } else {
                AnalyticsEvents.logEvent(activity, "on_gdpr_consent_form_accepted", null)
                onAccepted?.run()
            }
        }
    }

}
