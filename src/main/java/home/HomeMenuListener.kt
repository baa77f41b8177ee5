/*
 * Serves the home screen both as an activity result receiver and as the toolbar menu click
 * listener. A successful result carrying an arg_output string puts that text into the title view,
 * and the premium action shows the premium screen and logs click_premium.
 */
package home

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import app.binding.MainScreenBinding
import app.ui.observers.PremiumHost
import analytics.AnalyticsHelper
import textures.minecraft.pe.free.R

class HomeMenuListener(val fragment: HomeFragment) : ActivityResultCallback<ActivityResult>,
    Toolbar.OnMenuItemClickListener {
    override fun onActivityResult(result: ActivityResult) {
        // The binding is force-unwrapped and cast, so the fragment's view must exist when a result
        // arrives.
        val searchInput =
            (fragment.binding!! as MainScreenBinding).titleView
        if (result.resultCode == Activity.RESULT_OK) {
            val action =
                (result.data)?.getStringExtra("arg_output")
            if (action != null) {
                searchInput.setText(action)
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId ==
            R.id.actionPremium
        ) {
            PremiumHost.HostHelper.showPremium(
                fragment
            )
            val context = fragment.requireContext()

            val tracker = AnalyticsHelper(context).analyticsHolder
            val bundle = Bundle()
            tracker.analytics.logEvent("click_premium", bundle)
            return true
        }
        // False tells the toolbar this item was not handled here.
        return false
    }
}
