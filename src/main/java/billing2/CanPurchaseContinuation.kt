/*
 * Decides whether a product can be bought, which is true only when its state is
 * SKU_STATE_UNPURCHASED and its product details are non-null.
 */
package billing2

import com.android.billingclient.api.ProductDetails
import mini.moon.iapv4.BillingDataSource

class CanPurchaseContinuation {

    suspend operator fun invoke(
        purchaseState: BillingDataSource.SkuState,
        productDetails: ProductDetails?
    ): Boolean {
        val canPurchase = purchaseState == BillingDataSource.SkuState.SKU_STATE_UNPURCHASED
                && productDetails != null
        return canPurchase
    }
}
