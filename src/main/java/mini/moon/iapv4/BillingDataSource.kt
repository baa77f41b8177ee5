/*
 * Connects once to Play Billing and mirrors, for each configured SKU, its purchase state and
 * product details in state flows that screens observe. Connection setup fetches details and
 * current purchases. onResume and purchase updates feed the same processPurchases path, which
 * consumes, acknowledges or just records each purchase. A successful consume resets the SKU to
 * unpurchased and hands the purchase to EmitPurchasedProductsAction on the main-thread scope.
 * Instances come only from getInstance, which keeps the first one made.
 */
package mini.moon.iapv4

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import billing2.EmitPurchasedProductsAction
import billing2.PurchasedFlow
import billing2.SkuPriceFlow
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The app's one Play Billing connection: per SKU a purchase state and its product details, kept fresh
 * on connect and on each resume. Consumable SKUs are consumed once bought, the acknowledged ones are
 * acknowledged; every new purchase and every consumption is announced as the list of its products.
 */
class BillingDataSource private constructor(
    application: Application,
    private val inAppSkus: Array<String>,
    private val subscriptionSkus: Array<String>,
    private val autoConsumeSkus: Array<String>,
    private val acknowledgedSkus: Set<String>,
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * A SKU moves through these states: pending while the store waits, purchased once paid, and
     * purchased-and-acknowledged once the store has confirmed the acknowledgement.
     */
    enum class SkuState { SKU_STATE_UNPURCHASED, SKU_STATE_PENDING, SKU_STATE_PURCHASED, SKU_STATE_PURCHASED_AND_ACKNOWLEDGED }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later announcements still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * enablePendingPurchases lets purchases arrive in a non-purchased state, which
     * processPurchases maps to SKU_STATE_PENDING.
     */
    private val client = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()
    /**
     * Last known purchase per product id; launchBillingFlow reads it for the token of the
     * subscription being replaced.
     */
    private val owned = HashMap<String, Purchase>()

    /**
     * Filled in init with one entry per in-app and subscription SKU; isPurchased and getSkuPrice
     * throw for a SKU not listed there.
     */
    val skuStateFlows = HashMap<String, MutableStateFlow<SkuState>>()
    val skuDetailsFlows = HashMap<String, MutableStateFlow<ProductDetails?>>()
    /**
     * extraBufferCapacity 8 lets tryEmit buffer up to 8 lists for slow collectors without
     * suspending. With replay 0, a collector that subscribes later sees none of the earlier lists.
     */
    val purchaseFlow = MutableSharedFlow<List<String>>(extraBufferCapacity = 8)
    val purchaseConsumedFlow = MutableSharedFlow<List<String>>(extraBufferCapacity = 8)
    // The names the screens read the consumed products under (content, coins).
    val purchasedFlow: Flow<List<String>> get() = purchaseConsumedFlow
    /**
     * Neither name exposes purchaseFlow, so readers see a product only after its consumption
     * succeeded.
     */
    val purchases: Flow<List<String>> get() = purchaseConsumedFlow

    init {
        (inAppSkus + subscriptionSkus).forEach {
            // Every SKU starts unpurchased and without details until the store answers.
            skuStateFlows[it] = MutableStateFlow(SkuState.SKU_STATE_UNPURCHASED)
            skuDetailsFlows[it] = MutableStateFlow(null)
        }
        // The connection starts from the constructor; its outcome arrives in
        // onBillingSetupFinished.
        client.startConnection(this)
    }

    /**
     * The !! throws for a SKU that was not passed to the constructor.
     */
    fun isPurchased(sku: String): Flow<Boolean> = PurchasedFlow(skuStateFlows[sku]!!)

    fun skuFlow(sku: String): Flow<Boolean> = isPurchased(sku)

    fun getSkuPrice(sku: String): Flow<String> = SkuPriceFlow(skuDetailsFlows[sku]!!, this)

    override fun onBillingSetupFinished(result: BillingResult) {
        // A non-OK setup leaves every flow at its initial value; onResume refreshes only once the
        // client reports ready.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        queryDetails(BillingClient.ProductType.INAPP, inAppSkus)
        queryDetails(BillingClient.ProductType.SUBS, subscriptionSkus)
        refreshPurchases()
    }

    override fun onBillingServiceDisconnected() {}

    private fun queryDetails(type: String, skus: Array<String>) {
        // An empty SKU list skips the request entirely.
        if (skus.isEmpty()) return
        val products = skus.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        // The ?. call skips returned details whose id has no flow; products the store does not
        // return keep null.
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) list.forEach { skuDetailsFlows[it.productId]?.value = it }
        }
    }

    fun refreshPurchases() {
        listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS).forEach { type ->
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, list ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
                // A SKU the store no longer lists (expired, refunded) is unpurchased again.
                val skus = if (type == BillingClient.ProductType.SUBS) subscriptionSkus else inAppSkus
                // For example, with inAppSkus [a, b] and a store list holding only a purchase of
                // a, b leaves owned and becomes unpurchased, and then a goes through
                // processPurchases.
                skus.filter { sku -> list.none { sku in it.products } }.forEach {
                    owned.remove(it)
                    skuStateFlows[it]?.value = SkuState.SKU_STATE_UNPURCHASED
                }
                // isNew is false, so purchases found on refresh never reach purchaseFlow, though
                // they are still consumed or acknowledged.
                processPurchases(list, false)
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // An error code such as a cancel, or an OK with a null list, only logs; the state flows
        // stay unchanged.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) processPurchases(purchases, true)
        else Log.i(TAG, "purchase flow ended: ${result.responseCode} ${result.debugMessage}")
    }

    private fun processPurchases(list: List<Purchase>, isNew: Boolean) {
        for (purchase in list) {
            // owned is updated before the state check, so a pending purchase is recorded there
            // too.
            purchase.products.forEach { owned[it] = purchase }
            // Any state other than PURCHASED marks the products pending and gets neither
            // consumption nor acknowledgement.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                setState(purchase, SkuState.SKU_STATE_PENDING)
                continue
            }
            // tryEmit does not suspend, and its result is ignored.
            if (isNew) purchaseFlow.tryEmit(purchase.products)
            // Order matters: a consumable is consumed even if already acknowledged, and
            // acknowledgement is requested only for an unacknowledged purchase of a listed SKU.
            // Any other purchase is just marked purchased.
            when {
                purchase.products.any { it in autoConsumeSkus } -> consume(purchase)
                purchase.isAcknowledged -> setState(purchase, SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
                purchase.products.any { it in acknowledgedSkus } -> acknowledge(purchase)
                else -> setState(purchase, SkuState.SKU_STATE_PURCHASED)
            }
        }
    }

    private fun consume(purchase: Purchase) {
        // The state reads purchased while the consume call is in flight.
        setState(purchase, SkuState.SKU_STATE_PURCHASED)
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { result, _ ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@consumeAsync
            // After a successful consume the product can be bought again, so it leaves owned and
            // returns to unpurchased. On failure it stays purchased, and the next refresh consumes
            // it again.
            purchase.products.forEach { owned.remove(it) }
            setState(purchase, SkuState.SKU_STATE_UNPURCHASED)
            // The announcement runs as a coroutine on the Main scope.
            scope.launch { EmitPurchasedProductsAction(this@BillingDataSource, purchase)() }
        }
    }

    private fun acknowledge(purchase: Purchase) {
        setState(purchase, SkuState.SKU_STATE_PURCHASED)
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) {
            // On failure the state stays SKU_STATE_PURCHASED; a later refresh sees isAcknowledged
            // false and requests acknowledgement again.
            if (it.responseCode == BillingClient.BillingResponseCode.OK) setState(purchase, SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
        }
    }

    /**
     * Products without a state flow are skipped by ?.
     */
    private fun setState(purchase: Purchase, state: SkuState) = purchase.products.forEach { skuStateFlows[it]?.value = state }

    /** Opens the store sheet for sku; a subscription owned among upgradeSkus is the one it replaces. */
    fun launchBillingFlow(activity: Activity, sku: String, vararg upgradeSkus: String) {
        val details = skuDetailsFlows[sku]?.value
        // Details arrive asynchronously after setup, so a call made before they come back only
        // logs and opens nothing.
        if (details == null) {
            Log.e(TAG, "no product details for $sku")
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // A subscription needs an offer token, and the first offer is used; in-app products have
        // no offers and skip this.
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build()))
        // The first entry of upgradeSkus found in owned supplies the old token. With upgradeSkus
        // monthly, yearly and only yearly owned, yearly's token is set.
        upgradeSkus.firstNotNullOfOrNull { owned[it] }?.let {
            flow.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(it.purchaseToken).build())
        }
        client.launchBillingFlow(activity, flow.build())
    }

    override fun onResume(owner: LifecycleOwner) {
        // No query runs before the connection is ready; setup refreshes on its own once connected.
        if (client.isReady) refreshPurchases()
    }

    companion object {
        private const val TAG = "BillingDataSource"

        /**
         * Volatile lets the unsynchronized first read in getInstance see a fully published
         * instance.
         */
        @Volatile
        @JvmStatic
        var instance: BillingDataSource? = null
            private set

        @JvmStatic
        fun getInstance(
            application: Application,
            inAppSkus: Array<String>,
            subscriptionSkus: Array<String>,
            autoConsumeSkus: Array<String>,
            acknowledgedSkus: Set<String>,
        ): BillingDataSource = instance ?: synchronized(this) {
            // Once an instance exists, the arguments of later calls are ignored.
            instance ?: BillingDataSource(application, inAppSkus, subscriptionSkus, autoConsumeSkus, acknowledgedSkus).also { instance = it }
        }
    }
}
