/*
 * Reacts to full-screen events of an admob app-open ad and relays each one to the manager's
 * fullScreenCallback when it is set. Show and dismiss both reset the config count to 1. The shared
 * isInstanceLoaded flag is set true on show and false on dismiss.
 */
package ads

import ads.config.AdsConfigManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import mini.moon.ads.AdmobOpenAppManager

internal class AdmobFullScreenCallback constructor(private val loadState: AdsConfigManager, private val manager: AdmobOpenAppManager) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        loadState.count = 1
        AdmobOpenAppManager.isInstanceLoaded = true
        if (manager.fullScreenCallback != null) manager.fullScreenCallback!!.onStart()
    }



    override fun onAdDismissedFullScreenContent() {
        loadState.count = 1
        manager.appOpenAd = null
        AdmobOpenAppManager.isInstanceLoaded = false
        val adUnitId: String? = manager.adUnitId
        // Dismissal drops the shown ad and reloads the same unit with no load callback, but only
        // when a unit id is known.
        if (adUnitId != null) manager.loadAd(adUnitId, null)
        if (manager.fullScreenCallback != null) manager.fullScreenCallback!!.onEnd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        if (manager.fullScreenCallback != null) manager.fullScreenCallback!!.onError(adError.message)
    }

}
