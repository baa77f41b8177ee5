/*
 * Shows the packs in a two-column grid and sends each tap down one path by pack kind. Featured
 * packs open links. Advanced packs go through a rewarded-ad suggestion, and premium packs go
 * through a coin checkout. Any other pack shows an interstitial, continues through TaskRunnable
 * and logs the click. Reward and checkout results come back through two activity-result launchers,
 * which read the shared selectedPack, store an unlock flag in OncePrefs and replace
 * PacksViewModel.packs, which observeViewModel watches. setupViews wires the toolbar, the grid,
 * the banner, native and interstitial ads, and the screen analytics.
 */
package packs

import ads.AdController
import ads.TaskRunnable
import ads.config.AdsConfigManager
import ads.splash.SplashAds
import analytics.logEvent as trackEvent
import analytics.logScreenView as trackScreenView
import app.base2.FragmentHost.FragmentHostUtils
import app.binding.ListScreenBinding
import app.checkout.CoinCheckoutLauncher
import app.launch.BindingFragment
import app.launch.NetworkViewModel
import app.prefs.OncePrefs
import app.repo.RemoteSettings
import app.rewarded.RewardedAdsHelper
import app.ui.observers.PremiumHost.HostHelper
import app.ui.observers.PremiumHost
import app.ui.observers.PremiumViewModel
import app.ui.observers.TaskResultObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import android.app.Activity
import android.view.MenuItem
import android.view.View
import links.openAppLinks
import billing.ui.BillingViewModel
import mini.moon.ads.rewarded.model.MiniRewardRequest
import mini.moon.ads.rewarded.model.MiniRewardResult
import reward.RewardStatus
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
import uimodel.CategoryUiModel
import uimodel.ListItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import textures.minecraft.pe.free.R
import ui.clicks.postDelayed as doAfterDelay
import analytics.AnalyticsHelper
import app.launch.showErrorMessage as showMessage
import android.os.Bundle

class PacksFragment : BindingFragment<ListScreenBinding, PacksViewModel>(), PremiumHost {

    /**
     * Last pack tapped in the advanced or premium branch. The launcher callbacks read it to know
     * which pack to unlock, and while it is null every result is ignored.
     */
    private var selectedPack: CategoryUiModel? = null
    private val packsViewModel by viewModel<PacksViewModel>()
    val settings by inject<RemoteSettings>()
    /**
     * Built lazily because requireActivity() only works once the fragment is attached; the ad
     * position and interval come from remote settings.
     */
    val adapter by lazy {
        RecommendedAppsAdapter(
            activity = requireActivity(),
            adPlacement = settings.startAdPosition,
            initialPosition = settings.adItemInterval,
            onItemClick = ::onItemClick
        )
    }

    private val purchaseManager by viewModel<PremiumViewModel>()
    private val tracker by viewModel<BillingViewModel>()
    private val helper: OncePrefs by inject()

    /**
     * Both launchers are registered as property initializers, so they exist before the fragment
     * reaches the created state, as registerForActivityResult requires.
     */
    private val rewardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleRewardLauncherResult)

    private val checkoutLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleCheckoutLauncherResult)

    /**
     * Checkout result: the unlock key uses the premium prefix, so a pack with id 7 is stored as
     * pref_is_done_premium_pack_7.
     */
    private fun handleCheckoutLauncherResult(result: ActivityResult) {
        unlockSelectedPack(result, "arg_checkout_result", "pref_is_done_premium_pack_")
    }

    /**
     * Rewarded-ad result, unlocked under the advanced prefix instead.
     */
    private fun handleRewardLauncherResult(result: ActivityResult) {
        unlockSelectedPack(result, "arg_reward_result", "pref_is_done_advanced_pack_")
    }

    // A granted reward or paid checkout marks the selected pack done (PackCatalog then lists it as
    // a normal pack) and rebuilds the list.
    private fun unlockSelectedPack(result: ActivityResult, extra: String, donePrefix: String) {
        val pack = selectedPack ?: return
        val response = result.data?.getParcelableExtra<MiniRewardResult>(extra)
        // Both RESULT_OK and a REWARD_ADDED status in the extra are needed; a cancelled flow or a
        // missing extra leaves the pack locked and the list unchanged.
        if (result.resultCode == Activity.RESULT_OK && response?.status == RewardStatus.REWARD_ADDED) {
            helper.putBoolean(donePrefix + pack.id, true)
            detach()
        }
    }

    private fun onItemClick(item: CategoryUiModel) {
        val id = item.id
        // Branches are tested in order, so an item flagged both featured and advanced opens links
        // and never reaches the reward dialog.
        when {
            item.isFeatured -> openAppLinks(requireContext(), id)
            item.isAdvanced -> {
                // Stored before the dialog opens, because the result arrives later through
                // rewardLauncher and needs to know which pack was chosen.
                selectedPack = item
                RewardedAdsHelper.showRewardSuggestion(
                    context = requireContext(),
                    supportFragmentManager = childFragmentManager,
                    lifecycleOwner = viewLifecycleOwner,
                    rewardRequest = MiniRewardRequest(
                        featureKey = "advanced_pack",
                        adUnitKey = "reward_advanced_feature",
                        title = getString(mini.moon.common.R.string.advanced_feature_dialog_title),
                        message = getString(mini.moon.common.R.string.advanced_feature_dialog_message),
                        isEnabledRemoveAds = viewModel2.getRemoveAdsState().value == true
                    ),
                    activityResultLauncher = rewardLauncher,
                    onRewardedSuccess = { HostHelper.refreshPremium(this) }

                )
            }

            item.isPremium -> {
                selectedPack = item
                // Read once, so the price passed in and the message choice agree: a cost of 1 or 0
                // selects the singular string, and a cost of 3 selects the plural one with 3 as
                // its format argument.
                val coinCost = settings.coinsForPremiumPack
                CoinCheckoutLauncher.launchCoinCheckout(
                    context = requireContext(),
                    manager = childFragmentManager,
                    owner = viewLifecycleOwner,
                    request = MiniCoinCheckoutRequest(
                        "premium_pack",
                        getString(R.string.premium_pack_title),
                        getString(R.string.premium_pack_message),
                        coinCost,
                        getString(
                            if (coinCost > 1) mini.moon.core.R.string.common_coin_checkout_message_plural else mini.moon.core.R.string.common_coin_checkout_message_singular,
                            coinCost
                        ),
                        if (viewModel2.getRemoveAdsState().value == true) {
                            // The upgrade label is offered only while the remove-ads state is
                            // true; otherwise null is passed.
                            getString(mini.moon.iapv4.R.string.common_upgrade)
                        } else null

                    ),
                    activityResultLauncher = checkoutLauncher,
                    onHandleRequest = {
                        if (viewModel2.getRemoveAdsState().value == true) {
                            // With remove-ads active, the request refreshes premium state through
                            // HostHelper; without it, an error message is shown instead.
                            HostHelper.refreshPremium(this)
                        } else {
                            showMessage(getString(R.string.buy_content_error_message))
                        }
                    }

                )
            }

            else -> {
                // Show the interstitial before continuing with the selected pack
                SplashAds.showInterstitial(
                    activity = requireActivity(),
                    configKey = "full_list",
                    runnable = TaskRunnable(
                        fragment = this,
                        category = item
                    )
                )
                // The pack id is copied into a Bundle as a string extra and sent as
                // click_pack_item, right after the interstitial is requested.
                val context = requireContext()
                val params = hashMapOf("id" to id)
                val analytics = AnalyticsHelper(context).analyticsHolder
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                analytics.analytics.logEvent("click_pack_item", bundle)
            }
        }
    }

    override val layoutRes: Int get() = R.layout.packs_fragment

    override val viewModel2 get() = purchaseManager

    /**
     * Rebuilds the list from the catalog; assigning a new LiveData value notifies the observer
     * registered in observeViewModel, which is how a newly unlocked pack reaches the screen.
     */
    override fun detach() {
        packsViewModel.packs.value = packsViewModel.packUiModelMapper.buildPacks()
    }

    override val lifecycleOwnerWrapper: BillingViewModel get() {
        return tracker
    }

    /**
     * Host accessors resolve through FragmentHostUtils; the view and menu item are always null for
     * this screen.
     */
    override val hostFragmentManager: FragmentManager? get() = FragmentHostUtils.getFragmentManagerOf(this)
    override val hostView: View? get() = null
    override val hostLifecycleOwner: LifecycleOwner? get() = FragmentHostUtils.getLifecycleOwnerOf(this)
    override val hostActivity: Activity? get() = FragmentHostUtils.getActivityOf(this)
    override val hostMenuItem: MenuItem? get() = null
    override val viewModel: PacksViewModel get() = packsViewModel

    override fun refresh() = HostHelper.refreshPremium(this)
    /**
     * The parent setup runs first. Then packs is observed with the view lifecycle, so the observer
     * is dropped when the view is destroyed, and the premium observers are bound last.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        packsViewModel.packs.observe(
            viewLifecycleOwner, TaskResultObserver(
                this, 7
            )
        )

        HostHelper.bindObservers(this)
    }

    private fun listViewed(packs: List<ListItem>): Unit {

    }

    /**
     * binding is force-unwrapped, so this must only run while the view binding exists.
     */
    override fun setupViews(): Unit = with(binding!! as ListScreenBinding) {
        with(toolbar) {
            setNavigationOnClickListener {
                // Disabling the button and re-enabling it after 300 ms keeps a double tap from
                // calling goBack twice.
                it.isClickable = false
                goBack()
                it.doAfterDelay(300L) { it?.isClickable = true }
            }
        }

        // Two-column grid: a span of 2 makes an item fill the whole row, while 1 gives it half a
        // row.
        recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Item types 1 and 101 span both columns
                    val viewType = adapter.getItemViewType(position)
                    return if (viewType == 1 || viewType == 101) {
                        2
                    } else {
                        1
                    }
                }
            }
        }
        recyclerView.adapter = adapter

        // Exactly one banner path runs into the same container: the AdController loader when
        // collapsible banners are off, SplashAds otherwise.
        if (!settings.isCollapsibleBannerEnabled) {
            val bannerActivity = requireActivity()
            AdController.getInstance(bannerActivity).bannerLoader
                .loadBannerInto(bannerActivity, container, "banner_packs", false, 2)
        } else {
            SplashAds.showBanner(
                context = requireActivity(),
                layout = container,
                placement = "banner_packs"
            )
        }

        // The native card is hidden entirely when the native_packs unit is disabled in the ads
        // config.
        with(card) {
            visibility = if (
                AdsConfigManager.getInstance(requireContext())
                    .isUnitEnabled("native_packs")
            ) View.VISIBLE else View.GONE
        }

        // Fills adView with the native_packs ad and requests the full_list interstitial. It then
        // preloads native_list and calls showRewarded for the advanced-feature unit before logging
        // the view_packs screen and event.
        requireActivity().let { act ->
            AdController.getInstance(act).showNativeAd(
                activity = act,
                configKey = "native_packs",
                view = adView
            )
            AdController.getInstance(requireContext())
                .showInterstitial(
                    activity = requireActivity(),
                    placement = "full_list"
                )
            AdController.getInstance(requireContext())
                .preloadNative(requireActivity(), "native_list")

            AdController.getInstance(requireContext())
                .showRewarded(requireActivity(), "reward_advanced_feature")

            requireContext().trackScreenView("view_packs")
            requireContext().trackEvent(
                "view_packs", null
            )
        }

    }
}
