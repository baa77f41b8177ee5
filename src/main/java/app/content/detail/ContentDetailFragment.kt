/*
 * Shows the detail screen for one piece of content. The layout is bound to a view model built from
 * the "arg_content" parcelable, and the toolbar, download view and buttons are wired to actions,
 * with banner, native and rewarded ads placed around them. Data flows one way: the view model's
 * live data is observed in observeViewModel and drives the favorite icon, the download view and
 * the dialogs, while clicks call back into the view model or start reward and coin checkout flows.
 * Results of those flows return through four activity-result launchers. The fragment also hosts
 * the premium and rating/share prompts, supplying their views, strings and state.
 */
package app.content.detail

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.binding.ContentDetailBinding
import app.launch.BindingFragment
import app.content.detail.ShowContentAction
import app.launch.ObserverAdapter as FragmentEventObserver
import app.checkout.CoinCheckoutLauncher
import app.ui.observers.PremiumHost
import app.ui.observers.PremiumViewModel
import app.ui.observers.TaskResultObserver as HostEventObserver
import app.ui.observers.UiStateObserver as HostStateObserver
import app.ui.observers.ActivityLaunchObserver as HostResultObserver
import app.repo.RemoteSettings
import app.core.repo.ConsentConfig
import app.billing.BillingRepository
import app.rewarded.RewardedAdsHelper
import analytics.AnalyticsHelper
import analytics.AnalyticsEvents
import ads.AdController
import ads.splash.SplashAds
import ads.config.AdsConfigManager
import billing.BillingHelper
import billing.ui.BillingViewModel
import prompt.RatingSharePrompt
import textures.minecraft.pe.free.R
import mini.moon.ads.rewarded.model.MiniRewardRequest
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import mini.tools.minecrafttextures.presentation.widget.DownloadView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.clicks.setSingleClickListener

class ContentDetailFragment : BindingFragment<ContentDetailBinding, ContentDetailViewModel>(), RatingSharePrompt, PremiumHost {

    override val layoutRes: Int
        get() = R.layout.content_detail_fragment

    override fun onViewBound() {
        // Hands the view model to the layout's binding expressions; without it the bound views
        // have nothing to read.
        binding.viewModel = viewModel
    }

    val downloadView: DownloadView get() = binding.downloadView

    /**
     * Koin builds the view model lazily with the content parcelable as its parameter; with no
     * arguments, or no "arg_content" entry, null is passed instead.
     */
    override val viewModel: ContentDetailViewModel by viewModel {
        parametersOf(arguments?.getParcelable<Parcelable>("arg_content"))
    }

    private val remoteSettings: RemoteSettings by inject()

    /**
     * Despite its name this is the billing repository; its billingDataSource is attached to the
     * activity lifecycle in onAttach.
     */
    private val lifecycleTracker: BillingRepository by inject()

    val billingHelper: BillingHelper by inject()

    /**
     * Both of these view models are scoped to this fragment through Koin and serve the PremiumHost
     * contract.
     */
    override val viewModel2: PremiumViewModel by viewModel()

    override val lifecycleOwnerWrapper: BillingViewModel by viewModel()

    private val consentConfig: ConsentConfig by inject()

    /**
     * The launchers are registered as fields so they exist before the fragment is created, which
     * registerForActivityResult requires; each reports back through its callback object.
     */
    val rewardInstallLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        io.bidmachine.media3.exoplayer.offline.DetailRewardResultCallback(this, 2)
    )
    val rewardSuccessLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        io.bidmachine.media3.exoplayer.offline.DetailRewardResultCallback(this, 7)
    )
    val rewardErrorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        com.appodeal.ads.adapters.applovin_max.RewardErrorClosedCallback(this, 28)
    )
    val buyContentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ToolbarMenuListener(this)
    )

    fun requestRewardInstall() {
        val context = requireContext()
        val title = getString(R.string.reward_amount_title)
        // Picks the wording by count: an amount of 3 gives the plural message formatted with 3,
        // while 1 or 0 gives the singular one.
        val message = when {
            viewModel.rewardAmount > 1 -> getString(R.string.reward_amount_message_plural, viewModel.rewardAmount)
            else -> getString(R.string.reward_amount_message_singular, viewModel.rewardAmount)
        }
        val request = MiniRewardRequest(
            "download",
            "reward_install",
            title,
            message,
            viewModel2.getPremiumState().value == true
        )
        // The result comes back through rewardInstallLauncher, and the trailing callback
        // re-applies premium state through refresh().
        RewardedAdsHelper.showRewardSuggestion(
            context,
            childFragmentManager,
            viewLifecycleOwner,
            request,
            rewardInstallLauncher
        ) { refresh() }
    }

    private fun downloadContent() {
        // With no content loaded yet, the tap does nothing and logs no event.
        viewModel.content.value?.let { c ->
            AnalyticsEvents.logEvent(requireContext(), "click_content_download", c.toIdMap())
            val connectivityManager =
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val networkInfo = connectivityManager?.activeNetworkInfo
            // Starts a download only when an active network is connected or connecting; a missing
            // connectivity service or active network shows the error dialog instead.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                viewModel.requestDownloadContent()
            } else {
                showResDialog(R.string.network_error_title, R.string.network_error_message)
                // The error event reuses the content's id map with the shown message added under
                // "message".
                AnalyticsEvents.logEvent(
                    requireContext(),
                    "error_content_download",
                    c.toIdMap().apply { put("message", getString(R.string.network_error_message)) })
            }
        }
    }

    private fun cancelDownload() {
        // Cancels before logging; if content is null, the event still goes out with an empty
        // bundle.
        viewModel.cancelDownload()
        val context = requireContext()
        val params = viewModel.content.value?.toIdMap()
        val bundle = Bundle()
        // Each id-map entry is copied into the bundle as a string extra.
        params?.forEach { (key, value) -> bundle.putString(key, value) }
        AnalyticsHelper(context).analyticsHolder.analytics.logEvent("click_content_cancel_download", bundle)
    }

    private fun onClickPlay() {
        val context = requireContext()
        val params = viewModel.content.value?.toIdMap()
        val bundle = Bundle()
        params?.forEach { (key, value) -> bundle.putString(key, value) }
        AnalyticsHelper(context).analyticsHolder.analytics.logEvent("click_content_play", bundle)
        // "full_launcher" is the same placement that setupViews preloads, so the interstitial can
        // be ready by the time play is tapped.
        SplashAds.showInterstitial(
            requireActivity(),
            "full_launcher",
            io.bidmachine.media3.exoplayer.hls.OpenImportScreenTask(this, 6)
        )
    }

    override fun setupViews() {
        with(binding.toolbar) {
            inflateMenu(R.menu.content_detail_menu)
            // The same listener class also receives the buy-content activity result, registered in
            // buyContentLauncher.
            setOnMenuItemClickListener(ToolbarMenuListener(this@ContentDetailFragment))
            setNavigationOnClickListener(ToolbarNavigationListener(this, this@ContentDetailFragment))
        }
        with(binding.tvHelp) { setSingleClickListener(GuideClickAction(this@ContentDetailFragment)) }
        // The download view's three callbacks point at this fragment's private handlers, which
        // read the view model's current content when invoked.
        downloadView.onClickDownload = ::downloadContent
        downloadView.onClickCancel = ::cancelDownload
        downloadView.onClickPlay = ::onClickPlay
        with(binding.ivUninstall) { setSingleClickListener(UninstallClickAction(this@ContentDetailFragment)) }
        with(binding.tvRemainAmount) {
            // The remaining-amount tap opens the reward suggestion first, then logs its event with
            // an empty bundle.
            setSingleClickListener {
                requestRewardInstall()
                AnalyticsHelper(requireContext()).analyticsHolder.analytics.logEvent("detail_click_remain_amount", Bundle())
            }
        }
        // When the collapsible banner is off, the shared AdController loads the detail banner;
        // otherwise SplashAds shows it. AdController is created from the activity on first use.
        if (!remoteSettings.isCollapsibleBannerEnabled) {
            val bannerActivity = requireActivity()
            if (AdController.instance == null) {
                AdController.instance = AdController(bannerActivity)
            }
            AdController.instance!!.bannerLoader.loadBannerInto(bannerActivity, binding.adContainer, "banner_detail", false, 2)
        } else {
            SplashAds.showBanner(requireActivity(), binding.adContainer, "banner_detail")
        }
        val configContext = requireContext()
        // AdsConfigManager is created lazily on first use and then decides whether the native ad
        // card is visible.
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(configContext)
        }
        binding.cvNativeAd.visibility =
            if (AdsConfigManager.instance!!.isUnitEnabled("native_detail")) View.VISIBLE else View.GONE
        val nativeActivity = requireActivity()
        if (AdController.instance == null) {
            AdController.instance = AdController(nativeActivity)
        }
        AdController.instance!!.showNativeAd(nativeActivity, "native_detail", binding.nativeAdView)
        if (AdController.instance == null) {
            AdController.instance = AdController(requireContext())
        }
        // Preload the ads shown on the following screens
        val adController = AdController.instance!!
        // These placement names match the ones this screen uses later, for example
        // "reward_install" in requestRewardInstall and "full_launcher" in onClickPlay.
        adController.showInterstitial(requireActivity(), "full_launcher")
        adController.showInterstitial(requireActivity(), "full_guide")
        adController.preloadNative(requireActivity(), "native_launcher")
        adController.preloadNative(requireActivity(), "native_guide")
        adController.showRewarded(requireActivity(), "reward_install")
        // Both the screen view and a plain event are logged each time the views are set up.
        AnalyticsEvents.logScreenView(requireContext(), "view_detail")
        AnalyticsEvents.logEvent(requireContext(), "view_detail", null)
    }

    private fun onContentChanged(content: ContentUiModel) {
        // A filled heart marks content that has favorite info; null favorite info shows the empty
        // heart.
        binding.toolbar.menu.findItem(R.id.actionFavorite)
            .setIcon(if (content.favoriteInfo != null) R.drawable.ic_heart_selected else R.drawable.ic_heart)
        downloadView.premium = viewModel.isPremiumContent()
        downloadView.downloadInfo = content.downloadInfo
    }

    private fun requestBuyContent(pair: Pair<Int, String?>) {
        // For example, (5, a price string) gives the plural coin message with 5 and a pay-amount
        // line, while (1, null) gives the singular message and passes no pay amount.
        val (coins, price) = pair
        val context = requireContext()
        val title = getString(R.string.premium_content_title)
        val message = getString(R.string.premium_content_message)
        val coinMessage = getString(
            if (coins > 1) mini.moon.core.R.string.common_coin_checkout_message_plural
            else mini.moon.core.R.string.common_coin_checkout_message_singular,
            coins
        )
        val payAmount = if (price != null) getString(mini.moon.core.R.string.common_pay_amount, price) else null
        val request = MiniCoinCheckoutRequest("content", title, message, coins, coinMessage, payAmount)
        // The checkout result returns through buyContentLauncher, and ShowContentAction is handed
        // to the launcher as the content action.
        CoinCheckoutLauncher.launchCoinCheckout(
            context,
            childFragmentManager,
            viewLifecycleOwner,
            request,
            buyContentLauncher,
            ShowContentAction(this)
        )
    }

    override fun observeViewModel() {
        // The base observers are set up first. Every observer here is tied to viewLifecycleOwner,
        // so it stops with the view and is added again when the view is recreated.
        super.observeViewModel()
        viewModel.content.observe(viewLifecycleOwner, ::onContentChanged)
        viewModel.buyContentEvent.observe(viewLifecycleOwner, ::requestBuyContent)
        viewModel.uninstallEvent.observe(viewLifecycleOwner, HostEventObserver(this, 6))
        viewModel.downloadState.observe(viewLifecycleOwner, HostStateObserver(this, 8))
        viewModel.installEvent.observe(viewLifecycleOwner, HostResultObserver(this, 4))
        viewModel.messageEvent.observe(viewLifecycleOwner, FragmentEventObserver(this, 3))
        // The premium observers are bound last, through this fragment's PremiumHost members.
        PremiumHost.HostHelper.bindObservers(this)
    }

    override fun detach() {}

    /**
     * The host interfaces use this string as their title resource: the uninstall success text.
     */
    override val titleRes: Int
        get() = R.string.common_uninstall_successful

    override val hostView: View
        get() = binding.tvRemoveAds

    /**
     * Builds the rating title by formatting the app name into it.
     */
    override val title: String
        get() = viewContext.getString(
            mini.moon.common.R.string.rate_app_title_app_name,
            viewContext.getString(mini.moon.core.R.string.app_name)
        )

    /**
     * This host has no menu item; the premium helpers get null here.
     */
    override val hostMenuItem: MenuItem?
        get() = null

    /**
     * The consent configuration serves as the premium host's state holder.
     */
    override val stateHolder get() = consentConfig

    /**
     * Re-applies premium state through the shared helper; reward suggestions use it as their
     * callback.
     */
    override fun refresh() = PremiumHost.HostHelper.refreshPremium(this)

    // After a download or an uninstall: the rating prompt, or the share prompt
    fun showInfo(message: String) = RatingSharePrompt.Prompts.showRateDialog(this, message)
    fun showWarning(message: String) = RatingSharePrompt.Prompts.showShareDialog(this, message)

    // The billing source follows the activity's lifecycle; content is bought through it
    val billingProductLifecycleObserver get() = lifecycleTracker.billingDataSource

    // The form the uninstall confirmation asks for
    fun showResDialog(titleRes: Int, contentRes: Int, positiveRes: Int, positiveAction: () -> Unit, negativeRes: Int, negativeAction: () -> Unit) =
        showResDialog(titleRes, contentRes, positiveRes, positiveAction, negativeRes, negativeAction, null, null, true)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The status bar is made transparent only when an activity with a window is present at
        // attach time.
        activity?.window?.let {
            it.statusBarColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        }
        // The billing source observes the activity's lifecycle, not the fragment's, so it follows
        // the activity.
        activity?.lifecycle?.addObserver(billingProductLifecycleObserver)
    }
}
