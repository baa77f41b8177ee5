/*
 * Launches the app from its launcher intent under Robolectric and counts the ads that appear on
 * the splash, home and exit screens as the user moves through them. startMain marks language and
 * introduction done through the ConsentConfig held by Koin, opens the launch activity, then opens
 * whichever activity it starts next. Ads are counted by walking the view tree with ads(), and
 * detail opens are told apart by whether AdsConfigManager.lastTime moves. The AdController and
 * AdsConfigManager singletons are cleared before each test, while the AdSdkStub flags and Koin are
 * reset after it, so no test sees another's state.
 */
package ads

import ads.config.AdsConfigManager
import adsdk.AdSdkStub
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.DelegatingConfigReader
import app.config.remoteConfigDefaults
import app.core.repo.ConsentConfig
import home.HomeFragment
import mini.moon.core.presentation.ui.common.IntentActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Ads in the screens, from a later start (language and introduction done) with the ad stand-ins filling. */
@RunWith(RobolectricTestRunner::class)
class AdsFromStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A fresh process: no ad controller or ads config left by an earlier test. */
    @Before
    fun freshProcess() {
        // Both singletons outlive a test inside one JVM, so they are nulled here to force the next
        // app start to build them again.
        AdController.instance = null
        AdsConfigManager.instance = null
    }

    @After
    fun reset() {
        AdSdkStub.failLoads = false
        AdSdkStub.consentFormRequired = false
        // Stopping Koin lets the next test's application start Koin afresh.
        GlobalContext.stopKoin()
    }

    /**
     * Advances the main looper twenty times by 100 ms, so tasks posted with up to 2 s of delay
     * run.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }

    /**
     * Polls up to 300 times, advancing 100 ms of looper time and sleeping 2 ms of real time on
     * each pass, so it waits up to 30 s of looper time. It returns the first started activity,
     * which nextStartedActivity removes from the queue.
     */
    private fun next(): Intent {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no activity started")
    }

    /**
     * The class comes from the intent's component name, so an intent without a component fails on
     * !!, and a class that is not a FragmentActivity fails in asSubclass; setup() then takes the
     * activity to resumed and visible before idle() runs.
     */
    private fun open(intent: Intent): FragmentActivity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent
    ).setup().get().also { idle() }

    /**
     * The flags are set before launch so that the launch path goes straight on; the first open is
     * the launcher screen, and the activity it starts is the main screen that gets returned.
     */
    private fun startMain(): FragmentActivity {
        GlobalContext.get().get<ConsentConfig>().run { markLanguageDone(); markIntroductionDone() }
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return open(next())
    }

    /**
     * Counts a TextView as one ad only when it reads "Ad", is shown with every ancestor visible
     * and has a light-gray ColorDrawable background. For example, two such labels, one under a
     * GONE parent, count as 1.
     */
    private fun View.ads(): Int = when {
        this is TextView && text.toString() == "Ad" && isShown && (background as? ColorDrawable)?.color == Color.LTGRAY -> 1
        this is ViewGroup -> (0 until childCount).sumOf { getChildAt(it).ads() }
        else -> 0
    }

    /**
     * The list is looked up by its resource name at run time.
     */
    private fun FragmentActivity.trending(): RecyclerView =
        findViewById(resources.getIdentifier("rcvRecommendedContentList", "id", app.packageName))

    private fun FragmentActivity.clickTrending(row: Int) {
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so the row must
        // be on screen.
        trending().findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
    }

    @Test
    fun splashAdHomeAdsInterstitialBeforeDetailWithinItsCapAndTheExitDialog() {
        val main = startMain()
        val ads = AdsConfigManager.instance!!
        // The splash ad showed: the screen count starts again from 1 and the show time is stamped.
        assertEquals(1, ads.count)
        assertTrue(ads.lastTime > 0)
        assertTrue(main.window.decorView.ads() >= 2)
        // 31 s later: the third detail opened gets the interstitial, the others open at once.
        ads.lastTime -= 31_000
        // Rows 0 and 1 alternate between two items; lastTime is recorded after each open, so an
        // unchanged value means no interstitial and a larger one means one was shown.
        val times = listOf(0, 1, 0, 1).map { row ->
            main.clickTrending(row)
            assertEquals(IntentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            ads.lastTime
        }
        assertEquals(times[0], times[1])
        assertTrue(times[2] > times[1])
        assertEquals(times[2], times[3])
        // Back on Main asks through the exit dialog, with its native ad.
        main.onBackPressed()
        idle()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing && exit.window!!.decorView.ads() >= 1)
        assertTrue(!main.isFinishing)
    }

    @Test
    fun consentStepAtTheStartComesBeforeTheSplashAdUnlessGdprIsDisabled() {
        // Re-reads the FirebaseAnalytics log on each call and keeps only the on_gdpr events.
        val events = { ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event on_gdpr") } }
        AdSdkStub.consentFormRequired = true
        startMain()
        // The form was shown and dismissed; its listener logged the status, then the splash ad ran.
        assertTrue(!AdSdkStub.consentFormRequired)
        assertEquals(listOf("event on_gdpr_not_required {}"), events())
        assertTrue(AdsConfigManager.instance!!.lastTime > 0)

        // Clears the singletons and the log, so the second start is judged on its own.
        freshProcess()
        ShadowLog.clear()
        val remote = DelegatingConfigReader().reader.serviceLazy.value
        // With gdpr_is_disabled forced on, the consent step is skipped; finally puts the plain
        // defaults back for later tests.
        remote.setDefaultsAsync(remoteConfigDefaults + ("gdpr_is_disabled" to true))
        try {
            assertTrue(startMain().supportFragmentManager.fragments.any { it is HomeFragment })
            assertEquals(emptyList<String>(), events())
            assertTrue(AdsConfigManager.instance!!.lastTime > 0)
        } finally {
            remote.setDefaultsAsync(remoteConfigDefaults)
        }
    }

    @Test
    fun withEveryLoadFailingTheScreensStillWork() {
        // Every ad load fails, yet the home fragment must show, no ad label may appear, and a
        // detail must still open.
        AdSdkStub.failLoads = true
        val main = startMain()
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible })
        assertEquals(0, main.window.decorView.ads())
        main.clickTrending(0)
        assertEquals(IntentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
