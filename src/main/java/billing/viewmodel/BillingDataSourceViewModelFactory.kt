/*
 * Builds a BillingViewModel for a Koin factory definition by resolving the BillingDataSource from
 * the given scope; the parameters are ignored.
 */
package billing.viewmodel

import billing.ui.BillingViewModel
import mini.moon.iapv4.BillingDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BillingDataSourceViewModelFactory : Function2<Scope, ParametersHolder, BillingViewModel> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): BillingViewModel =
        BillingViewModel(scope.get(BillingDataSource::class, null, null))
}
