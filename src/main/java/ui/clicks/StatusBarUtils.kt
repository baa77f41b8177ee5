package ui.clicks

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtils {

    /** Dark status-bar icons (for a light bar) when [light] is true, light icons otherwise. */
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val window = activity.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
