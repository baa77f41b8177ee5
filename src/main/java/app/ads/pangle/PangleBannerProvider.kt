/*
 * Builds a banner ad view: it creates a centered container of fixed height and returns it at once,
 * while the load runs in the background and BannerLoadListener fills the container when the ad
 * arrives.
 */
package app.ads.pangle

import ads.BannerCallback
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads2.AdViewFactory
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import mini.moon.ads.R

class PangleBannerProvider(private val unitId: String?) : AdViewFactory {

    override fun createAdView(
        activity: Activity,
        parentView: ViewGroup,
        callback: BannerCallback?,
        isPreview: Boolean,
        placement: Int
    ): View? {
        // With a null unit id no load starts and null is returned; parentView, isPreview and
        // placement are not used.
        val pagBannerAd = unitId?.let {
            val adContainer = FrameLayout(activity)
            val bannerRequest = PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50)
            val bannerHeight = activity.resources.getDimensionPixelSize(R.dimen.banner_height)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                bannerHeight,
                Gravity.CENTER_HORIZONTAL
            )
            adContainer.layoutParams = layoutParams
            // The load is asynchronous, so the empty container is returned before the load ends;
            // passing this lets onLoaded report this provider.
            PAGBannerAd.loadAd(
                it,
                bannerRequest,
                BannerLoadListener(callback, adContainer, this)
            )
            adContainer
        }
        return pagBannerAd
    }

}
