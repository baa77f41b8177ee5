/*
 * Handles clicks on the detail toolbar's menu and the result of the reward activity. A favorite
 * click logs an analytics event built from the content's id map, then toggles the favorite in the
 * view model. Any other item returns false and is left unhandled. An OK result carrying a
 * MiniRewardResult either marks the content purchased or, on failure, opens the rewarded-ads error
 * screen and increments the AdsConfigManager count.
 */
package app.content.detail

import ads.config.AdsConfigManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import reward.RewardStatus
import app.analytics.getAnalytics
import app.analytics.logEvent
import app.analytics.tracker
import mini.moon.ads.rewarded.model.MiniRewardError
import mini.moon.ads.rewarded.model.MiniRewardResult
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import textures.minecraft.pe.free.R

internal class ToolbarMenuListener(
    private val fragment: ContentDetailFragment,
) : Toolbar.OnMenuItemClickListener, ActivityResultCallback<ActivityResult> {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.actionFavorite -> {
                // Logged value is the favorite state after the toggle
                val isFavorite = fragment.viewModel.content.value?.let { (it.favoriteInfo == null).toString() } ?: ""
                val context = fragment.requireContext()
                // With no content loaded, params is null and the event goes out with an empty
                // bundle.
                val params = fragment.viewModel.content.value?.toIdMap()?.apply {
                    put("is_favorite", isFavorite)
                    put("screen", "detail")
                }
                val analytics = getAnalytics(context)
                val bundle = Bundle()
                params?.forEach { (key, value) -> bundle.putString(key, value) }
                analytics.tracker().logEvent(bundle, "click_content_favorite")

                // The toggle runs after the flag and ids are read, so the analytics values come
                // from the state before toggling.
                fragment.viewModel.toggleFavorite()
                true
            }
            else -> false
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        with(fragment) {
            when {
                result.resultCode == Activity.RESULT_OK && result.data != null -> {
                    // A missing extra, a null status or any status other than the two below falls
                    // into the empty else branch.
                    val response = result.data!!.getParcelableExtra<MiniRewardResult>("arg_checkout_result")

                    when (response?.status) {
                        RewardStatus.REWARD_ADDED -> {
                            viewModel.markPurchased()
                        }

                        RewardStatus.REWARD_FAILED -> {
                            val context = requireContext()
                            // The failure is wrapped with the "content" source so the error screen
                            // receives both the origin and the reported error.
                            val errorMiniRewardResult = MiniRewardError("content", response!!.error)

                            val intent = Intent(context, MiniRewardedAdsErrorActivity::class.java).apply {
                                putExtra("arg_reward_result", errorMiniRewardResult)
                            }

                            context.startActivity(intent)
                            // The singleton is created on first use with the current context, so
                            // the increment below always has an instance.
                            if (AdsConfigManager.instance == null) {
                                AdsConfigManager.instance = AdsConfigManager(context)
                            }
                            AdsConfigManager.instance!!.incrementCount()
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }
}
