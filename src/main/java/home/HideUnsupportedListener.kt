/*
 * Reacts to the hide-unsupported-content switch: on a real change it saves the new state, reloads
 * recommended content in the view model scope and logs an analytics event.
 */
package home

import analytics.AnalyticsHelper
import android.os.Bundle
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import kotlinx.coroutines.launch

class HideUnsupportedListener(val fragment: HomeFragment): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        val mainSharedPreferences = viewModel.mainSharedPreferences
        // Only a state that differs from what isVersionCheckEnabled reports triggers the save,
        // reload and event, so repeating the same state does nothing.
        if (isChecked != mainSharedPreferences.isVersionCheckEnabled()) {
            mainSharedPreferences.putBoolean("pref_is_hide_unsupported_content", isChecked)
            viewModel.viewModelScope.launch(block = RecommendedContentListCoroutine(viewModel))
            val app = BaseApplication.instance!!
            val properties = hashMapOf("is_hidden" to isChecked.toString())
            val tracker = AnalyticsHelper(app).analyticsHolder.analytics
            val bundle = Bundle()
            for ((key, value) in properties) {
                bundle.putString(key, value)
            }
            tracker.logEvent("on_change_hide_unsupported_content", bundle)
        }
    }
}
