/*
 * Handles a tap on a home menu item by its type. WEB opens the data as a URI, APP hands it to the
 * store launcher, and FUNCTION opens packs, more apps or a list, with interstitials before packs
 * and lists. For every type, a click_home_menu_item event with type label, name and any data is
 * logged afterwards. The fragment must be attached, since requireContext and requireActivity throw
 * otherwise.
 */
package home

import ads.config.AdsConfigManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import analytics.AnalyticsHelper
import minecraft.textures.model.HomeMenuItemType
import mini.moon.core.presentation.ui.common.IntentActivity
import ui.moreapps.MoreAppsFragment
import ads.splash.SplashAds
import store.StoreLauncher
import ads2.DelayedTask
import uimodel.HomeUiModel

class HomeMenuFunction(val fragment: HomeFragment) : (HomeUiModel) -> Unit {
    override fun invoke(item: HomeUiModel) {
        val type = item.type
        val data = item.data
        when (type) {
            HomeMenuItemType.WEB -> {
                // A null data leaves WEB items with no action, though the click is still logged.
                data?.let { intentData ->
                    fragment.requireContext().let { context ->
                        try {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(intentData)
                                )
                            )
                        } catch (ex: Exception) {
                            // If no activity can handle the view intent, startActivity throws and
                            // the user gets a toast instead of a crash.
                            Toast.makeText(context, "No apps can perform this action.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            HomeMenuItemType.APP -> {
                data?.let { intentData ->
                    fragment.requireContext().let { context ->
                        StoreLauncher.openApp(context, intentData)
                    }
                }
            }
            HomeMenuItemType.FUNCTION -> {
                if (data == "content_pack") {
                    // Navigation to packs is handed to the interstitial call as a task rather than
                    // started here.
                    SplashAds.showInterstitial(
                        fragment.requireActivity(),
                        "full_packs",
                        io.bidmachine.rendering.internal.view.OpenPacksTask(
                            fragment, 2
                        )
                    )
                } else if (data == "more_apps") {
                    val adsConfig = fragment.analyticsService
                    // If internal more-apps is enabled, the in-app screen opens and the ads
                    // manager's counter goes up; otherwise the store developer page opens with
                    // developerId from the same config.
                    if (adsConfig.value.isInternalMoreAppsEnabled()) {
                        fragment.startActivity(
                            IntentActivity.IntentBuilder.createIntent(
                                fragment.requireContext(),
                                MoreAppsFragment::class.java
                            )!!
                        )
                        val context = fragment.requireContext()
                        // Creates the shared AdsConfigManager on first use so the count can be
                        // incremented.
                        if (AdsConfigManager.instance == null) {
                            AdsConfigManager.instance = AdsConfigManager(context)
                        }
                        val manager = AdsConfigManager.instance!!
                        manager.incrementCount()
                    } else {
                        StoreLauncher.openDeveloperPage(fragment.requireContext(), adsConfig.value.developerId)
                    }
                } else {
                    // Any other function value opens its list behind the full_list interstitial; a
                    // null data skips both.
                    data?.let {
                        SplashAds.showInterstitial(
                            fragment.requireActivity(),
                            "full_list",
                            DelayedTask(fragment, item, it)
                        )
                    }
                }
            }
            else -> {}
        }
        fragment.requireContext().let { context ->
            val properties = hashMapOf("type" to type.label, "name" to item.name)
            // The map holds only non-null strings, so data is added only when present.
            data?.let { properties["data"] = it }
            val tracker = AnalyticsHelper(context).analyticsHolder.analytics
            val bundle = Bundle()
            for ((key, value) in properties) {
                bundle.putString(key, value)
            }
            tracker.logEvent("click_home_menu_item", bundle)
        }
    }
}
