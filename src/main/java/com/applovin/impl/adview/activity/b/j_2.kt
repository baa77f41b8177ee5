package com.applovin.impl.adview.activity.b

import analytics.AnalyticsHelper
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.appodeal.ads.e2_2
import com.inmobi.media.u7_2
import com.my.target.a8_2
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import io.bidmachine.media3.ui.PlayerControlView
import mini.moon.common.edittext.CommonEditTextActivity
import mini.moon.core.presentation.ui.coin.main.MiniGarmeTraActivity
import mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity
import app.rewarded2.RewardedAdFragment
import app.rewarded.ui.RewardedAdsSuggestionDialog

/**
 * A [View.OnClickListener] that dispatches a click to the handler selected by [clickType].
 *
 * @property target the object the click is dispatched to
 * @property clickType selects the handler for the click
 */
class j_2(val target: Any, val clickType: Int) : View.OnClickListener {
    /**
     * Dispatches the click action to the target object based on the action type.
     *
     * @param v the view that was clicked
     */
    override fun onClick(v: View) {
        // Each branch casts target to the type it expects, so a clickType paired with a target of
        // another type throws ClassCastException. Any value outside 0 to 13 falls to the last
        // branch.
        when (clickType) {
            0 -> a_2.i(target as a_2, v)

            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.d(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2, v
            )

            2 -> (target as e2_2).e.invoke()

            3 -> u7_2.a(target as u7_2, v)

            4 -> a8_2.a(target as a8_2, v)

            5 -> OverflowMenuWrapper.a(target as OverflowMenuWrapper, v)

            6 -> PlayerControlView.b(target as PlayerControlView, v)

            7 -> PlayerControlView.e_2.a(target as PlayerControlView.e_2, v)

            8 -> io.bidmachine.media3.ui.j_2.c(target as io.bidmachine.media3.ui.j_2, v)

            9 -> io.bidmachine.rendering.internal.view.c_2.a(
                target as io.bidmachine.rendering.internal.view.c_2, v
            )

            10 -> {
                val fragment = target as RewardedAdFragment

                // Analytics
                val context = fragment.context
                val params = fragment.rewardRequest.eventParams()
                // Context is null when the fragment is not attached. The event is then skipped,
                // but the activity is still finished if there is one.
                if (context != null) {
                    val analytics = AnalyticsHelper.analytics(context)
                    val bundle = Bundle()
                    // Every parameter is copied in as a string. A repeated key replaces the
                    // earlier value in the bundle.
                    for ((key, value) in params) {
                        bundle.putString(key, value)
                    }
                    analytics.tracker().track(bundle, "rewarded_ads_main_cancel")
                }
                // With no host activity the safe call makes this a no-op.
                fragment.activity?.finish()
            }

            11 -> {
                val dialog = target as RewardedAdsSuggestionDialog

                // Analytics
                val context = dialog.requireContext()
                val params = dialog.rewardRequest.eventParams()
                val analytics = AnalyticsHelper.analytics(context)
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                // The event is sent before the dialog is dismissed.
                analytics.tracker().track(bundle, "rewarded_ads_suggestion_cancel")

                dialog.dismiss()
            }

            12 -> {
                val activity = target as CommonEditTextActivity

                // Hide keyboard and return
                val binding = activity.viewBinding!!
                val editText = binding.editText
                // The keyboard is hidden through the edit text's window token before the activity
                // finishes. A flag of 0 passes no extra options.
                editText.clearFocus()
                val inputMethodManager =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)

                activity.finish()
            }

            13 -> {
                val activity = target as MiniGarmeTraActivity
                activity.finish()
            }

            else -> {
                val activity = target as SubscriptionPurchaseActivity
                activity.finish()
            }
        }
    }
}
