/*
 * Recomputes one of PremiumViewModel's Boolean mediators or forwards a one-shot event, chosen by
 * kind. Kinds 0 to 2 ignore the emitted value and recompute from the view model's current state.
 * Any other kind treats source as an EventLiveData and target as the real observer, forwarding the
 * value only while the event is pending.
 */
package app.ui.observers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import event.EventLiveData

class ChangeObserver : Observer<Any?> {

    val source: MutableLiveData<*>
    val target: Any
    val kind: Int

    /**
     * Kind 2 recomputes the combined premium state, so this form suits observers added to the
     * premium-state mediator.
     */
    constructor(liveData: MediatorLiveData<Boolean>, viewModel: PremiumViewModel) : this(liveData, viewModel, 2)

    constructor(source: MutableLiveData<*>, target: Any, kind: Int) {
        this.source = source
        this.target = target
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // Each branch casts source and target to the types it needs, so a kind paired with the
        // wrong objects throws ClassCastException when a value arrives.
        when(kind) {
            0 -> PremiumViewModel.RemoveAdsState.updateRemoveAds(source as MediatorLiveData<Boolean>, target as PremiumViewModel)
            1 -> PremiumViewModel.AnyPremiumState.updateAnyPremium(source as MediatorLiveData<Boolean>, target as PremiumViewModel)
            2 -> PremiumViewModel.PremiumCombinedState.updatePremiumState(source as MediatorLiveData<Boolean>, target as PremiumViewModel)
            else -> {
                val event = source as EventLiveData<*>
                // The atomic compareAndSet below lets only one delivery clear the pending flag;
                // later observers of the same value get nothing until the flag is set again.
                val observer = target as Observer<Any?>
                // Deliver the event only once
                if (event.pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        }
    }
}
