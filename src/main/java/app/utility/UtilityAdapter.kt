/*
 * Shows utility entries in a native-ad list adapter. Each row is inflated from an icon-and-text
 * binding, bound to its model, and reports its tag to the click callback. Lists are pushed through
 * setItems and diffed by icon resource for identity and by full equality for contents.
 */
package app.utility

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.NativeAdListAdapter
import ui.clicks.setSingleClickListener
import ui.binding.BaseIconTextBinding as BaseUtilityItemBinding

class UtilityAdapter(
    activity: FragmentActivity,
    val onItemClickListener: (String) -> Unit
) : NativeAdListAdapter<RecyclerView.ViewHolder, UtilityUiModel>(activity, "", UtilityDiffCallback(), 20) {

    override fun bindItem(holder: RecyclerView.ViewHolder, item: UtilityUiModel) {
        (holder as UtilityViewHolder).bind(item as UtilityUiModel, onItemClickListener)
    }

    fun submitList(items: List<UtilityUiModel>) = setItems(items)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = BaseUtilityItemBinding.inflate(inflater, parent, false)
        return UtilityViewHolder(binding)
    }

    class UtilityViewHolder(
        val binding: BaseUtilityItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UtilityUiModel, onItemClickListener: (String) -> Unit) {
            binding.setIconText(item)
            // The listener is set again on every bind, so a recycled row reports the tag of its
            // current item.
            binding.rootLayout.setSingleClickListener { onItemClickListener.invoke(item.tag) }
            // Bindings are applied immediately so the row shows the new item before it is
            // measured.
            binding.executePendingBindings()
        }
    }

    class UtilityDiffCallback : DiffUtil.ItemCallback<UtilityUiModel>() {
        override fun areContentsTheSame(oldItem: UtilityUiModel, newItem: UtilityUiModel): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: UtilityUiModel, newItem: UtilityUiModel): Boolean {
            // An entry that keeps its icon while its text or tag changes is updated in place
            // rather than removed and re-added.
            return oldItem.iconRes == newItem.iconRes
        }
    }
}
