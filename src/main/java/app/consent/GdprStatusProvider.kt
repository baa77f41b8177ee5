/*
 * Exposes the current GdprConsent status as a no-argument function, recomputed on every call.
 */
package app.consent

import android.content.Context

class GdprStatusProvider(private val context: Context) : () -> ConsentStatus {

    override fun invoke(): ConsentStatus = GdprConsent.getConsentStatus(context)

}
