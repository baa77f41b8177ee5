/*
 * Handles a tap on a plan row. It clears the flag on every selected plan, marks the tapped plan,
 * refreshes the changed rows and reports the choice.
 */
package app.purchase

import android.view.View
import mini.moon.iapv4.ui.model.Plan

class PlanClickListener(private val adapter: PlanAdapter, private val plan: Plan, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.apply {
            plans.forEachIndexed { index, plan->
                if (plan.selected) {
                    this.plans[index].selected = false
                    notifyItemChanged(index)
                }
            }
            // Marking runs after the clearing loop, so the tapped plan ends up selected even if it
            // was selected before.
            plan.selected = true
            notifyItemChanged(position)
            onPlanSelected(plan)
        }
    }
}
