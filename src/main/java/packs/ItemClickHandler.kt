/*
 * Binds one CategoryUiModel to a callback, usable as a View click listener.
 */
package packs

import android.view.View
import uimodel.CategoryUiModel

class ItemClickHandler(
    val onClick: (CategoryUiModel) -> Unit,
    val item: CategoryUiModel,
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(item)
    }
}
