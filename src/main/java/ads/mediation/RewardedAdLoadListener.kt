/*
 * Reports rewarded ad load results back to its RewardedAdProvider. It stores the loaded ad, or
 * clears it on failure, then notifies the provider's load listener with the provider or the error
 * message.
 */
package ads.mediation

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdLoadListener(private val provider: RewardedAdProvider) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        provider.rewardedAd = null
        provider.loadListener?.onMessage(loadAdError.message)
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        provider.rewardedAd = rewardedAd
        provider.loadListener?.onLoaded(provider)
    }

}
