/*
 * Builds a new SubscriptionViewModel around the MiniSubscription passed as the first Koin
 * parameter on every call, without using the scope.
 */
package billing.viewmodel

import mini.moon.iapv4.ui.model.MiniSubscription
import subscription.SubscriptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionViewModelFactory : Function2<Scope, ParametersHolder, SubscriptionViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionViewModel {
        val item: MiniSubscription = params.elementAt(0, MiniSubscription::class)
        return SubscriptionViewModel(item)
    }
}
