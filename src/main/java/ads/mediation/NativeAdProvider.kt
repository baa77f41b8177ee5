/*
 * Loads a native ad with an AdLoader and fills a custom NativeAdView layout from it. createAd
 * builds the loader with a CallbackDispatcher, given this provider and the listener, plus a
 * NativeAdListener for failures, then sends a request. bindView copies the ad's headline, call to
 * action, rating or store text, icon and body into the layout. It also registers those views with
 * the wrapped Google native ad view. bindView does nothing until nativeAd is set.
 */
package ads.mediation

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.ads2.AdLoadListener
import app.ads2.NativeAdProvider as NativeAdSource
import com.applovin.exoplayer2.callback.CallbackDispatcher
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView as GoogleNativeAdView
import mini.moon.ads.NativeAdView
import mini.moon.ads.R

class NativeAdProvider(
    private val adUnitId: String?
) : NativeAdSource {

    /**
     * Stays null until something assigns a loaded ad; bindView checks it before binding.
     */
    var nativeAd: NativeAd? = null

    override fun bindView(nativeAdView: NativeAdView) {
        // Any exception while binding is printed and swallowed, which can leave the layout partly
        // filled.
        try {
            if (adUnitId != null && nativeAd != null) {
                var store: String? = nativeAd!!.store
                val advertiser: String? = nativeAd!!.advertiser
                val headline = nativeAd!!.headline
                var body: String? = nativeAd!!.body
                val callToAction = nativeAd!!.callToAction
                val starRating = nativeAd!!.starRating
                val icon = nativeAd!!.icon
                val extras = nativeAd!!.extras

                // A social context line, when present, replaces the body text
                if (extras != null && extras.containsKey("social_context")) {
                    body = extras.getString("social_context")
                }

                // The layout must hold a Google native ad view with id native_ad_view; if it is
                // missing, the cast throws and the catch ends binding.
                val googleAdView = nativeAdView.findViewById<View>(R.id.native_ad_view) as GoogleNativeAdView
                val mediaView = nativeAdView.findViewById<MediaView>(R.id.media_view)

                googleAdView.apply {
                    callToActionView = nativeAdView.ctaButton
                    headlineView = nativeAdView.primaryText
                    this.mediaView = mediaView
                    nativeAdView.secondaryText?.visibility = View.VISIBLE

                    // The secondary line shows the store, else the advertiser, else nothing
                    val ad = this@NativeAdProvider.nativeAd!!
                    // For example, store "Play" with no advertiser binds the store view and shows
                    // "Play". Any advertiser "Acme" binds the advertiser view and shows "Acme"
                    // instead. With neither, the line is left empty.
                    if (!TextUtils.isEmpty(ad.store) && TextUtils.isEmpty(ad.advertiser)) {
                        storeView = nativeAdView.secondaryText
                    } else if (!TextUtils.isEmpty(advertiser)) {
                        advertiserView = nativeAdView.secondaryText
                        store = advertiser
                    } else {
                        store = ""
                    }
                }

                (nativeAdView.primaryText)?.text = headline

                (nativeAdView.ctaButton)?.text = callToAction

                // With a rating, the rating bar takes the place of the secondary text
                if (starRating != null && starRating > 0.0) {
                    // A positive rating hides the secondary text, so the store or advertiser line
                    // is not shown, and registers the bar as the star rating view.
                    nativeAdView.secondaryText?.visibility = View.GONE
                    nativeAdView.ratingBar?.visibility = View.VISIBLE
                    nativeAdView.ratingBar?.max = 5
                    nativeAdView.ratingBar?.rating = starRating.toFloat()
                    nativeAdView.ratingBar?.let { googleAdView.starRatingView = it }
                } else {
                    nativeAdView.secondaryText?.text = store
                    nativeAdView.secondaryText?.visibility = View.VISIBLE
                    nativeAdView.ratingBar?.visibility = View.GONE
                }

                if (icon != null) {
                    nativeAdView.iconView?.visibility = View.VISIBLE
                    nativeAdView.iconView?.setImageDrawable(icon.drawable)
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout.
                    nativeAdView.iconView?.visibility = View.INVISIBLE
                }
                // The body view is registered only when the layout provides one.
                if (nativeAdView.bodyText != null) {
                    (nativeAdView.bodyText)?.text = body
                    googleAdView.bodyView = nativeAdView.bodyText as View?
                }

                // The ad is attached last, after every asset view above has been assigned.
                googleAdView.setNativeAd(nativeAd ?: return)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun createAd(context: Context, listener: AdLoadListener?) : NativeAdSource? {
        // Without an ad unit id no load starts and the listener hears nothing.
        adUnitId ?: return this
        val builder: AdLoader.Builder = AdLoader.Builder(context, adUnitId)
        // Load failures reach the listener through NativeAdListener, while the native ad itself
        // goes to the CallbackDispatcher.
        val adLoader: AdLoader = builder.forNativeAd(CallbackDispatcher(19, this, listener))
            .withAdListener(NativeAdListener(listener))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    // Methods in the NativeAdOptions.Builder class can be
                    // used here to specify individual options settings.
                    .setMediaAspectRatio(3)
                    .build()
            )
            .build()
        adLoader.loadAd(AdRequestBuilder().build())
        return this
    }

}
