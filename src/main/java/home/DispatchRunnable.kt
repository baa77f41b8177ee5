/*
 * Wraps a deferred navigation step in a Runnable: kind picks the branch and decides how target and
 * payload are cast, so callers must pair each kind with the matching types or the casts throw
 * ClassCastException.
 */
package home

import app.content.detail.ContentDetailFragment
import androidx.core.os.bundleOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import contentlist.ContentListFragment
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.minecrafttextures.presentation.model.ContentUiModel

// Runs one of several deferred tasks, selected by kind.
class DispatchRunnable(val kind: Int, val target: Any, val payload: Any) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 0 opens the content detail screen for a ContentUiModel from a HomeFragment;
            // nothing happens if the fragment has no context because it is detached.
            0 -> {
                val fragment = target as HomeFragment
                val arg_content = payload as ContentUiModel
                fragment.context?.let { context ->
                    fragment.startActivity(
                        IntentActivity.IntentBuilder.createIntent(
                            context,
                            ContentDetailFragment::class.java,
                            bundleOf("arg_content" to arg_content)
                        )!!
                    )
                }
            }

            // Kind 1 opens the content list for a content type string, which serves as both title
            // and type with no keyword; any other kind does nothing.
            1 -> {
                val view = target as BottomNavigationView
                val contentType = payload as String
                view.context?.let { context ->
                    context.startActivity(
                        IntentActivity.IntentBuilder.createIntent(
                            context,
                            ContentListFragment::class.java,
                            bundleOf(
                                "arg_title" to contentType,
                                "arg_content_type" to contentType,
                                "arg_keyword" to null
                            )
                        )!!
                    )
                }
            }
        }
    }
}
