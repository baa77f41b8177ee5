/*
 * Routes each LiveData emission to one screen update chosen by the integer type. The branches show
 * the premium success dialog, toggle a pending indicator, pick a recommended app to offer, update
 * a coin balance, fill the language, utility, recommendation, content and trending lists, and
 * report an uninstall. Negative types also reach the last branch, which reports an ad result to
 * AlviNiaFragment based on the host's state flags.
 */
package app.ui.observers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.billing.BillingRepository
import app.binding.ContentListBinding
import app.content.detail.ContentDetailFragment
import app.alvinia.AlviNiaFragment
import app.launch.BaseFragment
import app.launch.BaseMainActivity
import app.recommendation.HiddenAppsStore
import app.recommendation.RecommendationRepository
import app.recommendation.RecommendedAppDialog
import app.recommendation.RecommendedAppsFragment
import app.utility.UtilityAdapter
import app.utility.UtilityFragment
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import contentlist.ContentListFragment
import di.koin.resolveScope
import home.HomeFragment
import language.LanguageFragment
import language.LanguageItem as LanguageModel
import mini.moon.core.presentation.ui.coin.main.MiniGarmeTraActivity
import mini.moon.recommendation.ItemRecommendedApp
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import premium.UpgradePremiumSuccessDialog
import textures.minecraft.pe.free.R
import ui.binding.ActivityGarmeTraBinding

/**
 * type picks the branch, and target must be the class that branch casts to. Any type above 9 is
 * handled as AlviNiaFragment.
 */
class UiStateObserver(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val host = target as PremiumHost
                // Consumes the flag set by ActivityLaunchObserver's type 0 branch: it is reset at
                // once, so later emissions do nothing until another purchase launch sets it again.
                if (BillingRepository.initialized) {
                    BillingRepository.initialized = false
                    val manager = host.hostFragmentManager
                    if (manager != null) {
                        // The tag check keeps a second success dialog from stacking on one already
                        // shown.
                        if (manager.findFragmentByTag(UpgradePremiumSuccessDialog::class.java.name) == null) {
                            UpgradePremiumSuccessDialog().show(
                                manager,
                                UpgradePremiumSuccessDialog::class.java.name
                            )
                        }
                    }
                    // detach runs whenever the flag was set, even if no dialog could be shown
                    // because the manager was null.
                    host.detach()
                }
            }

            1 -> {
                (target as BaseFragment<*>).also { fragment ->
                    if (value as Boolean) {
                        fragment.showPending()
                    } else {
                        fragment.hidePending()
                    }
                }
            }

            2 -> {
                // The existing recommendation sheet is dismissed first; dismissAllowingStateLoss
                // does not throw if the activity state is already saved.
                val fr =
                    (target as BaseMainActivity<*>).supportFragmentManager.findFragmentByTag("RecommendationBottomSheetFragment")
                (fr as? BottomSheetDialogFragment)?.dismissAllowingStateLoss()
                val apps = (target as BaseMainActivity<*>)
                    .resolveScope()
                    .get<RecommendationRepository>()
                    .getNotInstalled()
                if (apps.isNotEmpty()) {
                    // Filtering a copy leaves the repository's returned list untouched.
                    val candidates = ArrayList(apps)
                    val hiddenPackages = HiddenAppsStore.getHiddenPackages()
                    candidates.removeAll { app -> hiddenPackages.contains(app.packageName) }
                    // For apps [a, b, c] where a's package is hidden, b is offered; if every app
                    // is hidden, nothing is shown, even though the old sheet was already
                    // dismissed.
                    val app = candidates.firstOrNull()
                    app?.let {
                        RecommendedAppDialog().apply {
                            // bundleOf throws IllegalArgumentException at runtime if the app's
                            // type cannot be stored in a Bundle.
                            this.arguments = bundleOf("BUNDLE_APPLICATION" to app)
                        }.show(
                            (target as BaseMainActivity<*>).supportFragmentManager,
                            "RecommendationBottomSheetFragment"
                        )
                    }
                }
            }

            3 -> {
                with(target as MiniGarmeTraActivity) {
                    // The smart cast to Int throws if the emission is not an Int.
                    value as Int
                    (binding as ActivityGarmeTraBinding).balanceView.balance = value
                }
            }

            4 -> {
                (target as LanguageFragment).also { fragment ->
                    @Suppress("UNCHECKED_CAST")
                    fragment.adapter.submitList(value as List<LanguageModel>)
                }
            }

            5 -> {
                (target as UtilityFragment<*>).run {
                    (adapter as UtilityAdapter).setItems(
                        /* items = */ buildMenuItems()
                    )
                }
            }

            6 -> {
                (target as RecommendedAppsFragment).also { fragment ->
                    @Suppress("UNCHECKED_CAST")
                    fragment.adapter.submitList(value as List<ItemRecommendedApp>)
                }.apply {
                    // Both visibilities depend on emptiness: an empty list hides the RecyclerView
                    // and shows the empty-state view, and a non-empty list does the reverse.
                    binding!!.recycleViewRecommendedApp.visibility =
                        if ((value as List<*>).isEmpty()) View.GONE else View.VISIBLE
                    binding!!.emptyStateView.visibility =
                        if (value.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            7 -> {
                with(target as ContentListFragment) {
                    @Suppress("UNCHECKED_CAST")
                    value as List<ContentUiModel>
                    val model = value.firstOrNull()
                    // && binds tighter than ||, so items go in without ads when the first model is
                    // empty or the list is below the threshold; with a threshold of 4, two items
                    // go in without ads, while six items with a non-empty first model get ads.
                    if (model != null && model.isEmpty || value.size < storage.requiredItemNumberForNativeAds) {
                        adapter.setItems(value)
                    } else {
                        adapter.setItemsWithAds(value)
                    }
                    (binding as ContentListBinding).shimmerLayout.visibility =
                        if (value.isEmpty()) View.GONE else View.VISIBLE
                    (binding!! as ContentListBinding).emptyStateView.visibility =
                        if (value.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            8 -> {
                (target as ContentDetailFragment).apply {
                    val message = requireContext().getString(R.string.common_uninstall_successful)
                    when {
                        // Info is checked before warning, and the Toast is used only when neither
                        // is enabled.
                        stateHolder.isInfoEnabled() -> showInfo(message)

                        stateHolder.isWarningEnabled() -> showWarning(message)

                        else -> Toast.makeText(
                            context,
                            getString(R.string.common_uninstall_successful),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            9 -> {
                with(target as HomeFragment) {
                    @Suppress("UNCHECKED_CAST")
                    value as List<ContentUiModel>
                    trendingAdapter.value.setItems(value)
                }
            }

            else -> {
                (target as AlviNiaFragment).apply {
                    // If neither flag is enabled, the emission has no effect; both callbacks
                    // receive null.
                    when {
                        stateHolder.isInfoEnabled() -> onAdLoaded(null)
                        stateHolder.isWarningEnabled() -> onAdFailed(null)
                    }
                }
            }
        }
    }
}
