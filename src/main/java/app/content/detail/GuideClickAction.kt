package app.content.detail

import android.os.Bundle
import android.view.View
import app.ads.showInterstitial
import app.analytics.getAnalytics

internal class GuideClickAction(
    private val fragment: ContentDetailFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Full-screen loading is handed to showInterstitial as a lambda for the "full_guide"
        // placement.
        showInterstitial(fragment.requireActivity(), "full_guide") {
            fragment.adsManager.loadAndShowFullScreen()
        }

        val context = fragment.requireContext()
        val analytics = getAnalytics(context)
        // An empty bundle: this event carries no content ids.
        val bundle = Bundle()
        analytics.tracker().logEvent(bundle, "click_guide")
    }
}
