/*
 * Loads and shows a StartApp interstitial through the ShowablePresenter contract. present creates
 * a new StartAppAd, stores it in ad and starts loading, reporting success or the error message to
 * the DialogCallback. dismiss later shows that stored ad and turns display events into onStart and
 * onEnd. present must therefore run before dismiss, and each present call replaces any earlier ad.
 */
package ads.startapp

import android.app.Activity
import ads.AdConfigHolder
import app.ads2.DialogCallback
import app.ads2.ShowablePresenter
import app.ads2.StatusListener
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.startapp.sdk.adsbase.model.AdPreferences

class StartAppInterstitial : ShowablePresenter {

    var ad: StartAppAd? = null

    override fun present(activity: Activity, callback: DialogCallback?): ShowablePresenter? {
        ad = StartAppAd(activity)
        // Test mode follows the debug flag; the config must already be set, or the !! throws.
        val adPreferences = AdPreferences().setTestMode(AdConfigHolder.config!!.isDebug)
        val callbackAdapter = object : AdEventListener {
            override fun onReceiveAd(p0: Ad) {
                callback?.onLoaded(this@StartAppInterstitial)
            }

            override fun onFailedToReceiveAd(p0: Ad?) {
                callback?.onMessage(p0?.errorMessage ?: "")
            }
        }
        ad!!.loadAd(adPreferences, callbackAdapter)
        return this
    }

    // Shows the loaded ad, or reports the end right away when none is ready
    override fun dismiss(activity: Activity, listener: StatusListener?) {
        val loadedAd = ad
        // isReady keeps the ad from being shown before loading has finished or after it has
        // failed.
        if (loadedAd != null && loadedAd.isReady) {
            loadedAd.showAd(object : AdDisplayListener {
                override fun adDisplayed(p0: Ad?) {
                    listener?.onStart()
                }

                override fun adHidden(p0: Ad?) {
                    listener?.onEnd()
                }

                // A failed display also ends with onEnd, with no onStart before it.
                override fun adNotDisplayed(p0: Ad?) {
                    listener?.onEnd()
                }

                override fun adClicked(p0: Ad?) {
                }

            })
        } else {
            // When no ad is ready, onEnd comes without
            // onStart.
            listener?.onEnd()
        }
    }

}
