/*
 * Checks that each value set on EventLiveData reaches only one observer, once. The first observer
 * gets both "a" and "b". A second observer added later with the same owner gets neither, not even
 * "b", which was set after it joined.
 */
package event

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventLiveDataTest {

    private val owner = object : LifecycleOwner {
        // The registry starts RESUMED, so LiveData treats observers of this owner as active and
        // delivers values synchronously when value is set.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachEventIsDeliveredOnce() {
        val events = EventLiveData<String>()
        val first = mutableListOf<String>()
        val late = mutableListOf<String>()
        events.observe(owner) { first += it }
        events.value = "a"
        events.observe(owner) { late += it }
        events.value = "b"
        assertEquals(listOf("a", "b"), first)
        assertEquals(emptyList<String>(), late)
    }
}
