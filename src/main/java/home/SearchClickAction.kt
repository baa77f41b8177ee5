/*
 * Handles taps on search by opening the search screen behind an interstitial ad, and logs an
 * analytics event on every tap.
 */
package home

import ads.splash.SplashAds
import android.os.Bundle
import android.view.View
import app.binding.MainScreenBinding
import analytics.AnalyticsHelper

class SearchClickAction(
    private val fragment: HomeFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The cast throws if the fragment's binding is null or is not a MainScreenBinding.
        val binding = fragment.binding!! as MainScreenBinding
        // Text that is blank after trimming becomes null, so neither the ad nor the search runs.
        // For example, "  stone " searches for "stone".
        binding.titleView.text?.trim()?.toString()?.ifEmpty { null }?.let { s ->
            SplashAds.showInterstitial(fragment.requireActivity(), "full_list") {
                fragment.openSearch(s)
            }
        }
        // Analytics are logged even when no search was started.
        val context = fragment.requireContext()
        val trackingParams = hashMapOf<String, String?>(
            "type" to "button",
        )
        val analyticsHelper = AnalyticsHelper(context).analyticsHolder
        val bundle = Bundle()
        for ((key, value) in trackingParams.entries) {
            bundle.putString(key, value)
        }
        analyticsHelper.analytics.logEvent("click_search_content", bundle)
    }
}
