/*
 * Binds PrefsBase's read and write helpers to the private shared preferences file named below.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class DefaultPrefs(context: Context) : PrefsBase() {

    override val preferences: SharedPreferences = context.getSharedPreferences("mini-common", Context.MODE_PRIVATE)

}
