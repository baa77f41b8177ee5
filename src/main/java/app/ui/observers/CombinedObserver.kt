package app.ui.observers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.base2.BaseFragment
import app.premium.PremiumViewModel as PurchaseViewModel

class CombinedObserver(val liveData: MediatorLiveData<Boolean>, val viewModel: BaseFragment,
                       val kind: Int) :Observer<Any?> {

    /**
     * This form fixes kind 2, which falls to the PurchaseViewModel branch.
     */
    constructor(viewModel: PurchaseViewModel, liveData: MediatorLiveData<Boolean>) : this(liveData, viewModel, 2)

    /**
     * Kinds 0 and 1 need a PremiumViewModel, and any other kind needs a PurchaseViewModel.
     */
    override fun onChanged(o: Any?) {
        when(kind) {
            0 -> PremiumViewModel.RemoveAdsState.updateRemoveAds(liveData, viewModel as PremiumViewModel)
            1 -> PremiumViewModel.AnyPremiumState.updateAnyPremium(liveData, viewModel as PremiumViewModel)
            else -> PurchaseViewModel.updateState(viewModel as PurchaseViewModel, liveData)
        }
    }
}
