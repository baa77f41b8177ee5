/*
 * Shows RecommendedAppsFragment inside a container layout with a back-navigation toolbar, and logs
 * a screen view and an event, both named view_more_apps, each time setupViews runs.
 */
package ui.moreapps

import android.view.View
import analytics.AnalyticsEvents
import app.launch.BindingFragment
import app.launch.NetworkViewModel
import ui.binding.CoreContainerFragmentBinding
import androidx.core.view.postDelayed
import mini.moon.core.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.recommendation.RecommendedAppsFragment

class MoreAppsFragment :
    BindingFragment<CoreContainerFragmentBinding, NetworkViewModel>() {

    /**
     * Supplied by Koin and returned through the viewModel override.
     */
    private val containerViewModel by viewModel<NetworkViewModel>()

    override val layoutRes: Int get() = R.layout.core_container_fragment

    override val viewModel: NetworkViewModel get() = containerViewModel

    override fun setupViews() {
        // Allows the replace even after state is saved, at the cost of it being lost if state is
        // restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerView, RecommendedAppsFragment())
            .commitAllowingStateLoss()
        binding.toolbar.setNavigationOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Disabled for 300 ms so rapid taps can't trigger goBack twice.
                    view.isClickable = false
                    goBack()
                    view.postDelayed(300) {
                        view.isClickable = true
                    }
                }
            }
        )
        AnalyticsEvents.logScreenView(
            context = requireContext(),
            EVENT_VIEW_MORE_APPS
        )
        AnalyticsEvents.logEvent(
            context = requireContext(),
            EVENT_VIEW_MORE_APPS,
            null
        )
    }

    companion object {
        private const val EVENT_VIEW_MORE_APPS = "view_more_apps"
    }
}
