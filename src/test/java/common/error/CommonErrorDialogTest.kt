/*
 * Checks in Robolectric that the error dialog's primary button, for an error that needs the
 * network, posts a fragment result only while a network is active, and that it then closes. The
 * test hosts the dialog in a themed AppCompatActivity and counts results sent under the request
 * key. It clicks once offline and once online, idling the main looper after each click so fragment
 * transactions and results are delivered before the counts are read.
 */
package common.error

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import mini.moon.common.R
import mini.moon.common.error.CommonError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonErrorDialogTest {

    @Test
    fun retryReportsOnlyOnceOnline() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(mini.tools.minecrafttextures.R.style.Theme_Main) }.setup().get()
        var retries = 0
        activity.supportFragmentManager.setFragmentResultListener("common_error_request_key", activity) { _, _ -> retries++ }
        val dialog = CommonErrorDialog()
        dialog.arguments = bundleOf("arg_common_error" to CommonError(isRequiredNetworkConnection = true))
        dialog.show(activity.supportFragmentManager, "error")
        ShadowLooper.idleMainLooper()
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept so it can be restored for the online click.
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)

        dialog.requireView().findViewById<android.view.View>(R.id.btnPrimary).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, retries)

        shadowOf(cm).setActiveNetworkInfo(online)
        dialog.requireView().findViewById<android.view.View>(R.id.btnPrimary).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, retries)
        // After the online retry the dialog is no longer found under its tag, so a successful
        // retry also dismisses it.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("error"))
    }
}
