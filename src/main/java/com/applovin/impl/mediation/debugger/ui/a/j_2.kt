package com.applovin.impl.mediation.debugger.ui.a

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.reward.CoinRewardDialogFragment
import coin.suggestion.CoinSuggestionDialog
import com.inmobi.media.i9_2
import com.inmobi.media.s4_2
import com.my.target.a8_2
import com.my.target.t6_2
import com.vungle.ads.t0_2
import com.yandex.div.internal.widget.SelectView
import common.error.CommonErrorDialog
import io.bidmachine.media3.ui.PlayerControlView
import mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity
import network.NetworkUtils
import premium.UpgradePremiumSuccessDialog
import reward.RewardAction
import app.rewardedads.result.RewardedAdResultActivity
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
        // As in the other dispatcher, the cast throws on a mismatched target. Any value outside 0
        // to 14 falls to the last branch.
        when (clickType) {
            0 -> e_2.b(target as e_2, v)

            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2, v
            )

            2 -> i9_2.a(target as i9_2, v)

            3 -> s4_2.a(target as s4_2, v)

            4 -> a8_2.c(target as a8_2, v)

            5 -> t6_2.b(target as t6_2, v)

            6 -> t0_2.c(target as t0_2, v)

            7 -> SelectView.c(target as SelectView, v)

            8 -> PlayerControlView.b_2.b(target as PlayerControlView.b_2, v)

            9 -> {
                val activity = target as RewardedAdResultActivity
                activity.finish()
            }

            10 -> {
                val dialog = target as RewardedAdsSuggestionDialog

                // Analytics
                val context = dialog.requireContext()
                val params = dialog.rewardRequest.eventParams()
                val analytics = AnalyticsHelper.analytics(context)
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                analytics.tracker().track(bundle, "rewarded_ads_suggestion_continue")

                // Send back result
                val action = RewardAction.CONTINUE
                // The listener must register this request key and read the "arg_reward_action"
                // entry. Here the result is set before the dismiss.
                dialog.setFragmentResult(
                    "rewarded_ads_suggestion_request_key",
                    bundleOf("arg_reward_action" to action)
                )
                dialog.dismiss()
            }

            11 -> {
                val dialog = target as CommonErrorDialog

                // Close and report only when no error blocks it or the network is available
                val commonError = dialog.commonError.value
                if (commonError == null) {
                    dialog.dismiss()
                    dialog.setFragmentResult("common_error_request_key", bundleOf())
                } else if (!commonError.canRetry) {
                    dialog.dismiss()
                    dialog.setFragmentResult("common_error_request_key", bundleOf())
                } else if (NetworkUtils.isNetworkAvailable(dialog.context)) {
                    dialog.dismiss()
                    dialog.setFragmentResult("common_error_request_key", bundleOf())
                }
            }

            12 -> {
                val dialog = target as CoinRewardDialogFragment
                dialog.dismiss()
            }

            13 -> {
                val dialog = target as CoinSuggestionDialog

                // Analytics
                val context = dialog.requireContext()
                val params = dialog.checkoutRequest.eventParams()
                val analytics = AnalyticsHelper.analytics(context)
                val bundle = Bundle()
                // Each parameter is copied as a string, and a repeated key overwrites the earlier
                // one.
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                analytics.tracker().track(bundle, "click_coin_suggestion_close")

                dialog.dismiss()
            }

            14 -> {
                val activity = target as SubscriptionPurchaseActivity
                activity.finish()
            }

            else -> {
                val dialog = target as UpgradePremiumSuccessDialog
                dialog.dismiss()
            }
        }
    }
}
