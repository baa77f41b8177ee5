// Stand-in for Play Billing's ProductDetails and Purchase (com.android.billingclient.api; not served here):
// details carry one plain price, as a one-time offer or as a subscription's single pricing phase.
package com.android.billingclient.api

class ProductDetails internal constructor(val productId: String, val productType: String, price: String) {
    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)
    class PricingPhase internal constructor(val formattedPrice: String)
    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)
    class SubscriptionOfferDetails internal constructor(val offerToken: String, val pricingPhases: PricingPhases)

    val oneTimePurchaseOfferDetails =
        if (productType == BillingClient.ProductType.INAPP) OneTimePurchaseOfferDetails(price) else null
    val subscriptionOfferDetails = if (productType == BillingClient.ProductType.SUBS)
        listOf(SubscriptionOfferDetails("$productId-offer", PricingPhases(listOf(PricingPhase(price))))) else null
}

class Purchase internal constructor(val products: List<String>, internal val type: String, val purchaseToken: String) {
    object PurchaseState { const val PURCHASED = 1 }

    val purchaseState = PurchaseState.PURCHASED
    var isAcknowledged = false
        internal set
}
