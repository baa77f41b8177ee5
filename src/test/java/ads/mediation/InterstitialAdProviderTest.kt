/*
 * Drives InterstitialAdProvider through a load with present and a show with dismiss, recording
 * each callback into events in the order it arrives. loadCallback logs "loaded" only when the
 * presenter handed back is the provider itself. AdSdkStub.failLoads switches loads to failure and
 * is reset after each test.
 */
package ads.mediation

import adsdk.AdSdkStub
import android.app.Activity
import android.app.Application
import android.os.Looper
import app.ads2.DialogCallback
import app.ads2.ShowablePresenter
import app.ads2.StatusListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialAdProviderTest {
    private val events = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val provider = InterstitialAdProvider("unit-1")
    private val loadCallback = object : DialogCallback {
        override fun onMessage(message: String?) { events += "failed: $message" }
        override fun onLoaded(presenter: ShowablePresenter?) { events += if (presenter === provider) "loaded" else "other" }
    }
    private val showListener = object : StatusListener {
        override fun onStart() { events += "start" }
        override fun onEnd() { events += "end" }
        override fun onError(message: String?) { events += "error: $message" }
    }

    @After
    fun reset() { AdSdkStub.failLoads = false }

    /**
     * Runs every main-looper task that is due now, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadedAdIsShownOnceThenTheNextShowEndsAtOnce() {
        provider.present(activity, loadCallback)
        idle()
        provider.dismiss(activity, showListener)
        idle()
        assertEquals(listOf("loaded", "start", "end"), events)
        // A second show with no new load records only "end", straight away and without "start", so
        // one loaded ad is shown once.
        provider.dismiss(activity, showListener)
        assertEquals(listOf("loaded", "start", "end", "end"), events)
    }

    @Test
    fun failedLoadReachesTheCallbackAndShowEndsAtOnce() {
        AdSdkStub.failLoads = true
        provider.present(activity, loadCallback)
        idle()
        provider.dismiss(activity, showListener)
        // The failure message carries the unit id, and a show after a failed load ends at once
        // with no "start".
        assertEquals(listOf("failed: No fill for ad unit unit-1", "end"), events)
    }
}
