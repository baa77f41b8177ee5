/*
 * Opens the introduction in IntentActivity and presses its next button once fewer than there are
 * slides. At that point the pager is on the last page, Skip is hidden, the button reads Get
 * started, and no activity has started yet. One more press starts MainActivity and finishes the
 * host. It also records the introduction as done in ConsentConfig, fetched from Koin.
 */
package introduction

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.core.repo.ConsentConfig
import java.util.concurrent.TimeUnit
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.minecrafttextures.presentation.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The introduction slides: Next walks the pages, the last page reads Get started and opens Main. */
@RunWith(RobolectricTestRunner::class)
class IntroductionTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /**
     * Ten steps of 200 ms of main-looper time, so page changes and posted work run before the next
     * check.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS) }

    private fun FragmentActivity.view(name: String): View =
        findViewById(resources.getIdentifier(name, "id", app.packageName))

    @Test
    fun nextWalksTheSlidesAndTheLastOneFinishesIntoMain() {
        val intent = IntentActivity.IntentBuilder.createIntent(app, IntroductionFragment::class.java)!!
        val screen = Robolectric.buildActivity(IntentActivity::class.java, intent).setup().get()
        idle()
        val pager = screen.view("viewPager") as ViewPager
        val next = screen.view("btnNextOrStart") as TextView
        val slides = pager.adapter!!.count
        assertTrue(slides > 1)
        // With three slides, for example, two presses move the pager from index 0 to index 2, the
        // last page.
        repeat(slides - 1) { next.performClick(); idle() }
        assertEquals(slides - 1, pager.currentItem)
        assertEquals(View.GONE, screen.view("btnSkip").visibility)
        assertEquals(app.getString(mini.moon.core.R.string.common_get_started), next.text.toString())
        // Up to the last page no press may start an activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        next.performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        // The flag is read from ConsentConfig in the Koin context the app started, which the
        // @After method then stops.
        assertTrue(GlobalContext.get().get<ConsentConfig>().isIntroductionDone())
    }
}
