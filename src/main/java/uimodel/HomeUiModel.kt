/*
 * Holds one home menu entry for a RecyclerView list, with its type, thumbnail, optional data and
 * selection state. The secondary constructor picks a random opaque background color, and
 * HomeDiffCallback matches entries by id.
 */
package uimodel

import android.graphics.Color
import androidx.recyclerview.widget.DiffUtil
import minecraft.textures.model.HomeMenuItemType
import kotlin.random.Random

data class HomeUiModel(
    val id: String,
    val type: HomeMenuItemType,
    val name: String,
    val thumbnailUrl: String,
    val data: String?,
    val isSelected: Boolean,
    val backgroundColor: Int,
) {
    /**
     * Each call draws a new color, so rebuilding an entry from unchanged data usually yields a
     * model that is not equal to the old one.
     */
    constructor(
        id: String,
        type: HomeMenuItemType,
        name: String,
        thumbnailUrl: String,
        data: String?,
        isSelected: Boolean,
    ) : this(
        id = id,
        type = type,
        name = name,
        thumbnailUrl = thumbnailUrl,
        data = data,
        isSelected = isSelected,
        backgroundColor = Color.argb(
            255,
            Random.nextInt(256),
            Random.nextInt(256),
            Random.nextInt(256),
        ),
    )

    class HomeDiffCallback : DiffUtil.ItemCallback<HomeUiModel>() {
        override fun areItemsTheSame(oldItem: HomeUiModel, newItem: HomeUiModel): Boolean = oldItem.id == newItem.id
        // Compares all fields, including backgroundColor, so a rebuilt entry with a new random
        // color counts as changed and is rebound.
        override fun areContentsTheSame(oldItem: HomeUiModel, newItem: HomeUiModel): Boolean = oldItem == newItem
    }
}
