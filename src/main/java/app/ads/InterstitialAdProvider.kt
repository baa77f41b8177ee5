/*
 * Loads an Ad Manager interstitial in present and shows it in dismiss, with the ad field holding
 * the loaded ad between the two calls. present stores the callback, which later gets either the
 * provider or the load error message. InterstitialFullScreenCallback forwards the start, end and
 * show-failure events to the status listener passed to dismiss.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import ads.AdConfigHolder
import app.ads2.DialogCallback
import app.ads2.ShowablePresenter
import app.ads2.StatusListener

class InterstitialAdProvider(val adUnitId: String?) : ShowablePresenter {
    var ad: AdManagerInterstitialAd? = null
    var listener: DialogCallback? = null

    /**
     * Returns this at once, because the ad arrives later through the load callback. With a null
     * unit id nothing loads and the callback never fires.
     */
    override fun present(activity: Activity, callback: DialogCallback?): ShowablePresenter {
        this.listener = callback
        adUnitId?.let { unitId ->
            val adRequest = AdManagerAdRequest.Builder().build()
            AdManagerInterstitialAd.load(activity, unitId, adRequest,
                object : AdManagerInterstitialAdLoadCallback() {

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        ad = null
                        listener?.onMessage(error.message)
                    }

                    override fun onAdLoaded(loadedAd: AdManagerInterstitialAd) {
                        ad = loadedAd
                        listener?.onLoaded(this@InterstitialAdProvider)
                    }
                })
        }
        return this
    }

    override fun dismiss(activity: Activity, statusListener: StatusListener?) {
        // With no unit id or no loaded ad, the end is signalled straight away so the caller can
        // carry on.
        if (adUnitId == null || ad == null) {
            statusListener?.onEnd()
            return
        }
        ad!!.show(activity)
        ad?.fullScreenContentCallback = InterstitialFullScreenCallback(statusListener, this)
    }

    object InterstitialAdFactory {
        fun create(unit: String): InterstitialAdProvider {
            // Throws if AdConfigHolder has no config yet.
            val cfg = AdConfigHolder.config!!
            // The debug flag switches to the test ad unit
            return if (cfg.isDebug) InterstitialAdProvider("/6499/example/interstitial")
            else InterstitialAdProvider(unit)
        }
    }

    class InterstitialFullScreenCallback(private val listener: StatusListener?,
                                                 private val provider: InterstitialAdProvider) :
        FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            listener?.onEnd()
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            super.onAdFailedToShowFullScreenContent(error)
            listener?.onError(error.message)
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            listener?.onStart()
            // Clearing the held ad makes any later dismiss end at once until present loads
            // another.
            provider.ad = null
        }
    }
}
