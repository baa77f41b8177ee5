package billing

/** A plan on the subscription screen: a subscription, or the one-time lifetime purchase. */
enum class PlanType { SUBSCRIPTION, LIFE_TIME }
