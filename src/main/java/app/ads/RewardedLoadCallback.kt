/*
 * Receives a rewarded-ad load result and writes it into the owning RewardedAdProvider. It stores
 * the ad on success or clears it on failure, then notifies that provider's listener.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(private val provider: RewardedAdProvider) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        provider.rewardedAd = null
        provider.listener?.onMessage(error.getMessage())
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        provider.rewardedAd = rewardedAd
        provider.listener?.onLoaded(provider)
    }
}
