/*
 * Describes one utility row: a drawable icon, its label, and the tag passed to the click handler.
 */
package app.utility

import androidx.annotation.DrawableRes

data class UtilityUiModel(
    @DrawableRes
    val iconRes: Int,
    val text: String,
    val tag: String,
)
