/*
 * Binds Appodeal native ads into a NativeAdView and reports load readiness. bindView starts
 * renderNativeAd, which finds the hosting activity and polls every 100 ms through NativeRetryTask
 * until the SDK has a native ad. It then inflates a size-specific layout and registers the ad with
 * it. createAd mirrors the other formats: immediate success if loaded, otherwise a
 * NativeCallbackRegistry entry plus a 10-second timeout.
 */
package ads2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd
import ads.AdSize2
import app.ads2.AdLoadListener
import app.ads2.NativeAdProvider
import app.dispatch.DispatchRunnable
import java.util.UUID
import mini.moon.ads.NativeAdView
import mini.moon.ads.R

class AppodealNativeAd(val placement:String?) : NativeAdProvider {

    override fun bindView(view: NativeAdView) {
        renderNativeAd(view, 0)
    }

    fun renderNativeAd(view: NativeAdView, attempt: Int) {
        // Walk the context chain up to the hosting activity.
        var context: Context? = view.context
        var activity: Activity? = null
        while (context is ContextWrapper) {
            if (context is Activity) {
                activity = context
                break
            }
            context = context.baseContext
        }
        // A view whose context chain holds no Activity is left untouched.
        if (activity == null) {
            return
        }

        if (!Appodeal.isLoaded(Appodeal.NATIVE)) {
            // Attempts 0 through 150 each schedule a retry, so polling stops after 151 retries,
            // about 15.1 s at 100 ms apart; after that rendering silently does nothing.
            if (attempt > MAX_RETRY) {
                return
            }
            view.postDelayed(NativeRetryTask(activity, this, view, attempt), RETRY_DELAY)
            return
        }

        // One ad is requested from the SDK; if none comes back, the view is left untouched.
        val item: NativeAd = Appodeal.getNativeAds(1).firstOrNull() ?: return

        val isSmall = view.adSize == AdSize2.SMALL
        val layoutRes = if (isSmall) {
            R.layout.appodeal_native_ad_view_small
        } else {
            R.layout.appodeal_native_ad_view
        }
        // Inflating against the view with attachToRoot false gives the layout its parent's layout
        // params without adding it yet.
        val inflatedView: View = LayoutInflater.from(activity).inflate(
            layoutRes,
            view,
            false
        )
        val nativeAdView = inflatedView.findViewById<com.appodeal.ads.nativead.NativeAdView>(R.id.native_ad_view)

        // Clearing first keeps only one inflated ad layout inside the view on repeated binds.
        view.removeAllViews()
        view.addView(inflatedView)

        val adPlacement = placement
        // The placement is passed only when non-blank and the ad can be shown for it.
        if (!adPlacement.isNullOrBlank() && item.canShow(activity, adPlacement)) {
            nativeAdView.registerView(item, adPlacement)
        } else {
            nativeAdView.registerView(item)
        }
    }

    class NativeRetryTask(
        private val activity: Activity,
        private val ad: AppodealNativeAd,
        private val view: NativeAdView,
        private val attempt: Int
    ) : Runnable {
        override fun run() {
            // A finished or destroyed activity ends the retry chain, so no further render is
            // attempted for it.
            if (activity.isFinishing || activity.isDestroyed) return
            ad.renderNativeAd(view, attempt + 1)
        }
    }

    override fun createAd(context: Context, callback: AdLoadListener?): NativeAdProvider {
        if (Appodeal.isLoaded(Appodeal.NATIVE)) {
            callback?.onAdLoaded(this)
        } else {
            val callbackId = UUID.randomUUID().toString()
            NativeCallbackRegistry.pending[callbackId] = AdCallbackPair(this, callback)
            // The pending entry and its timeout share the random id so the registry's takePending
            // can remove both.
            val timeoutRunnable = DispatchRunnable(25, callbackId, callback, this@AppodealNativeAd)
            NativeCallbackRegistry.timeouts[callbackId] = timeoutRunnable
            NativeCallbackRegistry.handler.postDelayed(timeoutRunnable, 10000)
        }
        return this
    }

    companion object {
        /**
         * Highest attempt number that may still schedule a retry; with RETRY_DELAY of 100 ms this
         * bounds polling to roughly 15 seconds.
         */
        private const val MAX_RETRY = 150
        private const val RETRY_DELAY = 100L
    }
}
