/*
 * Handles full-screen events of an adx app-open ad. The shared isShowingAd flag is true between
 * show and dismiss. Dismissal clears the shown ad and reloads the manager's current unit with no
 * load callback. Each event is relayed to the manager's fullScreenCallback when present.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import mini.moon.ads.AdxOpenAppManager

internal class AdxFullScreenCallback constructor(private val manager: AdxOpenAppManager) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AdxOpenAppManager.isShowingAd = true
        if (manager.fullScreenCallback != null) manager.fullScreenCallback!!.onStart()
    }

    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AdxOpenAppManager.isShowingAd = false
        manager.loadAd(manager.adUnitId, null)
        if (manager.fullScreenCallback != null) manager.fullScreenCallback!!.onEnd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        if (manager.fullScreenCallback != null) manager.fullScreenCallback!!.onError(adError.message)
    }

}
