/*
 * Sizes the cells of the plan grid. A lifetime plan spans the full row of spanCount spans. Any
 * other plan, or a position beyond the plans list, takes one span.
 */
package subscription

import androidx.recyclerview.widget.GridLayoutManager
import mini.moon.iapv4.ui.model.Plan
import mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity
import billing.PlanType

class PlanSpanSizeLookup(
    private val activity: SubscriptionPurchaseActivity,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val plan: Plan? = activity.purchaseViewModel.config.plans.getOrNull(position)
        return if (plan?.type == PlanType.LIFE_TIME) spanCount else 1
    }
}
