/*
 * Loads and shows rewarded ads. present stores the callback and starts a load whose
 * RewardedAdLoadListener writes the ad back and notifies that callback. dismiss shows the ad with
 * a full-screen callback built from onEarnedReward. When the user earns the reward, it passes
 * EmptyAdData.EMPTY to onHide.
 */
package ads.mediation

import app.ads.RewardedFullScreenCallback as FullScreenListener
import android.app.Activity
import ads.ChainedOpenAppCallback
import ads.RewardAdManager.RewardLoadCallback
import app.ads2.PresenterWithOptions
import app.ads2.ResponseCallback
import app.ads2.EmptyAdData
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedAdProvider(private val adUnitId: String?) : PresenterWithOptions {

    var loadListener: ResponseCallback? = null
    var rewardedAd: RewardedAd? = null

    override fun present(
        activity: Activity,
        callback: RewardLoadCallback?
    ): PresenterWithOptions? {
        loadListener = callback
        adUnitId ?: return this
        RewardedAd.load(activity, adUnitId, AdRequestBuilder().build(), RewardedAdLoadListener(this))
        return this
    }

    override fun dismiss(
        activity: Activity,
        onEarnedReward: ChainedOpenAppCallback?,
        onHide: ChainedOpenAppCallback?
    ) {
        // A missing id and a missing ad report the same error; onEarnedReward must be non-null
        // here or the call throws.
        adUnitId ?: return onEarnedReward!!.onError("No ads in ads pool")
        rewardedAd ?: return onEarnedReward!!.onError("No ads in ads pool")
        rewardedAd?.fullScreenContentCallback = FullScreenListener(onEarnedReward)
        rewardedAd?.show(activity) { onHide?.consume(EmptyAdData.EMPTY) }
    }
}
