/*
 * Handles a guide click by showing an interstitial tagged "full_guide" and opening the guide
 * screen in its completion callback. It then logs a "click_guide" analytics event with an empty
 * bundle.
 */
package app.content.detail

import android.os.Bundle
import android.view.View
import ads.splash.SplashAds.showInterstitial
import app.analytics.getAnalytics
import app.analytics.logEvent
import app.analytics.tracker
import app.guide.GuideFragment
import mini.moon.core.presentation.ui.common.IntentActivity

internal class GuideClickAction(
    private val fragment: ContentDetailFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        showInterstitial(fragment.requireActivity(), "full_guide") {
            // The guide opens only while the fragment is still attached.
            if (fragment.isAdded) fragment.startActivity(IntentActivity.createIntent(fragment.requireContext(), GuideFragment::class.java)!!)
        }

        // Logging does not wait for the interstitial callback, so the click is recorded even if
        // the guide never opens.
        val context = fragment.requireContext()
        val analytics = getAnalytics(context)
        val bundle = Bundle()
        analytics.tracker().logEvent(bundle, "click_guide")
    }
}
