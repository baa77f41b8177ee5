package app.content

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PrefsBase

/**
 * Content preferences: the "hide unsupported content" switch of Home, which turns on the check of
 * each item's support_version against the installed game.
 */
class MainSharedPreferences(context: Context) : PrefsBase() {

    override val preferences: SharedPreferences = context.getSharedPreferences("mini-content", Context.MODE_PRIVATE)

    fun isVersionCheckEnabled(): Boolean = getBoolean("pref_is_hide_unsupported_content", false)
}
