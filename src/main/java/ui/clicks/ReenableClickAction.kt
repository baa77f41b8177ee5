/*
 * Callable that makes a non-null view clickable again.
 */
package ui.clicks

import android.view.View

class ReenableClickAction(private val view: View?) : () -> Unit {
  override fun invoke() {
    view?.isClickable = true
  }
}
