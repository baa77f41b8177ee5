/*
 * Handles a tap on a content item by showing an interstitial that navigates to the item
 * afterwards, and logs the click.
 */
package contentlist

import ads.splash.SplashAds
import analytics.AnalyticsEvents
import mini.tools.minecrafttextures.presentation.model.ContentUiModel

class ItemClickHandler(private val receiver: ContentListFragment) : (ContentUiModel) -> Unit {
    override fun invoke(it: ContentUiModel) {
        // A null loading value counts as not loading; empty items are ignored.
        if (receiver.viewModel.loading.value != true && !it.isEmpty) {
            SplashAds.showInterstitial(receiver.requireActivity(), "full_detail", Runnable {
                receiver.navigateToItem(it.id, false)
            })
            // Logged right away, not after the ad callback.
            AnalyticsEvents.logEvent(
                receiver.requireContext(), "click_content_item", hashMapOf("id" to it.id.toString())
            )
        }
    }
}
