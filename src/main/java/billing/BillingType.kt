package billing

/** Which purchases make the account premium: the one-time "premium", the subscriptions, or either. */
enum class BillingType { PremiumBilling, SubscriptionBilling, AllInOneBilling }
