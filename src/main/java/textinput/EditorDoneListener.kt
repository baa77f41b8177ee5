/*
 * Closes the given activity when the keyboard's Done action fires. It returns true only in that
 * case, so other actions still get the TextView's default handling.
 */
package textinput

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import mini.moon.common.edittext.CommonEditTextActivity

class EditorDoneListener(
    private val activity: CommonEditTextActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var isClickHandled = false

        when (actionId) {

            EditorInfo.IME_ACTION_DONE -> {
                isClickHandled = true
                activity.finish()
            }
        }

        return isClickHandled
    }
}
