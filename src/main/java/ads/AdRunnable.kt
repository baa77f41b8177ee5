package ads

import android.app.Activity
import android.app.ProgressDialog

/**
 * actionType fixes the types expected in primary and secondary. A mismatch throws
 * ClassCastException; other values do nothing.
 */
class AdRunnable(
    private val actionType: Int,
    private val primary: Any?,
    private val secondary: Any?,
): Runnable {

    override fun run() {
        when (actionType) {
            0 -> {
                // The dialog may be null. Dismissal is skipped once the activity is finishing.
                val dialog = primary as ProgressDialog?
                val context = secondary as Activity

                if (dialog != null && dialog.isShowing && !context.isFinishing) {
                    dialog.dismiss()
                }
            }
        }
    }
}
