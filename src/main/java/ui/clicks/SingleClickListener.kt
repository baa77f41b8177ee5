package ui.clicks

import android.view.View

// Disables the clicked view until the delay has passed, so repeated taps run the action once
class SingleClickListener(
  private val delayMillis: Long,
  private val view: View,
  private val action: (View) -> Unit
) : View.OnClickListener {
  override fun onClick(v: View) {
    v.isClickable = false

    // The action receives the view passed at construction, not the clicked v.
    action(view)

    v.postDelayed(delayMillis, ReenableClickAction(v))
  }
}
