/*
 * postDelayed runs a Kotlin lambda on the view after a delay. setSingleClickListener attaches a
 * SingleClickListener with a 300 ms lockout.
 */
package ui.clicks

import android.view.View
import app.ads3.SafeRunnable
import dispatch2.ActionRunnable

fun View.postDelayed(delayMillis: Long, action: () -> Unit) {
  postDelayed(SafeRunnable(this, ActionRunnable(1, action)), delayMillis)
}

fun View.setSingleClickListener(action: (view: View) -> Unit) {
  val SINGLE_CLICK_DELAY: Long = 300

  setOnClickListener(SingleClickListener(SINGLE_CLICK_DELAY, this, action))
}
