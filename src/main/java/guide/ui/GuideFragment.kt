/*
 * Utility screen that adds a help item. Tapping it shows the "full_guide" interstitial and logs a
 * click_guide analytics event. When the views are set up, it creates the shared AdController if it
 * is absent, shows the same interstitial placement, and preloads the "native_guide" native ad.
 */
package guide.ui

import ads.AdController
import analytics.AnalyticsHelper
import android.content.Context
import android.os.Bundle
import io.bidmachine.rendering.internal.adform.html.c_2
import ads.splash.SplashAds
import textures.minecraft.pe.free.R
import app.utility.UtilityUiModel
import app.utility.UtilityViewModelHolder

class GuideFragment : UtilityViewModelHolder() {

    override val extraItems: List<UtilityUiModel>
        get() = listOf(
            UtilityUiModel(R.drawable.ic_baseline_help_24, getString(R.string.guide), "help")
        )

    override fun handleItemClick(tag: String) {
        // The base handler runs first for every tag; only "help" gets extra work here.
        super.handleItemClick(tag)
        when (tag) {
            "help" -> {
                SplashAds.showInterstitial(requireActivity(), "full_guide", c_2(this, 9))

                // Analytics
                val context: Context? = requireContext()
                if (context != null) {
                    val analytics = AnalyticsHelper(context).analyticsHolder
                    val bundle = Bundle()
                    // The event is logged with an empty bundle.
                    analytics.analytics.logEvent("click_guide", bundle)
                }
            }
        }
    }

    override fun setupViews() {
        super.setupViews()

        val context = requireContext()
        val placement = "full_guide"
        // Lazily create the shared ad controller
        if (AdController.instance == null) {
            AdController.instance = AdController(context)
        }
        with(AdController.instance!!) {
            showInterstitial(requireActivity(), placement)
            preloadNative(requireActivity(), "native_guide")
        }
    }
}
