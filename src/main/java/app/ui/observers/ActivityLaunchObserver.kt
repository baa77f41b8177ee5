/*
 * Routes each LiveData emission to one action chosen by the integer type, casting target to the
 * class that branch needs, so a mismatched pair fails with ClassCastException on the first
 * emission. The branches open the subscription purchase screen, show an error, fill an adapter,
 * finish with RESULT_OK, report a download, or start the ads flow. Any type outside 0 to 6,
 * including negative ones, is treated as the splash case.
 */
package app.ui.observers

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import app.billing.BillingRepository
import garmetra.GarmeTraAdapter
import shop.coin.GetCoinItem as ItemGarmeTra
import app.content.detail.ContentDetailFragment
import app.guide.GuideFragment
import app.launch.BaseFragment
import app.launch.showErrorMessage
import home.HomeFragment
import mini.moon.core.presentation.ui.coin.main.MiniGarmeTraActivity
import mini.moon.iapv4.ui.model.MiniSubscription
import mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity
import mini.moon.recommendation.ItemRecommendedApp
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import mini.tools.minecrafttextures.presentation.ui.splash.SplashActivity
import textures.minecraft.pe.free.R

/**
 * target must match type: for example, type 3 needs a SubscriptionPurchaseActivity and type 5
 * needs a GuideFragment.
 */
class ActivityLaunchObserver(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                (target as PremiumHost).run {
                    val subscription = value as MiniSubscription
                    // UiStateObserver's type 0 branch checks and resets this flag, which makes its
                    // success dialog appear once after a purchase launch.
                    BillingRepository.initialized = true
                    val activity = hostActivity
                    // If the host has no activity, nothing is launched, but the flag stays set.
                    if (activity != null) {
                        val intent = Intent(activity, SubscriptionPurchaseActivity::class.java)
                        // The putExtra overload chosen here requires MiniSubscription to be
                        // Parcelable or Serializable.
                        intent.putExtra("key_config", subscription)
                        activity.startActivity(intent)
                    }
                }
            }

            // The emitted value must be a Throwable, and its message may be null.
            1 -> {
                (target as BaseFragment<*>).showErrorMessage((value as Throwable).message)
            }

            2 -> {
                (target as MiniGarmeTraActivity).also { activity ->
                    @Suppress("UNCHECKED_CAST")
                    (activity.adapter as GarmeTraAdapter).submitList(
                        /*value*/ value as List<ItemGarmeTra>?
                    )
                }
            }

            3 -> {
                (target as SubscriptionPurchaseActivity).apply {
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            4 -> {
                (target as ContentDetailFragment).apply {
                    val message = requireContext().getString(R.string.common_download_successful)
                    // Info takes priority over warning, and the Toast is shown only when neither
                    // is enabled.
                    when {
                        stateHolder.isInfoEnabled() -> showInfo(message)

                        stateHolder.isWarningEnabled() -> showWarning(message)

                        else -> Toast.makeText(
                            context,
                            getString(R.string.common_download_successful),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            5 -> {
                with(target as GuideFragment) {
                    @Suppress("UNCHECKED_CAST")
                    value as List<uimodel.GuideUiModel>
                    guideAdapter.setItemsWithAds(value)
                }
            }

            6 -> {
                with(target as HomeFragment) {
                    @Suppress("UNCHECKED_CAST")
                    value as List<uimodel.HomeUiModel>
                    recommendedAdapter.setItemsWithAds(value)
                }
            }

            else -> {
                (target as SplashActivity).apply {
                    // Every type not matched above ends here.
                    startAdsFlow()
                }
            }
        }
    }
}
