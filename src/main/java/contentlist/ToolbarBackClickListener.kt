package contentlist

import android.view.View
import androidx.appcompat.widget.Toolbar
import ui.clicks.postDelayed

class ToolbarBackClickListener(
    toolbar: Toolbar,
    private val fragment: ContentListFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Disabled before navigating so a second tap cannot call goBack again.
        v.isClickable = false
        fragment.goBack()
        // Re-enable the button after a short delay to ignore repeated taps
        v.postDelayed(300L) { v.isClickable = true }
    }

}
