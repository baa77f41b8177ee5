/*
 * Handles one View click by running one of thirteen code paths chosen by b, casting the stored
 * target c to the matching type. Most paths pass the click to a static handler on the target's
 * class. The others set a flag on a reporter and call h(), start a rewarded ad for a fragment and
 * log a watch event, log a remove-ads choice and pass it to u_2.a before dismissing the dialog, or
 * call downloadApp on a recommendation dialog. The rewarded path creates the AdController and
 * AdsConfigManager singletons on first use, checks that the unit is enabled, and then either shows
 * a cached ad or shows a progress dialog while it loads one.
 */
package com.applovin.impl.a.a

import adformats.RewardedAd
import ads.AdController
import ads.ShowRewardRunnable
import ads.ChainedOpenAppCallback
import ads.RewardAdManager
import ads.config.AdsConfigManager
import analytics.AnalyticsHelper
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.u_2
import bundles.BundleUtilsKt
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.my.target.i8_2
import com.my.target.v_2
import com.my.target.w0_2
import com.vungle.ads.t0_2
import io.bidmachine.media3.ui.PlayerControlView
import app.recommendation.RecommendedAppDialog
import app.rewarded2.RewardCallback
import app.rewarded2.RewardedAdFragment
import rewards.RewardAction
import app.rewarded.ui.RewardedAdsSuggestionDialog

class b_2(@JvmField val c: Any, @JvmField val b: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // b selects which handler receives the click for the object held in c
        when (b) {
            0 -> a_2.b(c as a_2, v)
            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(
                c as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v
            )
            2 -> MaxNativeAdView.b(c as MaxNativeAd, v)
            // e is set to true before h() is called, so the flag is already in place whenever h()
            // runs.
            3 -> {
                val reporter = c as com.appodeal.ads.adapters.iab.unified.d_2
                reporter.e = true
                reporter.h()
            }
            4 -> com.my.target.d_2.a(c as com.my.target.d_2, v)
            5 -> i8_2.a(c as i8_2, v)
            6 -> v_2.a(c as v_2, v)
            7 -> w0_2.a(c as w0_2, v)
            8 -> t0_2.e(c as t0_2, v)
            9 -> PlayerControlView.h_2.b(c as PlayerControlView.h_2, v)
            10 -> {
                val fragment = c as RewardedAdFragment
                val adContext = fragment.requireContext()
                // Both singletons are created on first use and then reused through their static
                // instance fields; AdController is built from the fragment's context and
                // AdsConfigManager from the activity.
                if (AdController.instance == null) {
                    AdController.instance = AdController(adContext)
                }
                val controller = AdController.instance!!
                val activity = fragment.requireActivity()
                // unitId is used both as the key for the enable check and as the key into
                // loadedAds.
                val configKey = fragment.rewardRequest.unitId
                val callback = RewardCallback(fragment)

                // rewardedLoader.value must be a RewardAdManager, or this cast throws a
                // ClassCastException.
                val manager = controller.rewardedLoader.value as RewardAdManager

                if (AdsConfigManager.instance == null) {
                    AdsConfigManager.instance = AdsConfigManager(activity)
                }
                val adsConfigManager = AdsConfigManager.instance!!

                // A disabled unit reports an error through the callback and skips both showing and
                // loading, but the watch event below is still logged.
                if (!adsConfigManager.isUnitEnabled(configKey)) {
                    callback.onError("show ads error, Ad is disable")
                } else {
                    // A key that is present but maps to null is reported as an error and does not
                    // trigger a new load.
                    if (manager.loadedAds.containsKey(configKey)) {
                        val ad = manager.loadedAds[configKey] as RewardedAd?
                        if (ad != null) {
                            // The same ChainedOpenAppCallback object is passed for both callback
                            // parameters of dismiss.
                            val showCallback = ChainedOpenAppCallback(callback, manager, configKey, true, activity)
                            ad.dismiss(activity, showCallback, showCallback)
                        } else {
                            callback.onError("load ads error, Reward was not init")
                        }
                    } else {
                        // No dialog is created while the activity is finishing, so
                        // ShowRewardRunnable receives null in that case.
                        val dialog = if (!activity.isFinishing) {
                            ProgressDialog(activity).apply {
                                setMessage("Loading, maybe ad will be showed")
                                // The dialog is non-cancelable, so the user cannot close it during
                                // the load.
                                setCancelable(false)
                                show()
                            }
                        } else null

                        val showRunnable = ShowRewardRunnable(
                            dialog,
                            activity,
                            manager,
                            configKey,
                            callback
                        )
                        // The runnable carries the dialog, activity, manager, key and callback
                        // into the load call.
                        manager.loadAd(activity, configKey, showRunnable)
                    }
                }

                // Logging runs after the show, load or error branch, whichever one ran.
                val context = fragment.context
                val params = fragment.rewardRequest.analyticsParams()
                if (context != null) {
                    val analyticsHelper = AnalyticsHelper.getAnalytics(context)
                    val bundle = Bundle()
                    params.entries?.forEach { (key, value) -> bundle.putString(key, value) }
                    analyticsHelper.eventLogger().logEvent(bundle, "rewarded_ads_main_watch")
                }
            }
            11 -> {
                val dialog = c as RewardedAdsSuggestionDialog
                val context = dialog.requireContext()
                val params = dialog.rewardRequest.analyticsParams()
                if (context != null) {
                    val analyticsHelper = AnalyticsHelper.getAnalytics(context)
                    val bundle = Bundle()
                    params.entries?.forEach { (key, value) -> bundle.putString(key, value) }
                    analyticsHelper.eventLogger().logEvent(bundle, "rewarded_ads_suggestion_remove_ads")
                }
                // The REMOVE_ADS action is put under arg_reward_action and passed to u_2.a with
                // the dialog and the request key, and the dialog is dismissed only after that
                // call.
                val action = RewardAction.REMOVE_ADS
                u_2.a(
                    BundleUtilsKt.bundleOf(Pair("arg_reward_action", action)),
                    dialog,
                    "rewarded_ads_suggestion_request_key"
                )
                dialog.dismiss()
            }
            else -> (c as RecommendedAppDialog).downloadApp()
        }
    }
}
