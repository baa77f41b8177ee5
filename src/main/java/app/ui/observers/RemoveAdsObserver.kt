/*
 * Serves as the callback for a MediatorLiveData source. It ignores the emitted value and
 * recomputes the target mediator from the view model's current state, with kind choosing which
 * update function runs.
 */
package app.ui.observers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.base2.BaseFragment

class RemoveAdsObserver(val viewModel: BaseFragment, val liveData: MediatorLiveData<Boolean>, val kind: Int) :
    Observer<Any?> {

    /**
     * Takes the mediator first and calls the primary constructor with the arguments swapped, so
     * both orders reach the same fields.
     */
    constructor(liveData: MediatorLiveData<Boolean>, viewModel: PremiumViewModel, kind: Int) : this(viewModel, liveData, kind)

    /**
     * Kinds 0 to 2 cast to PremiumViewModel, and any other kind updates the combined state. A
     * mismatched kind throws ClassCastException.
     */
    override fun onChanged(o: Any?) {
        when(kind) {
            0 -> PremiumViewModel.RemoveAdsState.updateRemoveAds(liveData, viewModel as PremiumViewModel)
            1 -> PremiumViewModel.AnyPremiumState.updateAnyPremium(liveData, viewModel as PremiumViewModel)
            2 -> PremiumViewModel.PremiumCombinedState.updatePremiumState(liveData, viewModel as PremiumViewModel)
            else -> PremiumViewModel.PremiumCombinedState.updatePremiumState(liveData, viewModel as PremiumViewModel)
        }
    }
}
