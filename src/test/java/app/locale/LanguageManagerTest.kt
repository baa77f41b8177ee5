/*
 * Checks that LanguageManager follows the device language until a code is saved. Once one is, it
 * returns a context whose configuration uses that code.
 */
package app.locale

import android.app.Application
import android.content.Context
import app.prefs.DefaultPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageManagerTest {

    @Test
    fun savedLanguageCodeLocalizesTheContext() {
        val app = RuntimeEnvironment.getApplication()
        val manager = LanguageManager(DefaultPrefs(app))
        // With nothing saved, the reported code is the default locale's language.
        assertEquals(Locale.getDefault().language, manager.languageCode)

        // The code is written straight into the "mini-common" file, so the assertion only holds if
        // DefaultPrefs reads that file and key.
        app.getSharedPreferences("mini-common", Context.MODE_PRIVATE).edit()
            .putString("pref_language_code", "fr").commit()
        val localized = manager.getLocalizedContext(app)
        // locales[0] is the configuration's primary locale, the one resources are resolved
        // against.
        assertEquals("fr", localized.resources.configuration.locales[0].language)
    }
}
