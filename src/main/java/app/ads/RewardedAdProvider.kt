/*
 * Loads a rewarded ad in present and shows it in dismiss. RewardedLoadCallback stores the loaded
 * ad here and notifies the saved listener, and RewardedFullScreenCallback passes the show events
 * on to the dismiss callback.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import ads.ChainedOpenAppCallback
import ads.RewardAdManager.RewardLoadCallback
import app.ads2.PresenterWithOptions
import app.ads2.ResponseCallback
import app.ads2.EmptyAdData

class RewardedAdProvider(val adUnitId: String?) : PresenterWithOptions {
    var rewardedAd: RewardedAd? = null
    var listener: ResponseCallback? = null

    override fun present(activity: Activity, callback: RewardLoadCallback?): PresenterWithOptions? {
        listener = callback
        adUnitId?.let { unitId ->
            val request = AdRequest.Builder().build()
            RewardedAd.load(activity, unitId, request, RewardedLoadCallback(this))
        }
        return this
    }

    override fun dismiss(activity: Activity, callback: ChainedOpenAppCallback?, failureCallback: ChainedOpenAppCallback?) {
        // Without a unit id or a loaded ad, it reports an error instead of showing.
        if (adUnitId == null || rewardedAd == null) {
            callback?.onError("No reward ads in app pools")
            return
        }
        rewardedAd?.fullScreenContentCallback = RewardedFullScreenCallback(callback)
        // When the user earns the reward, failureCallback receives EmptyAdData.EMPTY.
        rewardedAd?.show(activity) { failureCallback?.consume(EmptyAdData.EMPTY) }
        // Dropped right after show, so each loaded ad is shown at most once.
        rewardedAd = null
    }
}
