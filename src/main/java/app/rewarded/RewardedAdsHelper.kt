/*
 * Offers a rewarded ad through a suggestion dialog. showRewardSuggestion shows
 * RewardedAdsSuggestionDialog with the reward request, and registers a RewardActionListener for
 * the dialog's result key that holds onRewardedSuccess and a lambda that opens the rewarded-ads
 * activity.
 */
package app.rewarded

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ads.config.AdsConfigManager
import app.rewarded.ui.RewardActionListener
import app.rewarded.ui.RewardedAdsSuggestionDialog
import androidx.core.os.bundleOf
import mini.moon.ads.rewarded.main.MiniRewardedAdsMainActivity
import mini.moon.ads.rewarded.model.MiniRewardRequest

object RewardedAdsHelper {
    @JvmStatic
    fun showRewardSuggestion(
        context: Context,
        supportFragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        rewardRequest: MiniRewardRequest,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        onRewardedSuccess: (() -> Unit)?
    ) {
        val iconDrawable: Int = RewardedAdsSuggestionDialog.defaultIndex
        // Not run here, only handed to the listener: it launches the rewarded-ads activity with
        // the request as an extra, then increments the rewarded-ads count on the shared
        // AdsConfigManager, creating it first if none exists.
        val onShowAdRewarded = { // show rewarded ads
            activityResultLauncher.launch(Intent(context, MiniRewardedAdsMainActivity::class.java).apply {
                putExtra("arg_reward_request", rewardRequest)
            })
            if (AdsConfigManager.instance == null) {
                AdsConfigManager.instance = AdsConfigManager(context)
            }
            AdsConfigManager.instance!!.incrementRewardedAdsCount()
        }
        val tag = RewardedAdsSuggestionDialog::class.java.name
        // The dialog's class name is its tag, so while one is attached no second dialog is shown
        // and no second listener is registered.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            RewardedAdsSuggestionDialog().apply {
                arguments = bundleOf("arg_reward_request" to rewardRequest)
            }.show(supportFragmentManager, tag)
            // Bound to lifecycleOwner, so results are delivered only while it is at least started,
            // and the listener is removed once it is destroyed.
            supportFragmentManager.setFragmentResultListener(
                "rewarded_ads_suggestion_request_key",
                lifecycleOwner,
                RewardActionListener(
                    onRewardedSuccess,
                    onShowAdRewarded,
                    0
                )
            )
        }
    }

}
