/*
 * Puts two kinds of deferred work behind one Runnable. Kind 0 runs a wrapped runnable at most
 * once, guarded by an AtomicBoolean that other code may share. Kind 1 opens a content list screen
 * for a category, started from a packs fragment. Any other kind does nothing.
 */
package ads

import androidx.core.os.bundleOf
import uimodel.CategoryUiModel
import contentlist.ContentListFragment
import java.util.concurrent.atomic.AtomicBoolean
import mini.moon.core.presentation.ui.common.IntentActivity
import packs.PacksFragment

// Runs one of several small tasks, chosen by kind, on the two captured values.
class TaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) :
    Runnable {
    /**
     * Shorthand for kind 1, which places fragment and category in first and second, the slots and
     * types that run casts them from.
     */
    constructor(fragment: PacksFragment, category: CategoryUiModel) : this(1, fragment, category)

    /**
     * kind fixes the expected types of first and second, and a mismatch throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val isFinished = first as AtomicBoolean
                val runnable = second as Runnable?
                if (isFinished.compareAndSet(false, true) && runnable != null) {
                    runnable.run()
                }
            }

            1 -> {
                val fragment = first as PacksFragment
                val uiModel = second as CategoryUiModel
                val context = fragment.context
                // A fragment that is not attached to a host has no context, and in that case
                // nothing is started.
                if (context != null) {
                    val title = uiModel.name
                    // The category name fills both the title and the content type, and the keyword
                    // is left null.
                    val contentListArgs = bundleOf(
                        Pair("arg_title", title),
                        Pair("arg_content_type", title),
                        Pair("arg_keyword", null),
                    )
                    val intent = IntentActivity.createIntent(
                        context,
                        ContentListFragment::class.java,
                        contentListArgs,
                    )
                    fragment.startActivity(intent!!)
                }
            }
        }
    }
}
