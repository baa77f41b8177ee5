/*
 * Handles the rating dialog button: it logs the chosen rating, records that the user rated, opens
 * the app's links and closes the dialog.
 */
package dispatch2

import analytics.AnalyticsHelper
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.rating.RateAppDialogFragment
import links.openAppLinks
import kotlin.Pair

/**
 * Every kind handles the rate-now button, where text is the chosen rating.
 */
class DialogClickDispatcher(
    val kind: Int,
    val payload: Any,
    val text: String
) : DialogInterface.OnClickListener {

    /**
     * The which argument is ignored, so any button wired to this listener acts as rate now.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (kind) {
            else -> {
                val fragment = payload as RateAppDialogFragment
                // Context is null when the fragment is detached. In that case nothing is logged or
                // stored, but the dialog is still dismissed.
                val context: Context? = fragment.getContext()
                val map = hashMapOf(Pair("rating", text))
                if (context != null) {
                    val analytics = AnalyticsHelper(context).analyticsHolder.analytics
                    val bundle = Bundle()
                    // Copies the one-entry map into a Bundle, so the event carries only the rating
                    // parameter.
                    for (entry in map.entries) {
                        bundle.putString(entry.key as String, entry.value as String)
                    }
                    analytics.logEvent("click_rate_now", bundle)
                }
                val packageName = fragment.getContext()?.getPackageName()
                val ctx = fragment.getContext()
                if (ctx != null) {
                    // Mode 0 is MODE_PRIVATE. The flag is written before the links are opened.
                    ctx.getSharedPreferences("RateAppSettingPref", 0).edit()
                        .putBoolean("PREF_HAS_RATE_APP", true).apply()
                    openAppLinks(ctx, packageName)
                }
                fragment.getDialog()?.dismiss()
            }
        }
    }
}
