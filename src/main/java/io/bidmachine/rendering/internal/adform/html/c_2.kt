/*
 * Runs a deferred action chosen by kind on an untyped target: kind 2 runs the target as a
 * Runnable, kind 4 focuses a view and asks for the soft keyboard, and any other kind opens the
 * guide screen from a GuideFragment.
 */
package io.bidmachine.rendering.internal.adform.html

import mini.moon.core.presentation.ui.common.IntentActivity

class c_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // The target must match the kind, because a mismatch makes the cast throw
        // ClassCastException.
        when (kind) {
            2 -> (target as Runnable).run()

            4 -> {
                val editView = target as android.view.View
                editView.requestFocus()
                if (editView is android.widget.EditText) {
                    // Puts the cursor after the last character, so typing continues at the end of
                    // the text.
                    editView.setSelection(editView.text.length)
                }
                // SHOW_IMPLICIT only requests the keyboard, and the system may decline to show it.
                val imm = editView.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                imm.showSoftInput(editView, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
            }

            else -> (target as guide.ui.GuideFragment).let { fragment ->
                fragment.context?.let { ctx ->
                    fragment.startActivity(
                        IntentActivity.IntentBuilder.createIntent(
                            context = ctx,
                            clazz = app.guide.GuideFragment::class.java
                        )!!
                    )
                }
            }
        }
    }
}
