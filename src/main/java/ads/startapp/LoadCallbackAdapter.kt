/*
 * Relays StartApp load results to a RewardLoadCallback, passing the given presenter on success and
 * the ad's error message, or an empty string, on failure.
 */
package ads.startapp

import ads.RewardAdManager.RewardLoadCallback
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

class LoadCallbackAdapter(
    val callback: RewardLoadCallback?,
    val presenter: StartAppInterstitialLoader
) : AdEventListener {

    override fun onReceiveAd(p0: Ad) {
        callback?.onLoaded(presenter)
    }

    override fun onFailedToReceiveAd(p0: Ad?) {
        callback?.onMessage(p0?.errorMessage ?: "")
    }
}
