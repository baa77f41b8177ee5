/*
 * Builds an anchored adaptive Ad Manager banner as wide as the screen and starts loading it.
 * BannerAdListener carries the load result back to the caller's callback.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import ads.BannerCallback
import ads.mediation.AdRequestBuilder
import app.ads2.AdViewFactory

class BannerAdProvider(val adUnitId: String?) : AdViewFactory {

    override fun createAdView(
        activity: Activity, container: ViewGroup,
        callback: BannerCallback?, inline: Boolean, placement: Int,
    ): View? {
        // With no unit id, no view is created and the callback is never called.
        val unitId = adUnitId ?: return null
        val adView = AdManagerAdView(activity)

        val dm = activity.resources.displayMetrics
        // Converts the screen width from pixels to density-independent units, e.g. 1080 px at
        // density 2.75 gives 392 dp after truncation.
        val adWidth = (dm.widthPixels / dm.density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth) ?: AdSize.BANNER
        // Reserves the banner's height in the container before the ad arrives.
        container.minimumHeight = adSize.getHeightInPixels(activity)

        adView.setAdSizes(adSize)
        adView.adUnitId = unitId
        adView.adListener = BannerAdListener(callback, this)
        val adRequest = AdRequestBuilder().build()
        adView.loadAd(adRequest)
        return adView
    }
}
