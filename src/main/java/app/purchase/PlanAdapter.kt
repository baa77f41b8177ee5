/*
 * Lists purchase plans and highlights the selected one. Each bind copies the plan's title and
 * price into the row, styles the row from plan.selected, and attaches a PlanClickListener. That
 * listener changes selected flags on the shared plans list and asks for rebinds, which runs this
 * styling again.
 */
package app.purchase

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import mini.moon.iapv4.R
import purchasebinding.ItemPurchaseValueViewBinding
import mini.moon.iapv4.ui.model.Plan

class PlanAdapter(val plans: List<Plan>, val onPlanSelected: (Plan) -> Unit) : RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {
    override fun getItemCount() = plans.size
    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        plans[position].apply plan@{
            holder.binding.apply {
                title.text = this@plan.title
                price.text = this@plan.price
                // A selected row gets the selected background and opaque black text. Other rows
                // get the unselected background and black text at 0x80 of 0xFF alpha, which is
                // about half opacity.
                if (selected) {
                    background.setBackgroundResource(R.drawable.background_plan_selected)
                    price.setTextColor(Color.BLACK)
                    title.setTextColor(Color.BLACK)
                } else {
                    background.setBackgroundResource(R.drawable.background_plan_unselect)
                    price.setTextColor(Color.parseColor("#80000000"))
                    title.setTextColor(Color.parseColor("#80000000"))
                }
                // A new listener is set on every bind because it captures this position, so a
                // recycled row never keeps a stale plan or index.
                background.setOnClickListener(PlanClickListener(this@PlanAdapter, this@plan, position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        return PlanViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.item_purchase_value_view,parent,false))
    }

    class PlanViewHolder(val binding: ItemPurchaseValueViewBinding) : RecyclerView.ViewHolder(binding.root)
}
