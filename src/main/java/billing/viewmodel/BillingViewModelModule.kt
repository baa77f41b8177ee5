package billing.viewmodel

import billing.flow.BillingFlowViewModel
import billing.ui.BillingViewModel
import subscription.SubscriptionViewModel

object BillingViewModelModule {
    // Registers each view model as a factory definition in the root scope.
    val viewModelModule = g0.n_2.c {
        val kind = hl.d_2.Factory
        val flowType = BillingFlowViewModel::class
        val rootScope = ol.b_2.c
        // A null qualifier means each view model is found by its class and scope alone.
        val flowDefinition = hl.a_2(rootScope, flowType, null, BillingFlowViewModelFactory(), kind)
        // The key repeats the definition's type, qualifier and scope, so a lookup by class reaches
        // this definition.
        a(hl.b_2.a(flowType, null, rootScope), jl.a_2(flowDefinition), false)
        val billingType = BillingViewModel::class
        val billingDefinition = hl.a_2(rootScope, billingType, null, BillingDataSourceViewModelFactory(), kind)
        a(hl.b_2.a(billingType, null, rootScope), jl.a_2(billingDefinition), false)
        val subscriptionType = SubscriptionViewModel::class
        val subscriptionDefinition = hl.a_2(rootScope, subscriptionType, null, SubscriptionViewModelFactory(), kind)
        a(hl.b_2.a(subscriptionType, null, rootScope), jl.a_2(subscriptionDefinition), false)
    }
}
