/*
 * Sends activity results back to a ContentDetailFragment, chosen by kind. Kind 2 reads the
 * MiniRewardResult and either grants downloads and launches the success screen through
 * rewardSuccessLauncher, or launches the error screen through rewardErrorLauncher. The target is
 * cast before kind is checked, so every instance needs a ContentDetailFragment target, whatever
 * its kind.
 */
package io.bidmachine.media3.exoplayer.offline

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ads.config.AdsConfigManager
import app.content.detail.ContentDetailFragment
import mini.moon.ads.rewarded.model.MiniRewardError
import mini.moon.ads.rewarded.model.MiniRewardResult
import mini.moon.ads.rewarded.model.MiniRewardSuccess
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity
import reward.RewardStatus
import textures.minecraft.pe.free.R

/**
 * Activity-result callbacks of the detail screen, picked by kind. 2: the "reward_install" rewarded
 * ad came back: an added reward grants rewardAmount more downloads and shows the success screen,
 * a failed one the error screen. 7: the success screen closed: the download goes on.
 */
class DetailRewardResultCallback(val target: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The cast runs for every kind, so a target of another type throws even for a kind with no
        // branch.
        val fragment = target as ContentDetailFragment
        when (kind) {
            2 -> {
                if (result.resultCode != Activity.RESULT_OK) return
                val response = result.data?.getParcelableExtra<MiniRewardResult>("arg_reward_result")
                // Without an attached context nothing is shown and no reward is granted, although
                // the ad returned a result.
                val context = fragment.context ?: return
                when (response?.status) {
                    RewardStatus.REWARD_ADDED -> {
                        // rewardAmount is read before addRewardAmount is called, so the message
                        // uses the value as it stood when the reward arrived, whatever that call
                        // changes.
                        val amount = fragment.viewModel.rewardAmount
                        fragment.viewModel.addRewardAmount()
                        // The plural string is used only when amount is above 1, so 1 (or less)
                        // gets the singular form. amount is also the format argument: 3 gives the
                        // plural text filled with 3.
                        val message = context.getString(
                            if (amount > 1) R.string.reward_amount_received_message_plural
                            else R.string.reward_amount_received_message_singular, amount
                        )
                        fragment.rewardSuccessLauncher.launch(Intent(context, MiniRewardedAdsSuccessActivity::class.java)
                            .putExtra("arg_reward_result", MiniRewardSuccess("download", message)))
                    }
                    RewardStatus.REWARD_FAILED -> {
                        // The error screen goes through the fragment's launcher, so its result
                        // returns to the fragment's registration rather than being dropped.
                        fragment.rewardErrorLauncher.launch(Intent(context, MiniRewardedAdsErrorActivity::class.java)
                            .putExtra("arg_reward_result", MiniRewardError("download", response.error)))
                        // Creates the shared config manager on first use, then raises its count
                        // once per failed reward.
                        if (AdsConfigManager.instance == null) AdsConfigManager.instance = AdsConfigManager(context)
                        AdsConfigManager.instance!!.incrementCount()
                    }
                    else -> {}
                }
            }
            // Kind 7 ignores the result code, so the download is requested however the success
            // screen was closed.
            7 -> fragment.viewModel.requestDownloadContent()
        }
    }
}
