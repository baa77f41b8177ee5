/*
 * Wraps an AppLovin MAX interstitial behind ShowablePresenter. present builds and loads the ad
 * with this object as its listener, and reports a finished load to the DialogCallback. dismiss
 * then swaps in a one-off listener that forwards display, hide and failure events to a
 * StatusListener, and shows the ad. interstitialAd is the state shared between the two calls. It
 * is cleared once the ad displays or its load fails, so later dismiss calls end at once.
 */
package ads.max

import android.app.Activity
import app.ads2.DialogCallback
import app.ads2.ShowablePresenter
import app.ads2.StatusListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import revenue.RevenueTracker

class MaxInterstitial(val adUnitId: String?): ShowablePresenter, MaxAdListener {
    var interstitialAd: MaxInterstitialAd? = null
    var dialogCallback: DialogCallback? = null

    override fun present(activity: Activity, callback: DialogCallback?): ShowablePresenter {
        dialogCallback = callback
        // With a null unit id nothing is created or loaded, and the callback never hears back.
        adUnitId?.let {
            interstitialAd = MaxInterstitialAd(it, activity)
            interstitialAd?.setListener(this)
            interstitialAd?.loadAd()
        }
        return this
    }

    override fun dismiss(activity: Activity, listener: StatusListener?) {
        // Covers a null unit, a failed load and an ad that already displayed, none of which leaves
        // anything to show.
        if (adUnitId == null || interstitialAd == null) {
            listener?.onEnd()
            return
        }
        interstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                (ad as? MaxInterstitialAd)?.let { interstitialAd = it }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                listener?.onStart()
                interstitialAd = null
            }

            override fun onAdHidden(ad: MaxAd) {
                listener?.onEnd()
            }

            override fun onAdClicked(ad: MaxAd) {}

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                listener?.onError(error.message)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                listener?.onError(error.message)
            }
        })
        interstitialAd?.setRevenueListener(RevenueTracker(activity))
        interstitialAd?.showAd()
    }

    override fun onAdLoaded(ad: MaxAd) {
        dialogCallback?.onLoaded(this)
    }

    override fun onAdDisplayed(ad: MaxAd) {

    }

    override fun onAdHidden(ad: MaxAd) {

    }

    override fun onAdClicked(ad: MaxAd) {

    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        interstitialAd = null
        dialogCallback?.onMessage(error.message)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

    }
}
