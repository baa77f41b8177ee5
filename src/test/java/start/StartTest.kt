/*
 * Boots the app from its launcher under Robolectric and follows the activities it starts: the
 * first run to Home, a repeat launch, and the offline dialog with its retry. next() waits for each
 * start and takes it. open() builds the activity without idling the looper, so work it posts runs
 * only at the next next() or idle() call.
 */
package start

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start from the manifest's App and launcher: first run through language and introduction
 * to Home, a later run straight to Main, offline the error dialog and its retry.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val main = "mini.tools.minecrafttextures.presentation.ui.main.MainActivity"

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /** Runs the main looper with the clock until the code starts an activity. */
    private fun next(): Intent {
        // 300 turns of 100 ms looper time give the code 30 s; each start returned is removed from
        // the shadow application.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no activity started")
    }

    private fun open(intent: Intent): FragmentActivity {
        val type = Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun startSplash() = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    private fun FragmentActivity.fragmentNames() = supportFragmentManager.fragments.map { it.javaClass.simpleName }

    private fun View.press(name: String) = findViewById<View>(resources.getIdentifier(name, "id", app.packageName)).performClick()

    @Test
    fun firstRunGoesThroughLanguageAndIntroductionToHomeAndLaterRunsStraightToMain() {
        startSplash()
        val language = open(next())
        assertEquals(listOf("LanguageFragment"), language.fragmentNames())
        language.window.decorView.press("btnSave")
        val introduction = open(next())
        assertEquals(listOf("IntroductionFragment"), introduction.fragmentNames())
        introduction.window.decorView.press("btnSkip")
        val home = open(next())
        assertEquals(main, home.javaClass.name)
        // isVisible also needs the fragment to be added and its view attached and shown.
        assertTrue(home.supportFragmentManager.fragments.any { it.javaClass.simpleName == "HomeFragment" && it.isVisible })

        // A second launch in the same test keeps what the first run stored, so the splash starts
        // Main directly.
        startSplash()
        assertEquals(main, next().component!!.className)
    }

    @Test
    fun offlineShowsTheErrorDialogAndRetryGoesOnOnceOnline() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network is kept for the retry; a null active network makes the app see no
        // connection.
        val online = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        val splash = startSplash()
        // idle() runs the tasks due now without moving the clock, which is enough for the dialog
        // to be added.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = splash.supportFragmentManager.findFragmentByTag("common.error.CommonErrorDialog") as DialogFragment?
        assertNotNull(dialog)
        shadowOf(manager).setActiveNetworkInfo(online)
        // The network is back before the click, so the retry can go on and start an activity.
        dialog!!.requireView().press("btnPrimary")
        assertNotNull(next())
    }
}
