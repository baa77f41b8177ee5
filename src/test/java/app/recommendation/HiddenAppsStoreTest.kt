/*
 * Checks that HiddenAppsStore reads its hidden package names from a JSON array stored under
 * KEY_APPLICATION_HIDE. A missing value and text that is not JSON both read as an empty list.
 */
package app.recommendation

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HiddenAppsStoreTest {

    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("recommendation", Context.MODE_PRIVATE)

    @Test
    fun hiddenPackagesReadBackFromPreferences() {
        // The store takes its preferences through an assignable property, so it is pointed at this
        // file before any read.
        HiddenAppsStore.preferences = preferences
        assertEquals(emptyList<String>(), HiddenAppsStore.getHiddenPackages())
        // A JSON array of strings comes back as a list in the same order.
        preferences.edit().putString(HiddenAppsStore.KEY_APPLICATION_HIDE, "[\"a.b\",\"c.d\"]").commit()
        assertEquals(listOf("a.b", "c.d"), HiddenAppsStore.getHiddenPackages())
        // Text that does not parse gives an empty list rather than an exception.
        preferences.edit().putString(HiddenAppsStore.KEY_APPLICATION_HIDE, "not json").commit()
        assertEquals(emptyList<String>(), HiddenAppsStore.getHiddenPackages())
    }
}
