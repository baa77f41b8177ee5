// Stand-in for Google Play Billing (com.android.billingclient.api, billing 6.x; not served here). It answers
// unpaid: no store is reached, a purchase flow completes only for a product a test's own call to
// setTestPurchase made exist (else the listener gets USER_CANCELED), and product details are built from
// the ids asked for with one plain price each.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting

class BillingResult(val responseCode: Int, val debugMessage: String = "")

fun interface PurchasesUpdatedListener { fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) }
interface BillingClientStateListener { fun onBillingSetupFinished(result: BillingResult); fun onBillingServiceDisconnected() }
fun interface ProductDetailsResponseListener { fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>) }
fun interface PurchasesResponseListener { fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) }
fun interface ConsumeResponseListener { fun onConsumeResponse(result: BillingResult, purchaseToken: String) }
fun interface AcknowledgePurchaseResponseListener { fun onAcknowledgePurchaseResponse(result: BillingResult) }

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode { const val OK = 0; const val USER_CANCELED = 1; const val ITEM_NOT_OWNED = 8 }
    object ProductType { const val INAPP = "inapp"; const val SUBS = "subs" }

    var isReady = false
        private set

    /**
     * Reports OK at once, on the calling thread, and the client never leaves the ready state; the
     * real client binds to the Play Store service and answers later.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    /**
     * Every requested id comes back with the fixed PLAIN_PRICE, even ids the store does not
     * define; the real library returns only products that exist.
     */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, l: ProductDetailsResponseListener) =
        l.onProductDetailsResponse(BillingResult(BillingResponseCode.OK),
            params.productList.map { ProductDetails(it.productId, it.productType, PLAIN_PRICE) })

    fun queryPurchasesAsync(params: QueryPurchasesParams, l: PurchasesResponseListener) =
        l.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK),
            synchronized(owned) { owned.filter { it.type == params.productType } })

    /** No store sheet can be shown: the user is taken to have backed out of it, unless a test set the purchase. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val product = params.productDetailsParamsList.firstOrNull()?.productDetails?.productId
        val bought = synchronized(owned) { owned.filter { product in it.products } }
        val result = if (bought.isNotEmpty()) BillingResult(BillingResponseCode.OK)
            else BillingResult(BillingResponseCode.USER_CANCELED, "no store for ${product ?: "nothing"}")
        activity.runOnUiThread { listener.onPurchasesUpdated(result, bought.ifEmpty { null }) }
        // Returns the same result the listener gets; the real call returns only whether the
        // purchase sheet opened and sends the outcome to the listener later.
        return result
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) {
        val purchase = synchronized(owned) { owned.find { it.purchaseToken == params.purchaseToken } }
        purchase?.isAcknowledged = true
        l.onAcknowledgePurchaseResponse(BillingResult(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED))
    }

    fun consumeAsync(params: ConsumeParams, l: ConsumeResponseListener) {
        val removed = synchronized(owned) { owned.removeAll { it.purchaseToken == params.purchaseToken } }
        l.onConsumeResponse(BillingResult(if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Does nothing, and build() never checks it, while the real builder refuses to build
         * without it.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(checkNotNull(listener) { "a PurchasesUpdatedListener is required" })
    }

    companion object {
        private const val PLAIN_PRICE = "$0.99"
        /**
         * Shared by every client in the process until clearTestPurchases or a consume removes
         * entries.
         */
        private val owned = ArrayList<Purchase>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** Test hook: the store now holds a bought, unacknowledged purchase of productId. */
        @VisibleForTesting
        @JvmStatic
        fun setTestPurchase(productId: String, productType: String) {
            synchronized(owned) { owned += Purchase(listOf(productId), productType, "test-${owned.size}-$productId") }
        }

        /** Test hook: the store forgets every purchase a test set. */
        @VisibleForTesting
        @JvmStatic
        fun clearTestPurchases() = synchronized(owned) { owned.clear() }
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id = ""
            private var type = BillingClient.ProductType.INAPP
            fun setProductId(id: String) = apply { this.id = id }
            fun setProductType(type: String) = apply { this.type = type }
            /**
             * Unset fields fall back to an empty id and INAPP, where the real builder throws.
             */
            fun build() = Product(id, type)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class Builder internal constructor() {
        private var list = emptyList<Product>()
        fun setProductList(list: List<Product>) = apply { this.list = list }
        fun build() = QueryProductDetailsParams(list)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type = BillingClient.ProductType.INAPP
        fun setProductType(type: String) = apply { this.type = type }
        fun build() = QueryPurchasesParams(type)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>, val oldPurchaseToken: String?) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            private var token: String? = null
            fun setProductDetails(details: ProductDetails) = apply { this.details = details }
            fun setOfferToken(token: String) = apply { this.token = token }
            fun build() = ProductDetailsParams(checkNotNull(details), token)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class SubscriptionUpdateParams private constructor(val oldPurchaseToken: String) {
        class Builder internal constructor() {
            private var token = ""
            fun setOldPurchaseToken(token: String) = apply { this.token = token }
            fun build() = SubscriptionUpdateParams(token)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class Builder internal constructor() {
        private var list = emptyList<ProductDetailsParams>()
        private var update: SubscriptionUpdateParams? = null
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun setSubscriptionUpdateParams(update: SubscriptionUpdateParams) = apply { this.update = update }
        fun build() = BillingFlowParams(list, update?.oldPurchaseToken)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(token)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = ConsumeParams(token)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}
