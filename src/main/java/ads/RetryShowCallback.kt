/*
 * Follows the show of a cached interstitial for configKey. On start it marks the manager as
 * showing, drops the cache entry, resets pacing and can reload. On end it resets pacing and runs
 * onComplete.
 */
package ads

import android.app.Activity
import app.ads2.StatusListener

class RetryShowCallback(
    private val activity: Activity,
    private val onComplete: Runnable?,
    private val configKey: String,
    private val adManager: InterstitialAdManager,
    private val reloadAfterClose: Boolean
) : StatusListener {
    override fun onStart() {
        adManager.isShowingAd = true
        adManager.loadedAds.remove(configKey)
        adManager.adConfig.lastTime = System.currentTimeMillis()
        adManager.adConfig.count = 1
        if (reloadAfterClose) {
            adManager.loadAd(activity, configKey, null)
        }
    }

    override fun onEnd() {
        adManager.adConfig.lastTime = System.currentTimeMillis()
        adManager.adConfig.count = 1
        adManager.isShowingAd = false
        onComplete?.run()
    }

    /**
     * A failed show falls through to showBackupInterstitial, which then runs onComplete itself.
     */
    override fun onError(m: String?) {
        adManager.isShowingAd = false
        adManager.showBackupInterstitial(activity, onComplete)
    }
}
