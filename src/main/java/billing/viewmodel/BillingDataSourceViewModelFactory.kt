package billing.viewmodel

import billing.ui.BillingViewModel
import mini.moon.iapv4.BillingDataSource

class BillingDataSourceViewModelFactory : Function2<pl.h_2, ml.a_2, BillingViewModel> {
    /**
     * Ignores params; the view model needs only the BillingDataSource resolved from scope.
     */
    override operator fun invoke(scope: pl.h_2, params: ml.a_2): BillingViewModel =
        BillingViewModel(scope.a(null, BillingDataSource::class, null))
}
