/*
 * Handles a tap on a content item: unless the view model is loading or the item is empty, it
 * requests the "full_detail" interstitial with a DispatchRunnable that carries this fragment and
 * the item, then logs "click_trending_list_item" with the item id.
 */
package home

import analytics.AnalyticsHelper
import ads.splash.SplashAds
import android.os.Bundle
import mini.tools.minecrafttextures.presentation.model.ContentUiModel

class ContentClickHandler(val fragment: HomeFragment) : (ContentUiModel) -> Unit {
    override fun invoke(model: ContentUiModel) {
        // loading.value can be null; comparing with != true treats null as not loading, so taps go
        // through before the first value arrives.
        if (fragment.viewModel.loading.value != true) {
            if (!model.isEmpty) {
                val activity = fragment.requireActivity()
                SplashAds.showInterstitial(
                    activity,
                    "full_detail",
                    DispatchRunnable(0, fragment, model)
                )
                val context = fragment.requireContext()
                val idStr = model.id.toString()
                val params = hashMapOf(Pair("id", idStr))

                context?.let { ctx ->
                    val helper = AnalyticsHelper(ctx).analyticsHolder
                    val bundle = Bundle()
                    // Each entry of params becomes a string extra, so the event carries the item
                    // id under the key "id".
                    for ((key, value) in params) {
                        bundle.putString(key, value)
                    }
                    helper.analytics.logEvent("click_trending_list_item", bundle)
                }
            }
        }
    }
}
