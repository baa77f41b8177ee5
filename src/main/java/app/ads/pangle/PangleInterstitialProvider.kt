/*
 * Loads and shows an interstitial in two steps. present starts a load and keeps its result in
 * interstitialAd, and dismiss shows that stored ad once. InterstitialInteractionListener turns the
 * ad's shown and dismissed events into the StatusListener's start and end. If dismiss runs before
 * the load has finished, it calls onEnd at once and shows nothing.
 */
package app.ads.pangle

import android.app.Activity
import app.ads2.DialogCallback
import app.ads2.ShowablePresenter
import app.ads2.StatusListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest

class PangleInterstitialProvider(private val unitId: String?) : ShowablePresenter {

    private var interstitialAd: PAGInterstitialAd? = null

    override fun present(activity: Activity, callback: DialogCallback?): ShowablePresenter? {
        // Without a unit id no load is started and null is returned instead of this provider.
        unitId ?: run { return null }
        PAGInterstitialAd.loadAd(
            unitId,
            PAGInterstitialRequest(),
            object : PAGInterstitialAdLoadListener {

                override fun onAdLoaded(ad: PAGInterstitialAd?) {
                    // This is stored even when null, so a later dismiss finds nothing and ends at
                    // once, as it does after onError.
                    interstitialAd = ad
                    ad?.let { callback?.onLoaded(this@PangleInterstitialProvider) }
                        ?: kotlin.run { callback?.onMessage("interstitialAd is null") }
                }

                override fun onError(code: Int, message: String?) {
                    interstitialAd = null
                    callback?.onMessage(message)
                }

            })
        return this
    }

    override fun dismiss(activity: Activity, listener: StatusListener?) {
        unitId ?: run {
            listener?.onEnd()
            return
        }
        interstitialAd ?: run {
            listener?.onEnd()
            return
        }
        interstitialAd?.setAdInteractionListener(InterstitialInteractionListener(listener))
        interstitialAd?.show(activity)
        // Cleared after show so each loaded ad is shown at most once; a second dismiss only calls
        // onEnd.
        interstitialAd = null
    }

    class InterstitialInteractionListener(private val listener: StatusListener?) :
        PAGInterstitialAdInteractionListener {

        override fun onAdClicked() {
        }

        override fun onAdDismissed() {
            listener?.onEnd()
        }

        override fun onAdShowed() {
            listener?.onStart()
        }

    }
}
