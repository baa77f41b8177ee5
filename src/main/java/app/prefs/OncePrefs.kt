/*
 * Offers the same helpers as DefaultPrefs, backed by a separate private preferences file, so its
 * keys stay apart from the default store.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class OncePrefs(val context: Context) : PrefsBase() {

    override val preferences: SharedPreferences
        get() = oncePreferences

    private val oncePreferences = context.getSharedPreferences("mini-common-once", Context.MODE_PRIVATE)
}
