/*
 * Backs the PrefsBase settings with a private SharedPreferences file named "mini-ads", opened once
 * when the object is built.
 */
package ads.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.prefs.PrefsBase

class AdPreferences2(context: Application) : PrefsBase() {
    private val prefs = context.getSharedPreferences("mini-ads", Context.MODE_PRIVATE)

    override val preferences: SharedPreferences get() = prefs
}
