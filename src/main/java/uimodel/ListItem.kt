/*
 * Models list rows that are either section headers or category items, and each row defines its own
 * identity and content equality. ListItemDiffCallback delegates to those methods.
 */
package uimodel

import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil

sealed class ListItem {

    abstract fun isSameContent(other: ListItem): Boolean

    abstract fun isSameItem(other: ListItem): Boolean

    data class Header(
        val id: Any? = null,
        @StringRes val titleRes: Int = 0,
    ) : ListItem() {
        /**
         * Two headers left with the default null id match each other.
         */
        override fun isSameItem(other: ListItem): Boolean = other is Header && id == other.id
        override fun isSameContent(other: ListItem): Boolean = this == other
    }

    data class Item(val value: CategoryUiModel) : ListItem() {
        /**
         * A Header and an Item never match; Items match by category id.
         */
        override fun isSameItem(other: ListItem): Boolean = other is Item && value.id == other.value.id
        /**
         * Content equality includes the category's random backgroundColor.
         */
        override fun isSameContent(other: ListItem): Boolean = this == other
    }

    class ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.isSameItem(newItem)

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.isSameContent(newItem)
    }
}
