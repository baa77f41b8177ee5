package ads.max

import ads.ChainedOpenAppCallback
import ads.RewardAdManager.RewardLoadCallback
import android.app.Activity
import app.ads2.EmptyAdData
import app.ads2.PresenterWithOptions
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd as MaxRewardedAdSdk

/**
 * AppLovin MAX rewarded ad for RewardAdManager: loads in present, shows in dismiss. Show events go to
 * the first callback, the earned reward to the second, as for the other rewarded networks.
 */
class MaxRewardedAd(private val adUnitId: String?) : PresenterWithOptions {
    var rewardedAd: MaxRewardedAdSdk? = null

    override fun present(activity: Activity, listener: RewardLoadCallback?): PresenterWithOptions? {
        // With no unit id nothing loads and the callback is never called.
        val unitId = adUnitId ?: return this
        rewardedAd = MaxRewardedAdSdk.getInstance(unitId, activity).apply {
            setListener(object : Listener() {
                override fun onAdLoaded(ad: MaxAd) {
                    listener?.onLoaded(this@MaxRewardedAd)
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    listener?.onMessage(error.message)
                }
            })
            loadAd()
        }
        return this
    }

    override fun dismiss(activity: Activity, listener0: ChainedOpenAppCallback?, listener1: ChainedOpenAppCallback?) {
        val ad = rewardedAd
        // Nothing loaded: reported as an error, as the other rewarded providers do.
        if (ad == null || !ad.isReady) {
            listener0?.onError("No ads in ads pool")
            return
        }
        ad.setListener(object : Listener() {
            override fun onAdDisplayed(ad: MaxAd) {
                listener0?.onShow()
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                listener1?.consume(EmptyAdData.EMPTY)
            }

            override fun onAdHidden(ad: MaxAd) {
                listener0?.onHide()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                listener0?.onFailure(error.message)
            }
        })
        ad.showAd()
    }

    private open class Listener : MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) {}
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdHidden(ad: MaxAd) {}
        override fun onAdClicked(ad: MaxAd) {}
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {}
    }
}
