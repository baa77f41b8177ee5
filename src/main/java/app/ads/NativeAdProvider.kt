/*
 * Loads a Google native ad and fills a NativeAdView layout with its assets. createAd starts the
 * load, keeps the result in nativeAd and tells the listener about success or failure. bindView has
 * to run after a successful load, since it does nothing while nativeAd is null. Binding copies
 * each asset into the layout's views, registers those views with the SDK's native ad view and then
 * hands that view the ad.
 */
package app.ads

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import ads.mediation.AdRequestBuilder
import app.ads2.AdLoadListener
import app.ads2.NativeAdProvider as NativeAdSource
import mini.moon.ads.NativeAdView
import mini.moon.ads.R

class NativeAdProvider(val adUnitId: String?) : NativeAdSource {

    /**
     * Set only by the load callback in createAd and read by bindView.
     */
    var nativeAd: NativeAd? = null

    override fun bindView(nav: NativeAdView) {
        try {
            if (adUnitId == null) return
            val nativeAd = nativeAd ?: return

            nativeAd.apply {
                val vStore = store
                val vAdvertiser = advertiser
                val vHeadline = headline
                val vBody = body
                val vCallToAction = callToAction
                val vStarRating = starRating
                val vIcon = icon

                // The SDK's own native ad view inside the custom layout. Each asset view is
                // registered on it so the SDK knows which view shows which asset.
                val ads2NativeAd = nav.findViewById<com.google.android.gms.ads.nativead.NativeAdView>(R.id.native_ad_view)
                val mediaView: MediaView = nav.findViewById(R.id.media_view)

                ads2NativeAd.callToActionView = nav.ctaButton
                ads2NativeAd.headlineView = nav.primaryText
                ads2NativeAd.mediaView = mediaView
                nav.secondaryText?.visibility = View.VISIBLE

                // The store name wins only when there is no advertiser. For example, a store with
                // an empty advertiser shows the store, both set shows the advertiser, and neither
                // set leaves the text empty.
                var storeAdvertiser = ""
                if (!TextUtils.isEmpty(vStore) && TextUtils.isEmpty(vAdvertiser)) {
                    storeAdvertiser = vStore ?: ""
                    ads2NativeAd.storeView = nav.secondaryText
                } else if (!TextUtils.isEmpty(vAdvertiser)) {
                    storeAdvertiser = vAdvertiser ?: ""
                    ads2NativeAd.advertiserView = nav.secondaryText
                }

                nav.primaryText?.text = vHeadline
                nav.ctaButton?.text = vCallToAction

                // A positive rating replaces the secondary text with a five-star bar. Otherwise
                // the store or advertiser text shows and the bar is hidden.
                if (vStarRating != null && vStarRating > 0.0) {
                    nav.secondaryText?.visibility = View.GONE
                    nav.ratingBar?.visibility = View.VISIBLE
                    nav.ratingBar?.max = 5
                    nav.ratingBar?.rating = vStarRating.toFloat()
                    nav.ratingBar?.let { ads2NativeAd.starRatingView = it }
                } else {
                    nav.secondaryText?.text = storeAdvertiser
                    nav.secondaryText?.visibility = View.VISIBLE
                    nav.ratingBar?.visibility = View.GONE
                }

                if (vIcon != null) {
                    nav.iconView?.visibility = View.VISIBLE
                    nav.iconView?.setImageDrawable(vIcon.getDrawable())
                } else {
                    nav.iconView?.visibility = View.GONE
                }

                // The body is bound and registered only when the layout has a body view.
                if (nav.bodyText != null) {
                    nav.bodyText?.text = vBody
                    ads2NativeAd.bodyView = nav.bodyText
                }

                // Called last, after every asset view has been registered.
                ads2NativeAd.setNativeAd(nativeAd)
            }
        } catch (e: Exception) {
            // Any failure while binding is printed and swallowed, so bindView never throws, though
            // the views may be left partly filled.
            e.printStackTrace()
        }
    }

    override fun createAd(context: Context, listener: AdLoadListener?): NativeAdSource? {
        // With no unit id nothing loads and the listener is never called.
        val unitId = adUnitId ?: return this
        val adLoader = AdLoader.Builder(context, unitId)
            .forNativeAd { nativeAd = it; listener?.onAdLoaded(this) }
            .withAdListener(NativeAdListener(listener))
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        val request = AdRequestBuilder().build()
        adLoader.loadAd(request)
        return this
    }

    private class NativeAdListener(private val listener: AdLoadListener?) : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            listener?.onAdFailed(loadAdError.message)
        }
    }
}
