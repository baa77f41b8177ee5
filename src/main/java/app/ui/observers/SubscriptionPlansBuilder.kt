/*
 * Reads the view model's per-plan flags, its resource strings and the first value each SKU price
 * flow emits, then publishes the result as a MiniSubscription on the view model's
 * subscriptionEvent. Each period card lists the other two periods as its upgrade SKUs. The
 * lifetime card is marked best value and selected when it is added; otherwise the last card added
 * gets those flags.
 */
package app.ui.observers

import kotlinx.coroutines.flow.firstOrNull
import app.ui.observers.PremiumViewModel as SubscriptionViewModel
import mini.moon.iapv4.ui.model.MiniSubscription
import mini.moon.iapv4.ui.model.Plan
import billing.PlanType as PlanTag

/**
 * Builds plan cards for the products the user can still buy and sends them as one subscription
 * event. Plans are added weekly, monthly, yearly, then lifetime, and nothing is sent when none is
 * left to buy.
 */
class SubscriptionPlansBuilder constructor(
    private val viewModel: SubscriptionViewModel
) {

    suspend fun build() {
        val plans = mutableListOf<Plan>()
        // A flag that is null counts the same as false, so the card is only added while the flag
        // holds true.
        if (viewModel.weeklyPurchased.value == true) {
            val title: String = viewModel.resources.getString(mini.moon.iapv4.R.string.common_subscription_weekly)
            // firstOrNull suspends until the price flow emits its first value and falls back to
            // "N/A" only if the flow completes without one, giving "N/A / week".
            val price =
                "${viewModel.billingRepository.billingDataSource.getSkuPrice("premium_weekly").firstOrNull() ?: "N/A"} / week"
            val newPlan = Plan(
                title = title,
                price = price,
                sku = "premium_weekly",
                upgradeSkus = listOf("premium_monthly", "premium_yearly")
            )
            plans.add(newPlan)
        }
        if (viewModel.monthlyPurchased.value == true) {
            val title: String =
                viewModel.resources.getString(mini.moon.iapv4.R.string.common_subscription_monthly)
            val price =
                "${viewModel.billingRepository.billingDataSource.getSkuPrice("premium_monthly").firstOrNull() ?: "N/A"} / month"
            val newPlan = Plan(
                title = title,
                price = price,
                sku = "premium_monthly",
                upgradeSkus = listOf("premium_weekly", "premium_yearly")
            )
            plans.add(newPlan)
        }
        if (viewModel.yearlyPurchased.value == true) {
            val title: String =
                viewModel.resources.getString(mini.moon.iapv4.R.string.common_subscription_yearly)
            val price =
                "${viewModel.billingRepository.billingDataSource.getSkuPrice("premium_yearly").firstOrNull() ?: "N/A"} / year"
            val newPlan = Plan(
                title = title,
                price = price,
                sku = "premium_yearly",
                upgradeSkus = listOf("premium_weekly", "premium_monthly")
            )
            plans.add(newPlan)
        }
        // The lifetime card needs subscriptionsEnabled as well as its own flag, and it is tagged
        // LIFE_TIME with no upgrade SKUs.
        if (viewModel.subscriptionsEnabled && viewModel.lifetimePurchased.value == true) {
            val title: String =
                viewModel.resources.getString(mini.moon.iapv4.R.string.common_one_time_payment)
            val price =
                viewModel.billingRepository.billingDataSource.getSkuPrice("premium").firstOrNull() ?: "N/A"
            val priceString = "$price / life time"
            val newPlan = Plan(
                title = title,
                price = priceString,
                sku = "premium",
                isBestValue = true,
                selected = true,
                type = PlanTag.LIFE_TIME
            )
            plans.add(newPlan)
        } else {
            // findLast { true } yields the last card, or null for an empty list; with only the
            // weekly and monthly cards added, the monthly card becomes best value and selected.
            plans.findLast { true }?.apply {
                isBestValue = true
                selected = true
            }
        }

        // When no card was added, no event is set and subscriptionEvent keeps its previous value.
        if (plans.isEmpty()) {
            return
        }
        // An empty features array becomes null rather than an empty list.
        val features = viewModel.resources
            .getStringArray(mini.moon.core.R.array.subscription_features)
            .takeIf { it.isNotEmpty() }
            ?.toList()
        val subscription = MiniSubscription(plans = plans, features = features)
        viewModel.subscriptionEvent.value = subscription
    }
}
