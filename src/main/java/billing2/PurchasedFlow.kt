/*
 * Maps each SKU state to a purchased flag that is true only for
 * SKU_STATE_PURCHASED_AND_ACKNOWLEDGED, so a purchase that is not yet acknowledged reads as false.
 * Because it collects a state flow, collection never completes on its own.
 */
package billing2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import mini.moon.iapv4.BillingDataSource

class PurchasedFlow constructor(
    private val upstream: MutableStateFlow<BillingDataSource.SkuState>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        // Emits for every state whether it is [SKU_STATE_PURCHASED_AND_ACKNOWLEDGED].
        upstream.collect {
            val isPurchased = it === BillingDataSource.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
            collector.emit(isPurchased)
        }
    }
}
