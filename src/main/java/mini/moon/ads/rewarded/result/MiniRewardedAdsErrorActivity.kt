/*
 * Shows a reward error screen built from the MiniRewardError intent extra and logs one analytics
 * error event when it is created.
 */
package mini.moon.ads.rewarded.result

import android.net.ConnectivityManager
import android.os.Bundle
import analytics.AnalyticsEvents
import app.rewardedads.result.RewardedAdResultActivity
import mini.moon.ads.rewarded.model.MiniRewardError

class MiniRewardedAdsErrorActivity : RewardedAdResultActivity() {

    override val backgroundResource: Int
        get() = mini.moon.ads.R.color.bg_reward_ads_error_activity
    override val actionTextResource: Int
        get() = android.R.string.ok

    private val rewardError by lazy {
        intent.getParcelableExtra<MiniRewardError>("arg_reward_result")!!
    }

    @Suppress("DEPRECATION")
    override val message by lazy {
        // With no error message, picks the generic error text when the active network is connected
        // or connecting, and the network error text otherwise, including when there is no active
        // network or no ConnectivityManager.
        rewardError.message ?: run {
            ((getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnectedOrConnecting == true).run {
                when (this) {
                    true -> mini.moon.recommendation.R.string.error_message
                    false -> mini.moon.common.R.string.common_network_error_message
                }
            }.run(::getString)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inside run, message and featureKey are the MiniRewardError's own properties, so the
        // logged message can be null rather than the fallback text.
        rewardError.run {
            AnalyticsEvents.logError(
                this@MiniRewardedAdsErrorActivity,
                EVENT_ERROR,
                message,
                hashMapOf("feature" to featureKey)
            )
        }
    }

    companion object {
        private const val EVENT_ERROR = "rewarded_ads_error_view"
    }
}
