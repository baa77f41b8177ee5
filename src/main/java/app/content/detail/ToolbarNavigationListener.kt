/*
 * Navigates back on toolbar navigation clicks. The view is disabled for 300 ms afterwards, so
 * quick repeated taps cannot call goBack again.
 */
package app.content.detail

import android.view.View
import androidx.appcompat.widget.Toolbar
import ui.clicks.postDelayed as runDelayed

class ToolbarNavigationListener(
    toolbar: Toolbar,
    private val fragment: ContentDetailFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.isClickable = false
        fragment.goBack()

        view.runDelayed(300L) { view?.isClickable = true }
    }
}
