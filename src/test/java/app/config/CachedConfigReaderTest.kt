/*
 * Runs a remote-config fetch and routes its success, failure and completion into
 * CachedConfigReader, then checks that the pending action ran once. A later timeout must not run
 * it again, and reads fall back to the built-in defaults.
 */
package app.config

import android.app.Application
import android.os.Looper
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CachedConfigReaderTest {

    @Test
    fun failedFetchGoesOnOnceWithDefaults() {
        val reader = DelegatingConfigReader().reader
        var runs = 0
        // The action is set before the fetch, so whichever outcome callback arrives first is the
        // one that runs it.
        reader.pendingAction = Runnable { runs++ }
        Firebase.remoteConfig.fetchAndActivate()
            .addOnSuccessListener { reader.onFetchSuccess() }
            .addOnFailureListener { reader.onFetchFailure(it) }
            .addOnCompleteListener { reader.onFetchComplete() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)
        // The timeout comes after completion; runs staying at 1 shows the action is not run twice.
        reader.onFetchTimeout()
        assertEquals(1, runs)
        // Defaults after the fetch: the boolean is true, ads_config holds a JSON object, and the
        // unset long reads 0.
        assertTrue(reader.readBoolean("is_enabled_language_first_open"))
        assertTrue(reader.readString("ads_config").startsWith("{"))
        assertEquals(0L, reader.readLong("coin_daily_reward_amount"))
    }
}
