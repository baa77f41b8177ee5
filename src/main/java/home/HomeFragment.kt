/*
 * Builds the home screen by binding MainScreenBinding to HomeViewModel and wiring the toolbar,
 * bottom navigation, two lists, search entry points, coin balance and ad slots. setupViews does
 * all the view wiring, and observeViewModel subscribes to contentList, menuItems and the premium
 * observers from PremiumHost.HostHelper. Both adapters are created lazily on first use in
 * setupViews and take their ad start position and interval from remote config. The AdController
 * and AdsConfigManager singletons are created on demand before each use.
 */
package home

import ads.AdRunnable

import ads.AdController
import ads.config.AdsConfigManager
import ads.splash.SplashAds
import analytics.AnalyticsHelper
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import contentlist.ContentListFragment
import mini.moon.core.presentation.ui.common.IntentActivity
import app.binding.MainScreenBinding
import app.core.repo.AdsConfig
import app.launch.BindingFragment
import app.repo.RemoteSettings
import app.ui.observers.ActivityLaunchObserver
import app.ui.observers.PremiumHost
import app.ui.observers.PremiumViewModel
import app.ui.observers.UiStateObserver
import billing.ui.BillingViewModel
import contentlist.RecommendedAppsAdapter
import home.RecommendedAppsAdapter as HomeAdapter
import mini.moon.core.presentation.ui.coin.main.MiniGarmeTraActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import textures.minecraft.pe.free.R
import androidx.activity.result.contract.ActivityResultContracts
import ui.clicks.setSingleClickListener

class HomeFragment : BindingFragment<MainScreenBinding, HomeViewModel>(), PremiumHost {

    override val layoutRes: Int
        get() = R.layout.home_fragment

    override val viewModel: HomeViewModel by viewModel()

    /**
     * Held as a Lazy object, not a delegate, so callers must read .value. The first access calls
     * requireActivity, so the fragment must already be attached. Item taps go to
     * ContentClickHandler.
     */
    val trendingAdapter = lazy {
        val activity = requireActivity()
        val startPosition = viewModel.remoteConfigRepo.startAdPosition
        val interval = viewModel.remoteConfigRepo.adItemInterval
        val context = ContentClickHandler(this)
        RecommendedAppsAdapter(activity, startPosition, interval, false, context)
    }

    val analyticsService = inject<AdsConfig>()
    private val remoteConfig: RemoteSettings by inject()

    /**
     * HomeAdapter is the alias for home.RecommendedAppsAdapter, a different class from the
     * contentlist adapter above. It reads the home-specific ad position and interval keys.
     */
    val recommendedAdapter by lazy {
        val activity = requireActivity()
        val startPosition = remoteConfig.homeStartAdPosition
        val interval = remoteConfig.homeAdItemInterval
        val context = HomeMenuFunction(this)
        HomeAdapter(activity, startPosition, interval, context)
    }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API rejects
     * registration once the fragment has started. The same HomeMenuListener type also serves as
     * the toolbar menu listener.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeMenuListener(this))

    override val viewModel2: PremiumViewModel by viewModel()

    override val lifecycleOwnerWrapper: BillingViewModel by viewModel()

    /**
     * There is no host view, so the premium state is shown only through hostMenuItem. That item
     * exists only after setupViews has inflated menu_home.
     */
    override val hostView: View?
        get() = null

    override val hostMenuItem: MenuItem?
        get() = binding.toolbar.menu.findItem(R.id.actionPremium)

    override fun showPending() {
        // Starts the shimmer animation when it is not running yet
        val shimmer = binding.shimmerLayout
        if (!shimmer.isShimmerStarted) {
            shimmer.startShimmer()
        }
    }

    override fun onViewBound() {
        binding.setModel(viewModel)
    }

    override fun hidePending() {
        // Stops the shimmer animation and hides the shimmer effect
        val shimmer = binding.shimmerLayout
        if (shimmer.isShimmerVisible) {
            shimmer.hideShimmer()
        }
    }

    override fun setupViews() {
        val toolbar = binding.toolbar
        // The menu is inflated before any listener is attached, so hostMenuItem can find
        // actionPremium from this point on.
        toolbar.inflateMenu(R.menu.menu_home)
        toolbar.setOnMenuItemClickListener(HomeMenuListener(this))
        toolbar.setNavigationOnClickListener(UtilityClickListener(toolbar, this))

        val navigation = binding.bottomNav
        navigation.setOnItemSelectedListener(BottomNavListener(navigation))

        binding.recyclerView.adapter = recommendedAdapter
        // Reading .value creates the trending adapter here, on the first call.
        binding.listView.adapter = trendingAdapter.value

        // The "see all" link requests the "full_packs" interstitial with a DispatchRunnable of
        // kind 1 that targets the bottom navigation and "Trending". The analytics event is logged
        // right away, without waiting for the ad.
        binding.subtitleView.setSingleClickListener {
            SplashAds.showInterstitial(requireActivity(), "full_packs", DispatchRunnable(1, binding.bottomNav, "Trending"))
            val context = requireContext()
            context?.let { mContext ->
                val instance = AnalyticsHelper(mContext).analyticsHolder
                val bundle = Bundle()
                instance.analytics.logEvent("click_see_all_trending_list", bundle)
            }
        }

        binding.titleView.setSingleClickListener(SearchBoxClickListener(this))

        binding.avatarView.setSingleClickListener(SearchClickAction(this))

        val checkedChangeListener = HideUnsupportedListener(this)
        binding.switchView.setOnCheckedChangeListener(checkedChangeListener)

        // Opens MiniGarmeTraActivity and then increments the AdsConfigManager count. If the
        // singleton does not exist yet, it is created with this context first.
        binding.coinBalance.setSingleClickListener {
            val context = requireContext()
            val navActivityClass = MiniGarmeTraActivity::class.java
            val intent = Intent(context, navActivityClass)
            context.startActivity(intent)
            if (AdsConfigManager.instance == null) {
                AdsConfigManager.instance = AdsConfigManager(context)
            }
            AdsConfigManager.instance!!.incrementCount()

            requireContext()?.let { mContext ->
                val instance = AnalyticsHelper(mContext).analyticsHolder
                val bundle = Bundle()
                instance.analytics.logEvent("click_coin_balance", bundle)
            }
        }

        // The remote flag picks the banner path. SplashAds.showBanner is used when collapsible
        // banners are enabled, and the AdController bannerLoader is used otherwise. Both place
        // "banner_home" into binding.container.
        val shouldUseCollapsible = remoteConfig.isOtherCollapsibleBannersEnabled
        if (shouldUseCollapsible) {
            val container = binding.container
            SplashAds.showBanner(requireActivity(), container, "banner_home")
        } else {
            val container = binding.container
            if (AdController.instance == null) {
                AdController.instance = AdController(requireActivity())
            }
            AdController.instance!!.bannerLoader.loadBannerInto(requireActivity(), container, "banner_home", false, 2)
        }

        val context = requireContext()
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(context)
        }
        // The native card is shown only when the "native_home" unit is enabled. showNativeAd below
        // is still called in either case.
        if (AdsConfigManager.instance!!.isUnitEnabled("native_home")) {
            binding.card.visibility = android.view.View.VISIBLE
        } else {
            binding.card.visibility = android.view.View.GONE
        }

        val nativeAdContainer = binding.adView
        if (AdController.instance == null) {
            AdController.instance = AdController(requireActivity())
        }
        AdController.instance!!.showNativeAd(requireActivity(), "native_home", nativeAdContainer)

        if (AdController.instance == null) {
            AdController.instance = AdController(context)
        }
        val instance = AdController.instance!!
        val activity = requireActivity()

        // These placement keys match the ones used by the click paths: "full_detail" in
        // ContentClickHandler and "full_packs" in the see-all link.
        instance.showInterstitial(activity, "full_list")
        instance.showInterstitial(activity, "full_packs")
        instance.showInterstitial(activity, "full_detail")
        instance.showInterstitial(activity, "full_utility")
        // Native ads are preloaded for the list, packs and detail placements. The home native ad
        // is shown directly above instead.
        instance.preloadNative(activity, "native_list")
        instance.preloadNative(activity, "native_packs")
        instance.preloadNative(activity, "native_detail")
    }

    // Opens the search results list (AdRunnable kind 1).
    fun openSearch(keyword: String) = AdRunnable(1, this, keyword).run()

    override fun detach() {
    }

    /**
     * Premium state is refreshed entirely through PremiumHost.HostHelper.
     */
    override fun refresh() {
        PremiumHost.HostHelper.refreshPremium(this)
    }

    override fun observeViewModel() {
        // The base observers are registered first. The following observers are tied to
        // viewLifecycleOwner, so they stop receiving updates when the view is destroyed.
        super.observeViewModel()
        viewModel.contentList.observe(viewLifecycleOwner, UiStateObserver(this, 9))
        viewModel.menuItems.observe(viewLifecycleOwner, ActivityLaunchObserver(this, 6))
        // Premium observers are bound last, after the content and menu streams.
        PremiumHost.HostHelper.bindObservers(this)
    }
}
