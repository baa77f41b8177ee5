package ads.max

import ads.BannerCallback
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads2.AdViewFactory
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import mini.moon.ads.R

/**
 * AppLovin MAX banner for BannerLoader: the view is returned at once and the load result goes to the
 * BannerCallback, this factory on success and the error message on failure.
 */
class MaxBannerProvider(private val adUnitId: String?) : AdViewFactory {

    override fun createAdView(
        activity: Activity,
        parent: ViewGroup,
        listener: BannerCallback?,
        isAlive: Boolean,
        nativeAdId: Int
    ): View? {
        // Without a unit id no view is created and nothing is loaded, as for the other networks.
        val unitId = adUnitId ?: return null
        val adView = MaxAdView(unitId, activity)
        adView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            activity.resources.getDimensionPixelSize(R.dimen.banner_height),
            Gravity.CENTER_HORIZONTAL
        )
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                listener?.onLoaded(this@MaxBannerProvider)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                listener?.onMessage(error.message)
            }

            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
        })
        adView.loadAd()
        return adView
    }
}
