/*
 * One Observer implementation shared by several screens, with the target and value interpreted by
 * type. Loading branches toggle showLoading or hideLoading; branch 2 opens the rewarded-ads error
 * screen and increments the AdsConfigManager count; the default branch writes the remaining-amount
 * label on ContentDetailFragment.
 */
package app.launch

import android.content.Intent
import ads.config.AdsConfigManager
import androidx.lifecycle.Observer
import app.content.detail.ContentDetailFragment
import mini.moon.ads.rewarded.model.MiniRewardError
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import mini.moon.core.R
import mini.moon.core.presentation.ui.coin.main.MiniGarmeTraActivity

/**
 * type selects both the target class and the value type: 0 is a dialog fragment with a Boolean, 1
 * is a data-binding activity with a Boolean, 2 is MiniGarmeTraActivity with Unit, and anything
 * else is ContentDetailFragment with an Int. A mismatch throws ClassCastException.
 */
class ObserverAdapter(private val target: Any, private val type: Int) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                val dialogFragment = target as BaseDialogFragment<*, *>
                val isLoading = value as Boolean
                if (isLoading) dialogFragment.showLoading()
                else dialogFragment.hideLoading()
            }

            1 -> {
                val activity = target as BaseDataBindingActivity<*, *>
                val isLoading = value as Boolean
                if (isLoading) activity.showLoading()
                else activity.hideLoading()
            }

            2 -> {
                val activity = target as MiniGarmeTraActivity
                // Only checks the value's type; any non-Unit value throws ClassCastException.
                value as Unit
                // The error carries "coin" and the common pay error message and travels under the
                // "arg_reward_result" extra.
                val rewardError = MiniRewardError("coin", activity.getString(R.string.common_pay_error_message))
                val intent = Intent(activity, MiniRewardedAdsErrorActivity::class.java)
                intent.putExtra("arg_reward_result", rewardError)
                activity.startActivity(intent)
                // The count is incremented after the error screen is started, creating the
                // AdsConfigManager singleton with this activity on first use.
                if (AdsConfigManager.instance == null) { AdsConfigManager.instance = AdsConfigManager(activity) }
                AdsConfigManager.instance!!.incrementCount()
            }

            else -> {
                val fragment = target as ContentDetailFragment
                val icons = value as Int
                // Only values above 1 use the plural string, so 3 reads as plural while 1 and 0
                // both use the singular form. Reads fragment.binding, so a value arriving before
                // the binding is set throws.
                fragment.binding.tvRemainAmount.text = if (icons > 1) {
                    fragment.getString(textures.minecraft.pe.free.R.string.remain_amount_plural, icons)
                } else {
                    fragment.getString(textures.minecraft.pe.free.R.string.remain_amount_singular, icons)
                }
            }
        }
    }
}
