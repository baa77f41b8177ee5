package billing.viewmodel

import billing.flow.BillingFlowViewModel
import billing.ui.BillingViewModel
import org.koin.dsl.module
import subscription.SubscriptionViewModel

object BillingViewModelModule {
    // Registers each view model as a factory definition in the root scope.
    // A null qualifier means each view model is found by its class and scope alone.
    val viewModelModule = module {
        factory<BillingFlowViewModel>(definition = BillingFlowViewModelFactory())
        factory<BillingViewModel>(definition = BillingDataSourceViewModelFactory())
        factory<SubscriptionViewModel>(definition = SubscriptionViewModelFactory())
    }
}
