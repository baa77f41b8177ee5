/*
 * Loads a native ad and binds it into a NativeAdView. createAd starts an asynchronous load that
 * stores the ad and notifies the AdLoadListener. bindView later inflates a layout, fills it from
 * the ad data, registers click targets and replaces the view's children. bindView does nothing
 * until a load has stored an ad.
 */
package app.ads.pangle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads2.AdLoadListener
import app.ads2.NativeAdProvider
import ads.AdSize2
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import mini.moon.ads.NativeAdView
import mini.moon.ads.R

class PangleNativeProvider(private val unitId: String?) : NativeAdProvider {

    private var nativeAd: PAGNativeAd? = null

    override fun createAd(context: Context, listener: AdLoadListener?): NativeAdProvider? {
        // Unlike the interstitial provider, a null unit id still returns this, with no load
        // started; bindView then returns early.
        unitId ?: run { return this }
        PAGNativeAd.loadAd(
            unitId,
            PAGNativeRequest(),
            object : PAGNativeAdLoadListener {

                override fun onAdLoaded(ad: PAGNativeAd?) {
                    nativeAd = ad
                    ad?.let { listener?.onAdLoaded(this@PangleNativeProvider) }
                        ?: kotlin.run { listener?.onAdFailed("pagNativeAd is null") }
                }

                override fun onError(code: Int, message: String?) {
                    nativeAd = null
                    listener?.onAdFailed(message)
                }
            }
        )
        return this
    }

    override fun bindView(view: NativeAdView) {
        unitId ?: return
        // Returns quietly if the load has not finished, failed, or produced a null ad or null ad
        // data.
        val nativeAd = nativeAd ?: return
        val nativeAdData = nativeAd.nativeAdData ?: return
        val context = view.context
        // SMALL selects the compact layout; every other size uses the full layout.
        val layoutId = when (view.adSize) {
            AdSize2.SMALL -> R.layout.max_native_ad_view_small
            else -> R.layout.max_native_ad_view
        }
        // Inflated without attaching, so it joins view only at the end, after registration.
        val adView = LayoutInflater.from(context).inflate(layoutId, view, false)
        val title = adView.findViewById<TextView>(R.id.primary)
        val contentView = adView.findViewById<TextView>(R.id.body)
        val logoView = adView.findViewById<ImageView>(R.id.icon)
        val callToActionView = adView.findViewById<TextView>(R.id.cta)
        val mediaView = adView.findViewById<FrameLayout>(R.id.media_view)

        title.text = nativeAdData.title
        contentView?.text = nativeAdData.description
        val icon = nativeAdData.icon
        icon?.imageUrl?.let {
            Glide.with(context).load(it).into(logoView)
        }
        nativeAdData.buttonText?.let {
            // A null or blank button text falls back to the fixed Download label.
            callToActionView.text = if (it.isBlank()) "Download" else it
        } ?: kotlin.run {
            callToActionView.text = "Download"
        }

        val pagMediaView = nativeAdData.mediaView
        // The media slot may be missing from the layout; the ad's media view is added only when
        // both exist.
        mediaView?.let {
            pagMediaView?.let {
                mediaView.addView(pagMediaView)
            }
        }

        // The ad view and the call-to-action are passed as the two view lists, with null for the
        // fourth argument; every handler in the listener is empty.
        nativeAd.registerViewForInteraction(
            adView as ViewGroup,
            listOf<View>(adView),
            listOf<View>(callToActionView),
            null,
            NativeInteractionListener()
        )

        // Clearing first means that a repeated bind replaces the earlier ad instead of stacking on
        // it.
        view.removeAllViews()
        view.addView(adView)
    }

    private class NativeInteractionListener : PAGNativeAdInteractionListener {

        override fun onAdClicked() {
        }

        override fun onAdShowed() {
        }

        override fun onAdDismissed() {
        }

    }

}
