/*
 * Wraps a subclass-supplied SharedPreferences with boolean read and write helpers plus a static
 * string reader.
 */
package app.prefs

import android.content.SharedPreferences

abstract class PrefsBase {

    fun getBoolean(key: String, def: Boolean): Boolean {
        return preferences.getBoolean(key, def)
    }

    fun putBoolean(key: String, value: Boolean) {
        val editor = preferences.edit()
        // apply() writes to disk asynchronously, but a read right after already sees the new
        // in-memory value.
        editor.putBoolean(key, value).apply()
    }

    abstract val preferences: SharedPreferences

    companion object {
        @JvmStatic
        fun readString(prefs: PrefsBase, key: String): String {
            return prefs.preferences.getString(key, "").orEmpty()
        }
    }

}
