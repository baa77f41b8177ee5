/*
 * Turns a view click into onClick with the item captured at construction.
 */
package home

import android.view.View
import uimodel.HomeUiModel

class ItemClickHandler(val onClick: (HomeUiModel) -> Unit, val item: HomeUiModel) : (View) -> Unit {
    override fun invoke(v: View) {
        onClick(item)
    }
}
