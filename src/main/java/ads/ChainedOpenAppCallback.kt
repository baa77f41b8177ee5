/*
 * Wraps a reward ad listener. On show it removes the unit from the manager's loaded ads, resets
 * the config count and, if showOnLoad is set, reloads the unit before notifying the delegate. On
 * ready it notifies the delegate first and then resets the count.
 */
package ads

import android.app.Activity
import app.ads2.EmptyAdData

class ChainedOpenAppCallback constructor(private val delegate: RewardAdManager.RewardAdListener?, private val manager: RewardAdManager, private val adUnitId: String, private val showOnLoad: Boolean, private val activity: Activity) : RewardAdManager.RewardAdListener() {
    override fun onShow() {
        manager.loadedAds.remove(adUnitId)
        manager.adConfig.count = 1
        if (showOnLoad) {
            manager.loadAd(activity, adUnitId, null)
        }
        delegate?.onShow()
    }

    override fun onReady(data: EmptyAdData?) {
        delegate?.onReady(data)
        manager.adConfig.count = 1
    }

    override fun onError(message: String?) {
        delegate?.onError(message)
    }

}
