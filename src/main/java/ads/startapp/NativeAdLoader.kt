/*
 * Loads one StartApp native ad and renders it into a NativeAdView. createAd must run first: it
 * stores the StartAppNativeAd in nativeAd, starts loading and reports to the listener once the ad
 * arrives. bindView then reads the first loaded ad from that shared field, inflates a layout
 * chosen by the view's size and fills it. If nothing has loaded, bindView hides the view instead.
 */
package ads.startapp

import ads.AdSize2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.ads2.AdLoadListener
import app.ads2.NativeAdProvider
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import mini.moon.ads.NativeAdView
import mini.moon.ads.R

class NativeAdLoader : NativeAdProvider {

    var nativeAd: StartAppNativeAd? = null

    override fun bindView(binder: NativeAdView) {
        // The view is hidden when createAd has not run yet, or when loading has not produced any
        // ad.
        if (nativeAd?.nativeAds.isNullOrEmpty()) {
            binder.visibility = View.GONE
        } else {
            binder.visibility = View.VISIBLE
            // Only the first ad is used, which matches the single ad requested in createAd.
            val detail = nativeAd!!.nativeAds[0] as NativeAdDetails

            // SMALL gets the compact layout; every other size gets the full layout.
            val layout = if (binder.adSize == AdSize2.SMALL) {
                R.layout.max_native_ad_view_small
            } else R.layout.startio_native_ad_view
            val adView = LayoutInflater.from(binder.context).inflate(layout, binder, false)

            val icon = adView.findViewById<ImageView>(R.id.icon)
            val title = adView.findViewById<TextView>(R.id.primary)
            val description = adView.findViewById<TextView>(R.id.body)
            // The lookup is nullable, so a layout without a media view is tolerated.
            val mediaView = adView.findViewById<ImageView?>(R.id.media_view)
            val cta = adView.findViewById<Button>(R.id.cta)

            icon.setImageBitmap(detail.secondaryImageBitmap)
            mediaView?.setImageBitmap(detail.imageBitmap)
            title.text = detail.title
            description?.text = detail.description
            cta.text = detail.callToAction

            // Only the call-to-action button is registered with the ad for interaction.
            detail.registerViewForInteraction(cta)
            // Any earlier ad view is cleared first, so repeated binds do not stack views.
            binder.removeAllViews()
            binder.addView(adView)
        }
    }

    override fun createAd(context: Context, callback: AdLoadListener?): NativeAdProvider? {
        nativeAd = StartAppNativeAd(context)
        // Requests a single ad with bitmaps downloaded automatically, so bindView can set the
        // images straight from the details.
        val adPreferences = NativeAdPreferences()
            .setAdsNumber(1)
            .setAutoBitmapDownload(true)
            .setPrimaryImageSize(2)

        val adListener = object : AdEventListener {
            override fun onReceiveAd(p0: Ad) {
                // A success can arrive with no ads; that case is reported through onAdFailed, so
                // callers never get an empty loader.
                if (nativeAd?.nativeAds.isNullOrEmpty()) {
                    callback?.onAdFailed("Load success but empty ads")
                } else {
                    callback?.onAdLoaded(this@NativeAdLoader)
                }
            }

            override fun onFailedToReceiveAd(p0: Ad?) {
                callback?.onAdFailed(p0?.errorMessage ?: "")
            }
        }
        nativeAd?.loadAd(adPreferences, adListener)
        // Returns at once; the load result arrives later through the callback.
        return this
    }

}
