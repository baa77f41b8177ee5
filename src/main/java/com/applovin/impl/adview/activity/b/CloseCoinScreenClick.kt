package com.applovin.impl.adview.activity.b

import android.view.View
import mini.moon.core.presentation.ui.coin.main.MiniGarmeTraActivity

/**
 * A [View.OnClickListener] that dispatches a click to the handler selected by [clickType].
 *
 * @property target the object the click is dispatched to
 * @property clickType selects the handler for the click
 */
class CloseCoinScreenClick(val target: Any, val clickType: Int) : View.OnClickListener {
    /**
     * Dispatches the click action to the target object based on the action type.
     *
     * @param v the view that was clicked
     */
    override fun onClick(v: View) {
        // Each branch casts target to the type it expects, so a clickType paired with a target of
        // another type throws ClassCastException.
        when (clickType) {
            13 -> {
                val activity = target as MiniGarmeTraActivity
                activity.finish()
            }
        }
    }
}
