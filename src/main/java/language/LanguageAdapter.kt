/*
 * Shows language items in a RecyclerView and styles the selected row. Clicks on unselected rows go
 * to ItemClickHandler, which updates the view model's list. Rows are compared with
 * LanguageItem.DiffCallback when a new list is submitted.
 */
package language

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.binding.BaseSelectableItemBinding as LanguageItemBinding
import ui.clicks.setSingleClickListener
import mini.moon.core.R
import language.LanguageItem

class LanguageAdapter(
	private val onItemClick: ItemClickHandler
) : ListAdapter<LanguageItem, LanguageAdapter.ViewHolder>(
	LanguageItem.DiffCallback()
) {

	class ViewHolder(
		val binding: LanguageItemBinding
	) : RecyclerView.ViewHolder(binding.root)

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = LanguageItemBinding.inflate(
			/* inflater = */ inflater,
			/* parent = */ parent,
			/* attachToParent = */ false
		)
		return ViewHolder(binding)
	}

	override fun onBindViewHolder(
		holder: ViewHolder,
		position: Int,
	) {
		val item = getItem(position)
		val binding = holder.binding
		val isSelected = item.selected

		binding.item = item

		// Each property set here is reset in the else branch, because a recycled holder keeps the
		// previous item's background, check state and tint.
		if (isSelected) {
			binding.rootLayout.setBackgroundResource(R.drawable.bg_language_item_selected)
			binding.rbSelected.isChecked = true
			ContextCompat.getColor(
				holder.itemView.context,
				R.color.bg_language_item_stroke
			).let { color ->
				val tintList = ColorStateList.valueOf(color)
				binding.rbSelected.buttonTintList = tintList
			}
		} else {
			binding.rootLayout.background = null
			binding.rbSelected.isChecked = false
			binding.rbSelected.buttonTintList = null
		}

		// The listener captures this bind's item, so a click on the already selected row does
		// nothing.
		holder.itemView.setSingleClickListener {
			if (!item.selected) {
				onItemClick(item)
			}
		}

		// Applies the data-bound item now rather than on the next frame.
		binding.executePendingBindings()
	}
}
