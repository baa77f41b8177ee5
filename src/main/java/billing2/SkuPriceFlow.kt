/*
 * Turns each product-details value from a state flow into formatted price text. For subscriptions
 * it uses the first pricing phase of the first offer, and for other products it uses the one-time
 * offer price.
 */
package billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import mini.moon.iapv4.BillingDataSource

class SkuPriceFlow (
    private val upstream: MutableStateFlow<ProductDetails?>,
    private val dataSource: BillingDataSource
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        val priceFlow = upstream.map {
            var price = when (it?.productType) {
                BillingClient.ProductType.SUBS -> it?.subscriptionOfferDetails
                    ?.firstOrNull()?.pricingPhases?.pricingPhaseList
                    ?.firstOrNull()?.formattedPrice

                else -> it?.oneTimePurchaseOfferDetails?.formattedPrice
            }
            when {
                // Null details map to null, which the collect step drops, so nothing is emitted
                // until details load.
                it == null -> {
                    price = null
                }
                // Loaded details with no price map to an empty string, so they are still emitted.
                price == null -> {
                    price = ""
                }
            }
            price
        }

        priceFlow.collect {
            if (it != null) collector.emit(it)
        }
    }
}
