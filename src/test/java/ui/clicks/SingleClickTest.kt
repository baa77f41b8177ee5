/*
 * Checks setSingleClickListener on a bare view in an empty activity, using the plain Application
 * class instead of the manifest's. One click runs the action once and leaves the view unclickable
 * until the re-enable posted to the main looper runs.
 */
package ui.clicks

import android.app.Activity
import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleClickTest {
    @Test
    fun tapRunsTheActionAndDisablesTheViewUntilTheDelayedReenableRuns() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        activity.setContentView(view)
        var clicks = 0
        view.setSingleClickListener { clicks++ }
        view.performClick()
        assertEquals(1, clicks)
        assertFalse(view.isClickable)
        // Idling 299 ms and then 1 more pins the delay at exactly 300 ms of looper time.
        ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS)
        assertFalse(view.isClickable)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertTrue(view.isClickable)
    }
}
