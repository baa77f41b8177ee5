/*
 * Shows the guide steps in a list that also carries native ads, with ad placement handled by
 * NativeAdListAdapter. The base class asks this adapter for the ad layout, for new item holders
 * and for item binding. Each guide row is inflated through data binding and gets a spinning
 * progress drawable as its icon, its model, and a title built from its step number and text.
 */
package app.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.binding.ItemIconTextBinding
import app.feed.NativeAdListAdapter
import androidx.core.content.ContextCompat
import mini.moon.ads.R
import uimodel.GuideUiModel

class GuideAdapter(
    activity: FragmentActivity,
    placement: String?,
    diffItemCallback: DiffUtil.ItemCallback<GuideUiModel>,
    adItemInterval: Int,
) : NativeAdListAdapter<RecyclerView.ViewHolder, GuideUiModel>(
    activity = activity,
    placement = placement,
    diffCallback = diffItemCallback,
    initialPosition = adItemInterval
) {

    override fun getAdLayoutRes(): Int = textures.minecraft.pe.free.R.layout.guide_ad_item

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return GuideViewHolder(
            binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                textures.minecraft.pe.free.R.layout.guide_item,
                parent,
                false
            )
        )
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: GuideUiModel) {
        item as GuideUiModel
        holder as GuideViewHolder

        holder.binding.apply {
            // A new spinner is created and started on every bind, with a 30 radius and 5 stroke
            // width, tinted with the primary color.
            val circularProgress =
                CircularProgressDrawable(holder.itemView.context).apply {
                    strokeWidth = 5.0f
                    centerRadius = 30.0f
                    setColorSchemeColors(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.primary
                        )
                    )
                    start()
                }

            setIcon(circularProgress)
            setItem(item)
            // The step_number format receives the step number and the resolved text; for step 2
            // the arguments are 2 and the help_2 string.
            titleView.text = holder.itemView.context.getString(
                textures.minecraft.pe.free.R.string.step_number,
                item.step,
                holder.itemView.context.getString(item.textRes)
            )
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous item's values.
            executePendingBindings()
        }
    }


    class GuideViewHolder(val binding: ItemIconTextBinding) :
        RecyclerView.ViewHolder(binding.root)
}
