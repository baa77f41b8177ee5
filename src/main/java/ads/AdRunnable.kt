/*
 * Runs one of two deferred UI actions chosen by actionType: 0 dismisses a progress dialog, and 1
 * opens the content list screen as a search for a keyword from the home screen. The arguments are
 * held as Any? and cast only when run() executes.
 */
package ads

import android.app.Activity
import android.app.ProgressDialog
import contentlist.ContentListFragment
import home.HomeFragment
import mini.moon.core.presentation.ui.common.IntentActivity
import androidx.core.os.bundleOf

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
                // The dialog may be null, but the activity may not; a null second argument throws
                // at this cast.
                val dialog = primary as ProgressDialog?
                val context = secondary as Activity

                // The dialog is dismissed only while it is showing and its activity is not
                // finishing; otherwise nothing happens.
                if (dialog != null && dialog.isShowing && !context.isFinishing) {
                    dialog.dismiss()
                }
            }

            1 -> {
                val fragment = primary as HomeFragment
                val keyword = secondary as String

                // context is null when the fragment is detached, in which case no screen opens.
                fragment.context?.apply {
                    val intent = IntentActivity.IntentBuilder.createIntent(
                        this,
                        ContentListFragment::class.java, bundleOf(
                            Pair("arg_title", keyword),
                            Pair("arg_content_type", "Search"),
                            Pair("arg_keyword", keyword),
                        ),
                    )
                    // The keyword becomes both the screen title and the search term; a null intent
                    // from createIntent throws here.
                    fragment.startActivity(intent!!)
                }
            }
        }
    }
}
