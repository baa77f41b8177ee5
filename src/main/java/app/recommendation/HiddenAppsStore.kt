/*
 * Reads the package names hidden from recommendations, stored in preferences as a JSON string
 * array; preferences must be assigned before the first call.
 */
package app.recommendation

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object HiddenAppsStore {
	const val KEY_APPLICATION_HIDE = "key_application_hide"
	lateinit var preferences: SharedPreferences
	fun getHiddenPackages(): MutableList<String> {
		val string = preferences.getString(KEY_APPLICATION_HIDE, "[]") ?: return mutableListOf()

		return try {
			val type: Type = object : TypeToken<List<String>>() {}.type
			// Malformed JSON falls back to an empty list.
			Gson().fromJson(string, type)
		} catch (e: Exception) {
			mutableListOf()
		}
	}
}
