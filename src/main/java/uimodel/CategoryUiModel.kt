/*
 * Holds a category's display data; the secondary constructor sets isAdvanced and isPremium to
 * false and picks a random opaque background color.
 */
package uimodel

import android.graphics.Color
import kotlin.random.Random

data class CategoryUiModel(
    val id: String,
    val name: String,
    val isAdvanced: Boolean,
    val appIconUrl: String?,
    val isFeatured: Boolean,
    val isPremium: Boolean,
    val backgroundColor: Int,
) {
    /**
     * Each call draws new RGB values in 0..255 with alpha 255, so two models built from the same
     * arguments usually differ under equals.
     */
    constructor(
        id: String,
        name: String,
        appIconUrl: String? = null,
        isFeatured: Boolean = false,
    ) : this(
        id = id,
        name = name,
        isAdvanced = false,
        appIconUrl = appIconUrl,
        isFeatured = isFeatured,
        isPremium = false,
        backgroundColor = Color.argb(
            255,
            Random.nextInt(256),
            Random.nextInt(256),
            Random.nextInt(256),
        ),
    )
}
