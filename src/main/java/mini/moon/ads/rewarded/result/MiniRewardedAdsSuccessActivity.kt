/*
 * Shows a reward success screen: reads the MiniRewardSuccess intent extra for the displayed
 * message, starts a confetti burst on the inherited binding's view and logs one show event tagged
 * with the feature key.
 */
package mini.moon.ads.rewarded.result

import android.os.Bundle
import analytics.AnalyticsHelper
import app.rewardedads.result.RewardedAdResultActivity
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit
import mini.moon.ads.rewarded.model.MiniRewardSuccess

class MiniRewardedAdsSuccessActivity : RewardedAdResultActivity() {

    override val backgroundResource: Int
        get() = mini.moon.ads.R.color.bg_reward_ads_success_activity
    override val actionTextResource: Int
        get() = mini.moon.iapv4.R.string.upgrade_premium_success_done

    private val rewardSuccess by lazy {
        // The !! throws if the launching intent lacks this extra.
        intent.getParcelableExtra<MiniRewardSuccess>("arg_reward_result")!!
    }
    override val message by lazy {
        rewardSuccess.message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)

        // Emit for 15 seconds (in milliseconds), one particle every 1/60 ms
        val party = Party(colors = colors, position = Position.Relative(0.3, 0.0),
            emitter = Emitter(TIME_X_SIZE, TimeUnit.MILLISECONDS).perSecond(Math.round(1 / TIME_Y_SIZE)))
        // The !! throws if the inherited binding is still null at this point.
        val konfettiView = binding!!.konfettiView
        konfettiView.start(party)

        rewardSuccess.run {
            val params = hashMapOf("feature" to featureKey)
            val tracker = AnalyticsHelper(this@MiniRewardedAdsSuccessActivity).analyticsHolder.analytics
            val bundle = Bundle()
            // Copies each entry into the bundle as a string extra, so the event carries
            // feature=<featureKey>.
            params.entries.forEach { (key, value) ->
                bundle.putString(key, value)
            }
            tracker.logEvent(EVENT_SHOW, bundle)
        }
    }

    companion object {
        /**
         * 15 * 1000L gives 15,000 ms of emission; with TIME_Y_SIZE at 1/60, the rate passed to
         * perSecond is round(1 / (1/60)) = 60 particles per second, about 900 in total.
         */
        private const val TIME_X_SIZE: Long = 15 * 1000L
        private const val TIME_Y_SIZE: Float = 1f / 60f
        private const val EVENT_SHOW = "rewarded_ads_success_view"
    }
}
