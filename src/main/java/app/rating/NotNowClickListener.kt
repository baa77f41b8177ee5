/*
 * Handles the not-now button: logs a click_rate_not_now analytics event carrying the rating as a
 * string parameter, then dismisses the owning fragment's dialog.
 */
package app.rating

import android.content.DialogInterface
import android.os.Bundle
import analytics.AnalyticsHelper

class NotNowClickListener(

    @JvmField
    val owner: RateAppDialogFragment,

    @JvmField
    val rating: String

) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

        val fragment: RateAppDialogFragment = owner

        val params = hashMapOf("rating" to rating)

        // Logging is skipped when the fragment has no context, such as when it is not attached,
        // but the dialog is still dismissed below.
        fragment.context?.let { context ->

            val holder = AnalyticsHelper(context).analyticsHolder

            val bundle = Bundle()

            for ((key, value) in params.entries) {
                bundle.putString(key, value)
            }

            holder.analytics.logEvent("click_rate_not_now", bundle)
        }

        fragment.dialog?.dismiss()

    }
}
