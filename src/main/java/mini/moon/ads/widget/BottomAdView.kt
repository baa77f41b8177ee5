/*
 * Fills this FrameLayout with a bottom native ad, or hides it. The choice depends on which ad ID
 * the shared AdRepository reports as enabled. showBottomAd tries the primary ID first: it inflates
 * a layout chosen by isCollapsible and hands its NativeAdView to the shared NativeAdManager.
 * Otherwise it falls back to the secondary ID, which the manager's loader places straight into
 * this view. Both singletons are created on demand.
 */
package mini.moon.ads.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import mini.moon.ads.NativeAdManager
import mini.moon.ads.NativeAdView
import mini.moon.ads.R
import adconfig.AdPosition
import adconfig.AdRepository

class BottomAdView(context: Context, attrs:AttributeSet) : FrameLayout(context, attrs,0,0) {
    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * Returns true only when the repository's ad response and its config are both present and
     * collapsible is true; a missing response or config gives false.
     */
    fun isCollapsible(): Boolean{
        // Lazily create the shared repository on first use
        if (AdRepository.instance == null) {
            AdRepository.instance = AdRepository(context)
        }
        val adRepository = AdRepository.instance!!
        return adRepository.getAdResponse()?.config?.collapsible == true
    }

    fun showBottomAd(adId: String?, secondaryAdId: String?, collapsed: Boolean){
        // The ad calls below need an Activity, so any other context just hides the view.
        val activity = context as? Activity
        if(activity === null){
            visibility = View.GONE
            return
        }

        if (AdRepository.instance == null) {
            AdRepository.instance = AdRepository(activity)
        }
        val adRepository = AdRepository.instance!!
        // When both IDs are enabled, the primary one wins; when neither is, the view is hidden.
        when{
            adRepository.isEnabled(adId) -> {
                // Clearing first keeps repeated calls from stacking inflated layouts.
                removeAllViews()
                LayoutInflater.from(activity)
                        .inflate(if(isCollapsible()) R.layout.mini_bottom_collapsible_native_ad_view else R.layout.mini_bottom_small_native_ad_view, this)

                if (NativeAdManager.instance == null) {
                    NativeAdManager.instance = NativeAdManager(activity)
                }
                val nativeAdManager = NativeAdManager.instance!!
                // This lookup relies on both candidate layouts containing a nativeAdView.
                val nativeAdView = findViewById<NativeAdView>(R.id.nativeAdView)
                nativeAdManager.show(activity, adId, nativeAdView, collapsed)
            }
            adRepository.isEnabled(secondaryAdId) -> {
                removeAllViews()
                // The fourth loadInto argument mirrors isCollapsible; the collapsed parameter only
                // reaches the primary path.
                if(isCollapsible()) {
                    if (NativeAdManager.instance == null) {
                        NativeAdManager.instance = NativeAdManager(activity)
                    }
                    val nativeAdManager = NativeAdManager.instance!!
                    val position = AdPosition.BOTTOM
                    nativeAdManager
                        .loader.value
                        .loadInto(activity, this, secondaryAdId, true, position)
                } else {
                    if (NativeAdManager.instance == null) {
                        NativeAdManager.instance = NativeAdManager(activity)
                    }
                    val nativeAdManager = NativeAdManager.instance!!
                    nativeAdManager
                        .loader.value
                        .loadInto(activity, this, secondaryAdId, false, AdPosition.BOTTOM)
                }
            }
            else -> visibility = View.GONE
        }
    }
}
