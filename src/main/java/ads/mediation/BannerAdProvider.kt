/*
 * Builds an adaptive banner view for an activity, sizes its container and attaches a
 * BannerAdListener that reports back with this provider. It then starts loading a request. For
 * AdMob placements the request carries an extras bundle asking for a collapsible banner at the top
 * or bottom. Without an ad unit id no view is made and null is returned.
 */
package ads.mediation

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import ads.BannerCallback
import app.ads2.AdViewFactory

class BannerAdProvider(
    private val adUnitId: String?,
) : AdViewFactory {

    @Suppress("DEPRECATION")
    override fun createAdView(
        activity: Activity,
        container: ViewGroup,
        listener: BannerCallback?,
        isAdMob: Boolean,
        placement: Int
    ) : View? {
        // Local copy so the AdView's own adUnitId property does not shadow it below
        val adUnitId = adUnitId ?: return null
        val adView: AdView = AdView(activity).run {
            val displayMetrics = activity.resources.displayMetrics
            // Width in density-independent pixels, truncated: 1080 px at density 2.75 gives 392.7,
            // so 392.
            val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
                ?: AdSize.BANNER
            // The container reserves the banner's pixel height before any ad has loaded.
            container.minimumHeight = adSize.getHeightInPixels(activity)
            setAdSize(adSize)
            setAdUnitId(adUnitId)
            adListener = BannerAdListener(listener, this@BannerAdProvider)
            return@run this
        }


        // Only AdMob placements get the collapsible extras; other networks get a plain request.
        val extras = if (isAdMob) Bundle().apply {
            putString("collapsible", collapsiblePosition(placement))
        } else null
        val request = AdRequestBuilder().apply {
            if (extras != null) {
                addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }
        }.build()
        adView.loadAd(request)
        return adView
    }

    /** The AdMob collapsible value for a banner placement: 1 is a top banner, others are bottom ones. */
    private fun collapsiblePosition(placement: Int) = if (placement == 1) "top" else "bottom"
}
