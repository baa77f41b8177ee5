/*
 * Loads and shows one interstitial ad at a time. present starts a load, keeps the loaded ad in a
 * field and reports success or the error message through the stored DialogCallback. dismiss later
 * shows that ad and relays its end, error and start events to a StatusListener. dismiss must
 * follow a successful load, or it ends the flow at once.
 */
package ads.mediation

import android.app.Activity
import app.ads2.DialogCallback
import app.ads2.ShowablePresenter
import app.ads2.StatusListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdProvider(
    private val adUnitId: String?
) : ShowablePresenter {

    private var interstitialAd: InterstitialAd? = null

    var loadListener: DialogCallback? = null
    var showListener: StatusListener? = null

    override fun present(
        activity: Activity,
        callback: DialogCallback?
    ): ShowablePresenter? {
        loadListener = callback
        // Without an ad unit id nothing loads and the callback is never told; the caller just gets
        // this provider back.
        adUnitId ?: return this
        InterstitialAd.load(activity, adUnitId, AdRequestBuilder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(p0: InterstitialAd) {
                interstitialAd = p0
                loadListener?.onLoaded(this@InterstitialAdProvider)
            }
            override fun onAdFailedToLoad(p0: LoadAdError) {
                // A failed load clears the field, so a later dismiss ends the flow at once.
                interstitialAd = null
                loadListener?.onMessage(p0.message)
            }

        })
        return this
    }

    override fun dismiss(activity: Activity, listener: StatusListener?) {
        // No id or no loaded ad ends the flow at once.
        if (adUnitId == null || interstitialAd == null) {
            listener?.onEnd()
            return
        }
        interstitialAd?.show(activity)
        showListener = listener
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                showListener?.onEnd()
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                super.onAdFailedToShowFullScreenContent(p0)
                showListener?.onError(p0.message)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                showListener?.onStart()
                // Clearing the ad once it is shown means the next dismiss needs a fresh load.
                interstitialAd = null
            }
        }
    }
}
