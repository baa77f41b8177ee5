/*
 * Loads a StartApp interstitial for the reward flow and shows it later. present replaces the
 * stored ad and starts loading it, with LoadCallbackAdapter reporting this loader back on success;
 * dismiss then shows that ad and forwards its display events to listener.
 */
package ads.startapp

import android.app.Activity
import ads.AdConfigHolder
import ads.ChainedOpenAppCallback
import ads.RewardAdManager.RewardLoadCallback
import app.ads2.EmptyAdData
import app.ads2.PresenterWithOptions
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.model.AdPreferences

class StartAppInterstitialLoader : PresenterWithOptions {

    var ad: StartAppAd? = null

    override fun present(activity: Activity, callback: RewardLoadCallback?): PresenterWithOptions? {
        ad = StartAppAd(activity)
        val adPreferences = AdPreferences().setTestMode(AdConfigHolder.config!!.isDebug)
        ad!!.loadAd(adPreferences, LoadCallbackAdapter(callback, this@StartAppInterstitialLoader))
        return this
    }

    override fun dismiss(
        activity: Activity,
        listener: ChainedOpenAppCallback?,
        target: ChainedOpenAppCallback?
    ) {
        // target must be non-null; its ad data is set to EMPTY before showing.
        target!!.ad = EmptyAdData.EMPTY
        // If present never ran, nothing is shown and listener gets no event.
        ad?.showAd(DisplayCallbackAdapter(listener))
    }

}
