package billing.viewmodel

import androidx.lifecycle.o_2
import billing.flow.BillingFlowViewModel
import billing2.SkuPriceFlow
import mini.moon.iapv4.BillingDataSource

class BillingFlowViewModelFactory : Function2<pl.h_2, ml.a_2, BillingFlowViewModel> {
    override operator fun invoke(scope: pl.h_2, params: ml.a_2): BillingFlowViewModel {
        // The first parameter must be the subscription id; it selects the sku flow below.
        val subId: String = params.a(0, String::class)
        val dataSource: BillingDataSource = scope.a(null, BillingDataSource::class, null)
        return BillingFlowViewModel().apply {
            // Throws NullPointerException when dataSource has no sku flow for subId, so only known
            // ids may be passed.
            o_2.b(SkuPriceFlow(dataSource.skuFlows[subId]!!, dataSource))
        }
    }
}
