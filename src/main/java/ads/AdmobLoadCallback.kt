/*
 * Stores a loaded app-open ad and its load time on the manager, then passes the ad to the optional
 * callback. A load failure is reported to that callback as a NullPointerException carrying the SDK
 * message.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import mini.moon.ads.AdmobOpenAppManager

class AdmobLoadCallback constructor(private val manager: AdmobOpenAppManager, private val callback: LoadCallback<AppOpenAd>?) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        manager.appOpenAd = appOpenAd
        // Record the time the ad is loaded
        manager.loadTime = System.currentTimeMillis()
        callback?.onSuccess(appOpenAd)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        callback?.onFailure(NullPointerException("Load ad error " + loadAdError.message))
    }

}
