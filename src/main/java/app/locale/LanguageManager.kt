/*
 * Resolves the app language from the saved pref_language_code, falling back to the device
 * language. It applies that language either by building a new localized Context or by changing an
 * existing context's resources in place.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import app.prefs.DefaultPrefs as CommonSharedPreferences
import app.prefs.PrefsBase.Companion.readString
import java.util.Locale

class LanguageManager(
    val commonSharedPreferences: CommonSharedPreferences
) {
    val languageCode: String get() {
        // An empty saved value counts as unset, so Locale.getDefault().language is used instead,
        // for example "en" on an English device.
        val pref = readString(commonSharedPreferences, "pref_language_code")
            .takeIf { it.isNotEmpty() }
        return pref ?: Locale.getDefault().language
    }

    fun getLocalizedContext(context: Context): Context {
        // Create a new Configuration object to modify the locale
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(languageCode))
        // The passed context keeps its own configuration, and only the returned context uses
        // languageCode.
        return context.createConfigurationContext(config)
    }

    companion object {
        /**
         * Unlike getLocalizedContext, this changes the given context's own resources instead of returning
         * a new context.
         */
        fun setAppLocale(context: Context, languageCode: String) {
            val locale = Locale(languageCode)
            val resources = context.resources
            val configuration = resources.configuration
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
