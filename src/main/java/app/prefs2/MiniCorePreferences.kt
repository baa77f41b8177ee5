/*
 * Points the shared PrefsBase logic at this app's private "mini-core" SharedPreferences file.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PrefsBase

class MiniCorePreferences(context: Context) : PrefsBase() {
    override val preferences: SharedPreferences = context.getSharedPreferences("mini-core", Context.MODE_PRIVATE)
}
