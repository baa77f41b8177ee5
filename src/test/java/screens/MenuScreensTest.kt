package screens

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import adsdk.AdSdkStub
import app.recommendation.RecommendedAppsFragment
import home.HomeFragment
import java.util.concurrent.TimeUnit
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Packs, guides, utility and more apps, each reached from Home as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class MenuScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
        AdSdkStub.privacyOptionsRequired = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    private fun next(): Intent {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no activity started")
    }

    private fun open(intent: Intent): FragmentActivity {
        val type = Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> screen(intent: Intent) = open(intent).supportFragmentManager.fragments.first() as T

    /** From the launcher through language and introduction to Home. */
    private fun home(): HomeFragment {
        var activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (activity.javaClass.simpleName != "MainActivity") {
            activity = open(runCatching { next() }.getOrElse {
                listOf("btnSave", "btnSkip").firstNotNullOf { activity.findViewById<View>(app.resources.getIdentifier(it, "id", app.packageName)) }.performClick()
                next()
            })
        }
        return activity.supportFragmentManager.fragments.first() as HomeFragment
    }

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    private fun RecyclerView.row(text: String) = rows().first { text in texts(it) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Intent.fragment() = getStringExtra("arg_fragment")

    private fun utility(): guide.ui.GuideFragment {
        home().binding.toolbar.rows().first { it is ImageButton }.performClick()
        return screen(next())
    }

    @Test
    fun utilityGuideFromHomeToolbarShowsTheInstallSteps() {
        val guide = screen<app.guide.GuideFragment>(utility().binding.recyclerView.row("Guide").also { it.performClick() }.let { next() })
        val steps = guide.binding.recyclerView.rows().flatMap { texts(it) }.filter { it.startsWith("Step") }
        assertEquals(5, steps.size)
        assertEquals("Step 1: Download the texture pack you like.", steps[0])
    }

    @Test
    fun utilityEntriesOpenTheirScreensAndMoreAppsListsTheRecommendedApps() {
        AdSdkStub.privacyOptionsRequired = true
        val utility = utility()
        val list = utility.binding.recyclerView
        val events = { ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg } }
        list.row("Remove ads").performClick()
        assertEquals("mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity", next().component!!.className)
        list.row("Language: English").performClick()
        assertEquals("language.LanguageFragment", next().fragment())
        list.row("Share").performClick()
        assertEquals(Intent.ACTION_CHOOSER, next().action)
        list.row("Privacy policy").performClick()
        assertEquals(Intent.ACTION_VIEW, next().action)
        list.row("Rate us").performClick()
        idle()
        assertEquals(listOf("RateAppDialogFragment"), utility.childFragmentManager.fragments.map { it.javaClass.simpleName })
        list.row("Privacy settings").performClick()
        idle()
        assertTrue(events().contains("event on_gdpr_consent_form_rejected {}"))

        list.row("More apps").performClick()
        val more = open(next()).supportFragmentManager.fragments.first().childFragmentManager.fragments.first() as RecommendedAppsFragment
        more.binding!!.recycleViewRecommendedApp.row("Example Notes").performClick()
        assertEquals("market://details?id=com.example.notes", next().dataString)
    }

    private fun ViewGroup.rows() = (0 until childCount).map { getChildAt(it) }
}
