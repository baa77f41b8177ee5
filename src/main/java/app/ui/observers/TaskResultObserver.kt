/*
 * Routes each LiveData emission to one UI action chosen by the integer type, with target cast to
 * whatever class that branch needs. The branches toggle the premium entry points, show errors on
 * dialogs or activities, forward a yes/no answer to an ActionListener, open the coin reward
 * dialog, rebuild the utility menu, request a reward install, or fill the packs list with or
 * without ads. Any type other than 0 to 6 is treated as the packs case.
 */
package app.ui.observers

import android.view.View
import androidx.lifecycle.Observer
import app.content.detail.ContentDetailFragment
import app.launch.ActionListener
import app.launch.BaseDataBindingActivity
import app.launch.BaseDialogFragment
import app.launch.showErrorMessage
import app.reward.CoinRewardDialogFragment
import app.utility.UtilityAdapter
import app.utility.UtilityFragment
import mini.moon.core.presentation.ui.coin.main.MiniGarmeTraActivity
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import packs.PacksFragment
import packs.RecommendedAppsAdapter

class TaskResultObserver(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val host = target as PremiumHost
                val isVisible = value as Boolean
                // The safe calls skip a missing view or menu item, while the other one still
                // updates.
                host.hostView?.visibility = if (isVisible) View.VISIBLE else View.GONE
                host.hostMenuItem?.isVisible = isVisible
            }

            1 -> {
                (target as BaseDialogFragment<*, *>).showErrorMessage((value as Throwable).message)
            }

            2 -> {
                (target as BaseDataBindingActivity<*, *>).showErrorMessage((value as Throwable).message)
            }

            3 -> {
                val listener = target as ActionListener

                // true calls onCancel and false calls onConfirm; a null or non-Boolean value makes
                // the cast throw.
                when (value as Boolean) {
                    true -> listener.onCancel()
                    else -> listener.onConfirm()
                }
            }

            4 -> {
                (target as MiniGarmeTraActivity).also { activity ->
                    activity.supportFragmentManager.run {
                        // The lookup by class-name tag keeps repeated emissions from stacking a
                        // second reward dialog.
                        if (findFragmentByTag(CoinRewardDialogFragment::class.java.name) == null) {
                            CoinRewardDialogFragment().show(
                                /* manager = */ this,
                                /* tag = */ CoinRewardDialogFragment::class.java.name
                            )
                        }
                    }
                }
            }

            // The menu is rebuilt from buildMenuItems, so the emitted value serves only as a
            // trigger.
            5 -> {
                (target as UtilityFragment<*>).run {
                    (adapter as UtilityAdapter).setItems(
                        /* items = */ buildMenuItems()
                    )
                }
            }

            6 -> {
                (target as ContentDetailFragment).apply {
                    // As in the menu branch, the value is not read; each emission requests the
                    // install once.
                    requestRewardInstall()
                }
            }

            else -> {
                with(target as PacksFragment) {
                    @Suppress("UNCHECKED_CAST")
                    value as List<ContentUiModel>
                    // With a threshold of 4, a list of 3 items goes in without ads, while 4 or
                    // more go through setItemsWithAds.
                    if (value.size < settings.requiredItemNumberForNativeAds) {
                        (adapter as RecommendedAppsAdapter).setItems(value)
                    } else {
                        (adapter as RecommendedAppsAdapter).setItemsWithAds(value)
                    }
                }
            }
        }
    }
}
