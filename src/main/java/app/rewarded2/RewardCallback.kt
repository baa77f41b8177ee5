/*
 * Turns the outcome of a rewarded ad request into an activity result and then closes the hosting
 * activity. On success it returns REWARD_ADDED. On error it logs the error with the request's
 * feature parameters and returns REWARD_FAILED with a message chosen by whether the device has a
 * network connection.
 */
package app.rewarded2

import ads.RewardAdManager
import analytics.AnalyticsEvents
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.ads2.EmptyAdData
import mini.moon.ads.rewarded.model.MiniRewardResult
import mini.moon.recommendation.R
import reward.RewardStatus

class RewardCallback(val fragment: RewardedAdFragment) : RewardAdManager.RewardAdListener() {
    override fun onReady(adData: EmptyAdData?) {
        fragment.activity?.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(
                    "arg_reward_result",
                    MiniRewardResult(RewardStatus.REWARD_ADDED, null)
                )
            })
        fragment.activity?.finish()
    }

    override fun onError(errorMessage: String?) {
        // Without a context, the error is neither logged nor reported, and the activity stays
        // open.
        val context = fragment.context ?: return
        AnalyticsEvents.logError(
            context,
            "on_reward_error",
            errorMessage,
            fragment.rewardRequest.featureParams
        )
        // A connected or connecting network selects the general error text; no network, or no
        // ConnectivityManager, selects the network error text.
        val string = if ((context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnectedOrConnecting == true) {
            R.string.error_message
        } else {
            mini.moon.common.R.string.common_network_error_message
        }
        val message = context.getString(string)
        fragment.activity?.apply {
            // RESULT_OK is set even on failure, so the outcome is carried only by the status
            // inside the MiniRewardResult extra.
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(
                        "arg_reward_result",
                        MiniRewardResult(
                            RewardStatus.REWARD_FAILED,
                            message
                        )
                    )
                }
            )
        }
        fragment.activity?.finish()
    }
}
