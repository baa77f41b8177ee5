/*
 * Lets a fragment host premium and ad-removal UI, with HostHelper doing the work for any host.
 * bindObservers must run once the host has a lifecycle owner; it attaches observers to the view
 * model's premium, remove-ads and subscription streams and to the purchase-success stream. It also
 * makes the host view a single-click button that refreshes and logs an analytics event.
 * showPremium and refreshPremium start building subscription plans in the view model's coroutine
 * scope.
 */
package app.ui.observers

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.base2.FragmentHost
import kotlinx.coroutines.launch
import ui.clicks.setSingleClickListener

interface PremiumHost : FragmentHost<PremiumViewModel> {

    val viewModel2: PremiumViewModel

    object HostHelper {

        fun bindObservers(fragment: PremiumHost) {
            // With no lifecycle owner nothing is bound, and the view is not wired either.
            val ui: LifecycleOwner = fragment.hostLifecycleOwner ?: return
            val viewModel2: PremiumViewModel = fragment.viewModel2
            viewModel2.getPremiumState().observe(ui, PremiumStateObserver())
            viewModel2.getRemoveAdsState().observe(ui, TaskResultObserver(fragment, 0))
            fragment.lifecycleOwnerWrapper.purchaseSuccess.observe(ui, UiStateObserver(fragment, 0))
            viewModel2.subscriptionEvent.observe(ui, ActivityLaunchObserver(fragment, 0))
            // The observers are already registered here, so a null view skips only the click
            // listener.
            val view: View = fragment.hostView ?: return
            view.setSingleClickListener {
                fragment.refresh()
                val context = it.context
                if (context != null) {
                    val holder = AnalyticsHelper(context).analyticsHolder
                    val bundle = Bundle()
                    // The event is logged with an empty Bundle, so it carries no parameters.
                    holder.analytics.logEvent("click_remove_ads", bundle)
                }
            }
        }

        // The premium menu action: build the plans left to buy; the subscription event opens the purchase screen.
        fun showPremium(fragment: PremiumHost) {
            fragment.viewModel2.viewModelScope.launch { SubscriptionPlansBuilder(fragment.viewModel2).build() }
        }

        fun refreshPremium(fragment: PremiumHost) {
            // A state that has not emitted yet is read as false.
            val isPremium = fragment.viewModel2.getPremiumState().value ?: false
            val hasPurchase = fragment.viewModel2.getRemoveAdsState().value ?: false
            // A purchase is known but the account is not premium yet
            if (!isPremium && hasPurchase) {
                val viewModel2 = fragment.viewModel2
                // viewModelScope cancels the build if the view model is cleared first.
                viewModel2.viewModelScope.launch {
                    SubscriptionPlansBuilder(viewModel2).build()
                }
            }
        }
    }
}
