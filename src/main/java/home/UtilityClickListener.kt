/*
 * Handles taps on the utility button by showing an interstitial ad that then opens the guide
 * screen, and logs the click.
 */
package home

import ads.splash.SplashAds
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import ui.clicks.postDelayed
import analytics.AnalyticsHelper

class UtilityClickListener(
    private val toolbar: Toolbar,
    private val fragment: HomeFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disabling the view at once keeps a second tap from queueing another ad.
        view.isClickable = false
        // The runnable opens the guide only if the fragment is still attached when the ad
        // finishes.
        SplashAds.showInterstitial(fragment.requireActivity(), "full_utility", OpenUtilityRunnable(toolbar, fragment))
        val analyticsHelper = AnalyticsHelper(fragment.requireContext()).analyticsHolder
        // The click event is logged with an empty bundle.
        analyticsHelper.analytics.logEvent("click_utility", Bundle())
        // Re-enable the view shortly after to block double taps
        view.postDelayed(
            300L,
        ) {
            view.isClickable = true
        }
    }
}
