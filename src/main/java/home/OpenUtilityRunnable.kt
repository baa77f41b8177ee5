/*
 * Opens the guide screen in a new activity when run; the utility click listener passes it as the
 * callback that follows the interstitial ad.
 */
package home

import androidx.appcompat.widget.Toolbar
import app.launch.StatusBarStyle
import guide.ui.GuideFragment
import mini.moon.core.R
import mini.moon.core.presentation.ui.common.IntentActivity

class OpenUtilityRunnable(
    private val toolbar: Toolbar,
    private val fragment: HomeFragment
) : Runnable {

    override fun run() {
        // The guide screen opens only while the fragment is still attached.
        if (fragment.isAdded) {
            // The intent carries the status bar colour and light style for the guide screen.
            val intent = IntentActivity.IntentBuilder.createIntent(
                fragment.requireContext(),
                GuideFragment::class.java,
                statusBarColor = R.color.bg_utility_fragment,
                statusBarStyle = StatusBarStyle.LIGHT,
            )
            // The !! throws if createIntent returns null.
            fragment.startActivity(intent!!)
        }
    }
}
