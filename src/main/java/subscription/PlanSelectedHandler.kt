/*
 * Works as a (Plan) -> Unit callback. It stores the chosen plan on the activity's view model and
 * shows the best-value badge only for best-value plans; otherwise it hides the badge but keeps its
 * space.
 */
package subscription

import android.view.View
import mini.moon.iapv4.ui.model.Plan
import mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity

class PlanSelectedHandler(private val activity: SubscriptionPurchaseActivity) : (Plan) -> Unit {
    override fun invoke(plan: Plan) {
        with(activity) {
            purchaseViewModel.selectedPlan = plan
            viewBinding.bestValueBadge.visibility =
                if (plan.isBestValue) View.VISIBLE else View.INVISIBLE
        }
    }
}
