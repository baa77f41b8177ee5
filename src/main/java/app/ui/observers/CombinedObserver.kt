package app.ui.observers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.base2.BaseFragment

class CombinedObserver(val liveData: MediatorLiveData<Boolean>, val viewModel: BaseFragment,
                       val kind: Int) :Observer<Any?> {

    /**
     * This form fixes kind 2, which falls to the combined-state branch.
     */
    constructor(viewModel: PremiumViewModel, liveData: MediatorLiveData<Boolean>) : this(liveData, viewModel, 2)

    /**
     * Every kind needs a PremiumViewModel; any kind above 1 updates the combined state.
     */
    override fun onChanged(o: Any?) {
        when(kind) {
            0 -> PremiumViewModel.RemoveAdsState.updateRemoveAds(liveData, viewModel as PremiumViewModel)
            1 -> PremiumViewModel.AnyPremiumState.updateAnyPremium(liveData, viewModel as PremiumViewModel)
            else -> PremiumViewModel.PremiumCombinedState.updatePremiumState(liveData, viewModel as PremiumViewModel)
        }
    }
}
