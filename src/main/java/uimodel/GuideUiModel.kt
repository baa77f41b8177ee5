/*
 * Describes one guide step for a RecyclerView list; GuideDiffCallback matches items by step number
 * and treats them as unchanged only when every field is equal.
 */
package uimodel

import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil

data class GuideUiModel(
    val step: Int,
    @StringRes
    val textRes: Int,
    val imageUrl: String?,
) {
    class GuideDiffCallback : DiffUtil.ItemCallback<GuideUiModel>() {
        override fun areItemsTheSame(oldItem: GuideUiModel, newItem: GuideUiModel): Boolean = oldItem.step == newItem.step
        override fun areContentsTheSame(oldItem: GuideUiModel, newItem: GuideUiModel): Boolean = oldItem == newItem
    }
}
