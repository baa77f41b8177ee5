/*
 * Handles the result of an activity launched for a reward, branching on kind; only kind 6 has a
 * branch, so any other kind does nothing. For kind 6 the target must be a MiniGarmeTraActivity.
 * The returned Intent is read for a MiniRewardResult, and its status chooses between crediting
 * coins and opening the error screen.
 */
package io.bidmachine.media3.exoplayer

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ads.config.AdsConfigManager
import mini.moon.ads.rewarded.model.MiniRewardError
import mini.moon.ads.rewarded.model.MiniRewardResult
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import mini.moon.core.presentation.ui.coin.main.MiniGarmeTraActivity
import reward.RewardStatus

/**
 * Activity-result callback picked by kind. 6: the coin shop's rewarded ad ("reward_coin") came
 * back: an added reward credits the chosen item's coins and shows them, a failed one opens the
 * error screen.
 */
class CoinRewardResultCallback(val target: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            6 -> {
                val activity = target as MiniGarmeTraActivity
                // Any result code other than RESULT_OK ends here, with neither a credit nor an
                // error screen.
                if (result.resultCode != Activity.RESULT_OK) return
                val response = result.data?.getParcelableExtra<MiniRewardResult>("arg_reward_result")
                when (response?.status) {
                    // With no pendingPurchase on the view model, an added reward credits nothing.
                    // Otherwise its totalAmount goes to addCoins before the coins are shown.
                    RewardStatus.REWARD_ADDED -> activity.viewModel.pendingPurchase?.let { item ->
                        activity.analyticsService.addCoins(item.totalAmount)
                        activity.showReceivedCoins(item)
                    }
                    RewardStatus.REWARD_FAILED -> {
                        activity.startActivity(Intent(activity, MiniRewardedAdsErrorActivity::class.java)
                            .putExtra("arg_reward_result", MiniRewardError("coin", response.error)))
                        // Creates the shared config manager on first use, then raises its count
                        // once per failed reward.
                        if (AdsConfigManager.instance == null) AdsConfigManager.instance = AdsConfigManager(activity)
                        AdsConfigManager.instance!!.incrementCount()
                    }
                    else -> {}
                }
            }
        }
    }
}
