/*
 * Finishes an adx app-open load: success stores the ad and its load time on the manager before
 * notifying the optional callback.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import mini.moon.ads.AdxOpenAppManager

class AdxLoadCallback constructor(private val manager: AdxOpenAppManager, private val callback: LoadCallback<AppOpenAd>?) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        manager.appOpenAd = appOpenAd
        // Record the time the ad is loaded
        manager.loadTime = System.currentTimeMillis()
        if (callback != null) callback.onSuccess(appOpenAd)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // On failure the manager forgets its unit id, then a NullPointerException carrying the SDK
        // message is sent to the callback.
        manager.adUnitId = null
        if (callback != null) callback.onFailure(NullPointerException("Load ad error " + loadAdError.message))
    }

}
