/*
 * Shows a paged list of content in a RecyclerView, backed by a ContentListViewModel built from the
 * fragment's content type and keyword arguments. setupViews wires the toolbar, the adapter,
 * scroll-driven paging, a banner, an interstitial and a native ad preload, then logs a view event.
 * observeViewModel routes the contentList state through UiStateObserver, which drives showPending
 * and hidePending. navigateToItem opens the detail screen for an item already in the loaded list.
 */
package contentlist

import ads.AdController
import ads.splash.SplashAds
import analytics.AnalyticsHelper
import app.binding.ContentListBinding
import androidx.core.os.bundleOf
import app.content.detail.ContentDetailFragment
import mini.moon.core.presentation.ui.common.IntentActivity
import app.launch.BindingFragment
import app.repo.RemoteSettings
import app.ui.observers.UiStateObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import textures.minecraft.pe.free.R

class ContentListFragment : BindingFragment<ContentListBinding, ContentListViewModel>() {

    /**
     * Either parameter is null when the argument is absent or the fragment has no arguments.
     */
    private val contentListViewModel: ContentListViewModel by viewModel {
        parametersOf(arguments?.getString("arg_content_type"), arguments?.getString("arg_keyword"))
    }

    /**
     * The adapter is lazy because requireActivity() needs an attached fragment; the first ad
     * position and the ad interval come from the view model's remote config.
     */
    val adapter by lazy {
        RecommendedAppsAdapter(requireActivity(),
            contentListViewModel.remoteConfigRepo.startAdPosition,
            contentListViewModel.remoteConfigRepo.adItemInterval,
            fullWidth = true,
            onItemClick = ItemClickHandler(this)
        )
    }

    val storage by inject<RemoteSettings>()

    override val layoutRes: Int = R.layout.content_list_fragment

    override val viewModel: ContentListViewModel get() = contentListViewModel

    override fun showPending() {
        // On page 1 nothing is listed yet, so a shimmer placeholder covers the screen; later pages
        // show a footer spinner below the items already loaded.
        if (contentListViewModel.page == 1) {
            binding.shimmerLayout.startShimmer()
        } else {
            adapter.showFooterPending()
        }
    }

    /**
     * Both indicators are cleared whatever the page, since only one of them was started.
     */
    override fun hidePending() {
        binding.shimmerLayout.hideShimmer()
        adapter.hideFooterPending()
    }

    override fun setupViews() {
        binding.toolbar.apply {
            arguments?.getString("arg_title")?.let { title = it }
            setNavigationOnClickListener(ToolbarBackClickListener(this, this@ContentListFragment))
        }
        binding.recyclerView.adapter = adapter
        // These three list types get no scroll listener, so scrolling never requests further pages
        // for them.
        if (contentListViewModel.contentType !in listOf("Downloaded", "Favorites", "Trending")) {
            binding.recyclerView.addOnScrollListener(ContentScrollListener(this))
        }
        // The collapsible banner flag picks the SplashAds banner; otherwise AdController's banner
        // loader fills the same container.
        if (!storage.isCollapsibleBannerEnabled) {
            AdController.getInstance(requireActivity())
                .bannerLoader.loadBannerInto(requireActivity(), binding.adContainer, "banner_list", false, 2)
        } else {
            SplashAds.showBanner(requireActivity(), binding.adContainer, "banner_list")
        }
        AdController.getInstance(requireContext()).apply {
            showInterstitial(requireActivity(), "full_detail")
            preloadNative(requireActivity(), "native_detail")
        }
        AnalyticsHelper(requireContext()).analyticsHolder.analytics.logEvent("view_content_list", null)
    }

    fun navigateToItem(id: Long, isFromPush: Boolean) {
        // The lookup only searches the items already in contentList; an unknown id or a null list
        // returns without navigating.
        val item = contentListViewModel.contentList.value?.firstOrNull { it.id == id } ?: return
        startActivity(
            IntentActivity.IntentBuilder.createIntent(requireContext(), ContentDetailFragment::class.java, bundleOf("arg_content" to item))!!
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        contentListViewModel.contentList.observe(viewLifecycleOwner, UiStateObserver(this, 7))
    }

}
