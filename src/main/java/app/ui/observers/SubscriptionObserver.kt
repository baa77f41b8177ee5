/*
 * Ignores the emitted value: kinds 0 and 1 both recompute the remove-ads mediator, and any other
 * kind recomputes the any-premium mediator.
 */
package app.ui.observers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class SubscriptionObserver(val liveData: MediatorLiveData<Boolean>, val viewModel: PremiumViewModel,
                           val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when(kind) {
            0 -> PremiumViewModel.RemoveAdsState.updateRemoveAds(liveData, viewModel)
            1 -> PremiumViewModel.RemoveAdsState.updateRemoveAds(liveData, viewModel)
            else -> PremiumViewModel.AnyPremiumState.updateAnyPremium(liveData, viewModel)
        }
    }
}
