/*
 * Screen that lists the guide steps with native ads, shows a banner and logs a view event. The
 * view model supplies a fixed list that is observed through an ActivityLaunchObserver, and the
 * adapter is built lazily with the ad interval from the view model's remote settings. The
 * collapsible-banner flag, read from settings resolved through the fragment's Koin scope, decides
 * which banner path runs.
 */
package app.guide

import ads.AdController
import ads.splash.SplashAds
import analytics.AnalyticsEvents
import androidx.lifecycle.ViewModelStoreOwner
import app.binding.GuideFragmentBinding
import app.launch.BindingFragment
import app.launch.NetworkViewModel
import app.repo.RemoteSettings
import app.ui.observers.ActivityLaunchObserver
import di.koin.resolveScope
import textures.minecraft.pe.free.R
import ui.clicks.postDelayed
import uimodel.GuideUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuideFragment : BindingFragment<GuideFragmentBinding, NetworkViewModel>() {

    /**
     * Resolved once on first use through the fragment's scope; SYNCHRONIZED makes concurrent first
     * accesses share one instance.
     */
    private val remoteConfig: RemoteSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        resolveScope(this).get(RemoteSettings::class, null, null)
    }

    override val layoutRes: Int
        get() = R.layout.guide_fragment

    override val viewModel: NetworkViewModel
        get() = guideViewModel

    /**
     * Uses this fragment's own store, so the model is scoped to the fragment.
     */
    private val guideViewModel: GuideViewModel by viewModel()

    /**
     * Lazy so requireActivity is called only after the fragment is attached; the ad interval is
     * read once, at that moment.
     */
    val guideAdapter: GuideAdapter by lazy {
        GuideAdapter(
            activity = requireActivity(),
            placement = "native_guide",
            diffItemCallback = GuideUiModel.GuideDiffCallback(),
            adItemInterval = guideViewModel.remoteConfigRepo.adItemInterval
        )
    }

    override fun setupViews() {
        (binding!! as GuideFragmentBinding).toolbar.setNavigationOnClickListener { view ->
            view.isClickable = false
            goBack()
            // The button stays unclickable for 300 ms after a back tap, so a quick double tap
            // cannot call goBack twice.
            view.postDelayed(300L) {
                view?.isClickable = true
            }
        }
        (binding!! as GuideFragmentBinding).recyclerView.setAdapter(guideAdapter)

        if (!remoteConfig.isCollapsibleBannerEnabled) {
            val hostActivity = requireActivity()
            val adContainer = (binding!! as GuideFragmentBinding).adContainer
            // AdController is shared through a static instance, created here with this activity
            // only if none exists yet.
            if (AdController.instance == null) {
                AdController.instance = AdController(hostActivity)
            }
            AdController.instance!!.bannerLoader
                .loadBannerInto(hostActivity, adContainer, "banner_guide", false, 2)
        } else {
            SplashAds.showBanner(requireActivity(), (binding!! as GuideFragmentBinding).adContainer, "banner_guide")
        }

        AnalyticsEvents.logScreenView(requireContext(), "view_guide")
        AnalyticsEvents.logEvent(requireContext(), "view_guide", null)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Observing with the view lifecycle stops delivery at onDestroyView and keeps observers
        // from piling up when the view is recreated.
        guideViewModel.guidesLiveData.observe(viewLifecycleOwner, ActivityLaunchObserver(this, 5))
    }
}
