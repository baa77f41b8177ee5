package billing2

import com.android.billingclient.api.Purchase
import mini.moon.iapv4.BillingDataSource

class EmitPurchasedProductsAction(
    private val dataSource: BillingDataSource,
    private val purchase: Purchase
) {

    suspend operator fun invoke() {
        // Emit the product ids of the consumed purchase.
        val models = purchase.products
        // All product ids of the purchase go out together as one list.
        dataSource.purchaseConsumedFlow.emit(models)
    }
}
