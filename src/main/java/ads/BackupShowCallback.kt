/*
 * Passes the show events of a backup interstitial on to an optional wrapped listener, then updates
 * the shared InterstitialAdManager state: the showing flag, the cache entry, and the pacing
 * timestamp and counter.
 */
package ads

import android.app.Activity
import app.ads2.StatusListener

class BackupShowCallback(
    private val callback: InterstitialAdManager.RunnableShowCallback?,
    private val adManager: InterstitialAdManager,
    private val activity: Activity
) : StatusListener {
    override fun onStart() {
        if (callback != null) {
            callback!!.onStart()
        }
        adManager.isShowingAd = true
        val key = adManager.backupConfigKey
        // Dropping the cached presenter when the show starts keeps the following loadAd from
        // stopping at its containsKey check, so a fresh ad is fetched.
        adManager.loadedAds.remove(key)
        adManager.adConfig.lastTime = System.currentTimeMillis()
        adManager.adConfig.count = 1
        adManager.loadAd(activity, key, null)
    }

    override fun onEnd() {
        if (callback != null) {
            callback!!.onEnd()
        }
        adManager.isShowingAd = false
        adManager.adConfig.lastTime = System.currentTimeMillis()
        adManager.adConfig.count = 1
    }

    override fun onError(message: String?) {
        if (callback != null) {
            callback!!.onError(message)
        }
        adManager.isShowingAd = false
    }
}
