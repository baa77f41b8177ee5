/*
 * Loads one MAX native ad and renders it into the app's NativeAdView. createAd must run first: it
 * creates the loader, stores the loaded MaxAd in nativeAd and notifies the AdLoadListener. Only
 * after that can bindView build a MAX ad view and render the stored ad into it. The loader and the
 * ad are the state shared between the two calls.
 */
package ads.max

import android.content.Context
import app.ads2.AdLoadListener
import app.ads2.NativeAdProvider
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import ads.AdSize2
import mini.moon.ads.NativeAdView
import mini.moon.ads.R
import revenue.RevenueTracker

class MaxNative(val adUnitId: String) : NativeAdProvider {
    var nativeAd: MaxAd? = null
    var nativeLoader: MaxNativeAdLoader? = null

    override fun bindView(view: NativeAdView) {
        // If called before a load has finished, or after a load failed, this returns without
        // touching the view.
        if (nativeAd == null || nativeLoader == null) return

        val layout =
            if (view.adSize == AdSize2.SMALL) R.layout.max_native_ad_view_small else R.layout.max_native_ad_view

        val builder = MaxNativeAdViewBinder.Builder(layout)
            .setTitleTextViewId(R.id.primary)
            .setAdvertiserTextViewId(R.id.secondary)
            .setIconImageViewId(R.id.icon)
            .setCallToActionButtonId(R.id.cta)

        // Small ads bind only the title, advertiser, icon and call to action. Other sizes also get
        // body text and a media area.
        if (view.adSize != AdSize2.SMALL) {
            builder.setBodyTextViewId(R.id.body)
            builder.setMediaContentViewGroupId(R.id.media_view)
        }

        val nativeAdView = MaxNativeAdView(builder.build(), view.context)

        // Earlier content is cleared, so the container holds just this ad view.
        view.removeAllViews()
        view.addView(nativeAdView)

        nativeLoader?.setRevenueListener(RevenueTracker(view.context))
        nativeLoader?.render(nativeAdView, nativeAd)
    }

    override fun createAd(context: Context, listener: AdLoadListener?): NativeAdProvider {
        nativeLoader = MaxNativeAdLoader(adUnitId, context)
        nativeLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, maxAd: MaxAd) {
                super.onNativeAdLoaded(nativeAdView, maxAd)
                nativeAd = maxAd
                listener?.onAdLoaded(this@MaxNative)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                super.onNativeAdLoadFailed(adUnitId, error)
                listener?.onAdFailed(error.message)
            }

            override fun onNativeAdClicked(maxAd: MaxAd) {
                super.onNativeAdClicked(maxAd)
            }
        })

        nativeLoader?.loadAd()
        return this
    }
}
