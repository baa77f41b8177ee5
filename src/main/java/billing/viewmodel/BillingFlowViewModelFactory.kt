/*
 * Builds a BillingFlowViewModel whose price LiveData follows the SKU details flow for the
 * subscription id passed as the first Koin parameter.
 */
package billing.viewmodel

import androidx.lifecycle.asLiveData
import billing.flow.BillingFlowViewModel
import billing2.SkuPriceFlow
import mini.moon.iapv4.BillingDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BillingFlowViewModelFactory : Function2<Scope, ParametersHolder, BillingFlowViewModel> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): BillingFlowViewModel {
        val subId: String = params.elementAt(0, String::class)
        val dataSource: BillingDataSource = scope.get(BillingDataSource::class, null, null)
        return BillingFlowViewModel().apply {
            // Throws NullPointerException when the data source holds no details flow keyed by
            // subId.
            price = SkuPriceFlow(dataSource.skuDetailsFlows[subId]!!, dataSource).asLiveData()
        }
    }
}
