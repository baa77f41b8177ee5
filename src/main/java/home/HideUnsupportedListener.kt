package home

import analytics.AnalyticsProvider
import android.os.Bundle
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import collections.MapUtils
import app.coroutine.CoroutineLauncher

class HideUnsupportedListener(val fragment: HomeFragment): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        val mainSharedPreferences = viewModel.mainSharedPreferences
        // Acts only on a real change, so setting the switch to its stored value neither reloads
        // the list nor logs an event.
        if (isChecked != mainSharedPreferences.isHideUnsupportedContent) {
            mainSharedPreferences.putBoolean("pref_is_hide_unsupported_content", isChecked)
            // Launched after the preference is written, so the reloaded list uses the new setting.
            CoroutineLauncher.launch(
                viewModel.viewModelScope,
                null,
                null,
                RecommendedContentListCoroutine(viewModel, null),
                3
            )
            val app = BaseApplication.instance!!
            // The flag is sent as the string "true" or "false".
            val properties = MapUtils.hashMapOf("is_hidden" to isChecked.toString())
            val tracker = AnalyticsProvider(app).tracker()
            val bundle = Bundle()
            for ((key, value) in properties) {
                bundle.putString(key, value)
            }
            tracker.events().log(bundle, "on_change_hide_unsupported_content")
        }
    }
}
