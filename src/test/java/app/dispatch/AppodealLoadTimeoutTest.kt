/*
 * Checks that the interstitial and native ad loaders report the failure message "Timeout" to their
 * callbacks once the load timeout on the main looper elapses. The ads SDK never delivers a result
 * here. Robolectric's paused main looper lets each test advance the clock by hand.
 */
package app.dispatch

import ads2.AppodealInterstitial
import ads2.AppodealNativeAd
import android.app.Activity
import android.app.Application
import app.ads2.AdLoadListener
import app.ads2.DialogCallback
import app.ads2.NativeAdProvider
import app.ads2.ShowablePresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Appodeal is not initialised here, so nothing loads and the 10 s load timeouts fire.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppodealLoadTimeoutTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun interstitialLoadReportsTimeoutAfterTenSeconds() {
        val messages = mutableListOf<String?>()
        // Only the failure text and a "loaded" marker are recorded, so the list shows both which
        // callback fired and how often.
        AppodealInterstitial(null).present(activity, object : DialogCallback {
            override fun onMessage(message: String?) { messages += message }
            override fun onLoaded(presenter: ShowablePresenter?) { messages += "loaded" }
        })
        // Idling 9 999 ms stops one millisecond before the timeout, so no callback may have fired
        // yet.
        ShadowLooper.idleMainLooper(9999, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<String?>(), messages)
        // The last millisecond brings the clock to exactly 10 000 ms, and exactly one "Timeout"
        // must arrive.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf("Timeout"), messages)
    }

    @Test
    fun nativeLoadReportsTimeoutAfterTenSeconds() {
        val messages = mutableListOf<String?>()
        AppodealNativeAd(null).createAd(activity, object : AdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAdProvider) { messages += "loaded" }
            override fun onAdFailed(message: String?) { messages += message }
        })
        // The native path is only checked at the full 10 seconds, not at the millisecond before
        // it.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(listOf("Timeout"), messages)
    }
}
