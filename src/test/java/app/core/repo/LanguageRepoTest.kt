/*
 * Checks, under Robolectric, that LanguageRepo marks the code saved under pref_language_code as
 * the selected language, falls back to "en" for an unknown code, and emits its list in code order.
 * Each call to asSupportedLanguages().first() reads the preference as it stands, so the test can
 * change it between reads.
 */
package app.core.repo

import android.app.Application
import app.locale.LanguageManager
import app.prefs.DefaultPrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageRepoTest {

    @Test
    fun theSavedLanguageIsPickedElseEnglishAndTheListIsSortedByCode() = runBlocking {
        val prefs = DefaultPrefs(RuntimeEnvironment.getApplication())
        val repo = LanguageRepo(LanguageManager(prefs))
        // commit() writes synchronously, so the flow collected on the next line already sees "fr".
        prefs.preferences.edit().putString("pref_language_code", "fr").commit()
        val items = repo.asSupportedLanguages().first()
        assertEquals(listOf("fr"), items.filter { it.selected }.map { it.code })
        // Sorting the codes and comparing with the emitted order checks that the list is already
        // ordered by code.
        assertEquals(items.map { it.code }.sorted(), items.map { it.code })
        // "xx" is not a supported code, so exactly one item, "en", must be marked selected
        // instead.
        prefs.preferences.edit().putString("pref_language_code", "xx").commit()
        assertEquals(listOf("en"), repo.asSupportedLanguages().first().filter { it.selected }.map { it.code })
    }
}
