/*
 * Passes RemoteMessage bundles straight to MiniFirebaseMessagingService.onMessageReceived and
 * reads the posted notification back from the shadow NotificationManager. Before each test the
 * app's splash activity is removed, and a plain Activity is registered as the launcher, so the
 * notification's tap intent can be compared with a known component. A titled message is posted on
 * the "Notification" channel. An empty body posts nothing, and a message without a title is shown
 * as "Update".
 */
package mini.moon.analytics.notification

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiniFirebaseMessagingServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * The component the tap intent is expected to open, registered as launcher in
     * registerLauncher.
     */
    private val launcher = ComponentName(app, Activity::class.java)

    /** A plain launcher activity, so the test does not depend on the app's splash screen. */
    @Before
    fun registerLauncher() {
        val pm = shadowOf(app.packageManager)
        // The splash activity is removed so the plain Activity is the only launcher left for the
        // app's package.
        pm.removeActivity(ComponentName(app, "mini.tools.minecrafttextures.presentation.ui.splash.SplashActivity"))
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * Each call builds and creates a new service instance; the gcm.notification.* keys are the
     * bundle names RemoteMessage reads notification title and body from.
     */
    private fun receive(vararg pairs: Pair<String, String>) =
        Robolectric.buildService(MiniFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(bundleOf(*pairs)))

    /**
     * single() fails unless exactly one notification has been posted so far.
     */
    private fun shownTitle() =
        shadowOf(manager).allNotifications.single().extras.getString(Notification.EXTRA_TITLE)

    @Test
    fun pushWithTitleShowsItOnTheChannel() {
        receive("gcm.notification.title" to "New packs", "gcm.notification.body" to "Ten new packs")
        assertEquals("New packs", shownTitle())
        assertEquals("Notification", shadowOf(manager).allNotifications.single().channelId)
        assertEquals("Notification", manager.getNotificationChannel("Notification").id)
        // The notification's PendingIntent carries a saved intent that targets the registered
        // launcher, so a tap opens the app's launch activity.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals(launcher, tap.component)
    }

    @Test
    fun pushWithoutTitleFallsBackAndEmptyBodyShowsNothing() {
        // An empty body posts nothing, so the second message below is the only notification and
        // single() holds.
        receive("gcm.notification.body" to "")
        assertEquals(0, shadowOf(manager).allNotifications.size)
        receive("gcm.notification.body" to "Ten new packs")
        // With no title in the message, the notification shows "Update" as its title.
        assertEquals("Update", shownTitle())
    }
}
