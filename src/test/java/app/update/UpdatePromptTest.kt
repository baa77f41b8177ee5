/*
 * Drives the real start from Splash to Main with remote-config defaults altered per test. It
 * checks the update prompt Main shows from version_info and from force_update. Each launch resets
 * the shadow dialog records, so the latest AlertDialog is one from that launch, or null if none
 * appeared. restore() puts the plain defaults back and stops Koin for the next test's application.
 */
package app.update

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import app.config.DelegatingConfigReader
import app.core.repo.ConsentConfig
import java.util.concurrent.TimeUnit
import app.config.remoteConfigDefaults
import mini.tools.minecrafttextures.presentation.ui.main.MainActivity
import mini.tools.minecrafttextures.presentation.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The update prompt Main shows from the remote config's version_info and force_update. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    /**
     * A getter, so every use returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Merging the pair into remoteConfigDefaults replaces any default under the same key, so the
     * app reads the given JSON as that key's value.
     */
    private fun remote(key: String, json: String) {
        val service = DelegatingConfigReader().reader.serviceLazy.value
        service.setDefaultsAsync(remoteConfigDefaults + (key to json))
    }

    @After
    fun restore() {
        // Restores the plain defaults so one test's prompt settings are not read by the next.
        DelegatingConfigReader().reader.serviceLazy.value.setDefaultsAsync(remoteConfigDefaults)
        GlobalContext.stopKoin()
    }

    /** A later start: Splash goes straight on to Main, which reads the remote config. */
    private fun openMain(): AlertDialog? {
        // After both resets, getLatestAlertDialog returns null unless this launch shows an alert.
        ShadowDialog.reset()
        ShadowAlertDialog.reset()
        // With language and introduction marked done, Splash goes straight to Main instead of
        // onboarding.
        GlobalContext.get().get<ConsentConfig>().run { markLanguageDone(); markIntroductionDone() }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var main: Intent? = null
        // Splash may start Main only after background work, so the looper is advanced in 100 ms
        // steps while a little real time passes.
        while (main == null) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(2)
            main = shadowOf(app).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Main is built from the intent Splash sent, so it starts as it would in the app.
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun aNewerVersionPromptsOnceAndLaterDismisses() {
        // last_version 99 counts as newer than the installed build, and force_update false leaves
        // the prompt cancelable.
        remote("version_info", """{"new_feature":"Faster lists","last_version":99,"force_update":false}""")
        val dialog = openMain()!!
        assertEquals("Faster lists", shadowOf(dialog).message.toString())
        assertTrue(shadowOf(dialog).isCancelable)
        // The negative button dismisses; the next launch returning null shows the prompt is not
        // repeated.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertNull(openMain())
    }

    @Test
    fun aNewerVersionWithoutItsFeatureTextShowsTheDefaultMessage() {
        // Without new_feature, the built-in default text is shown.
        remote("version_info", """{"last_version":99}""")
        assertEquals("New feature available, Open play store and update now.", shadowOf(openMain()!!).message.toString())
    }

    @Test
    fun aForcedUpdateCannotBeDismissedAndOpensTheStore() {
        // package_name is empty; the store intent below then targets the app's own package.
        remote("force_update", """{"title":"Update needed","des":"Required","package_name":"","cta_action":"Update"}""")
        val dialog = openMain()!!
        // A forced update cannot be dismissed with back or an outside tap.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }
}
