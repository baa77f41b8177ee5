package billing.viewmodel

import mini.moon.iapv4.ui.model.MiniSubscription
import subscription.SubscriptionViewModel

class SubscriptionViewModelFactory : Function2<pl.h_2, ml.a_2, SubscriptionViewModel> {
    override fun invoke(scope: pl.h_2, params: ml.a_2): SubscriptionViewModel {
        // The MiniSubscription must be the first parameter passed when requesting this view model.
        val item: MiniSubscription = params.a(0, MiniSubscription::class)
        return SubscriptionViewModel(item)
    }
}
