package com.applovin.impl.mediation.debugger.ui.a

import android.view.View
import premium.UpgradePremiumSuccessDialog

/**
 * A [View.OnClickListener] that dispatches a click to the handler selected by [clickType].
 *
 * @property target the object the click is dispatched to
 * @property clickType selects the handler for the click
 */
class DismissDialogClick(val target: Any, val clickType: Int) : View.OnClickListener {
    /**
     * Dispatches the click action to the target object based on the action type.
     *
     * @param v the view that was clicked
     */
    override fun onClick(v: View) {
        // As in the other dispatcher, the cast throws on a mismatched target.
        when (clickType) {
            else -> {
                val dialog = target as UpgradePremiumSuccessDialog
                dialog.dismiss()
            }
        }
    }
}
