/*
 * Loads an ad through NativeAdProvider.createAd and expects the provider itself back in onAdLoaded
 * once the main looper idles. It then binds the ad into a NativeAdView, whose primary text must
 * read "Ad" and whose media_view must hold one child. The import alias NativeAdSource keeps the
 * listener's type apart from ads.mediation.NativeAdProvider.
 */
package ads.mediation

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import app.ads2.AdLoadListener
import app.ads2.NativeAdProvider as NativeAdSource
import mini.moon.ads.NativeAdView
import mini.moon.ads.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAdProviderTest {

    @Test
    fun loadedAdIsBoundIntoTheNativeAdView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val provider = NativeAdProvider("unit-n")
        var loaded: NativeAdSource? = null
        provider.createAd(activity, object : AdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAdSource) { loaded = nativeAd }
            override fun onAdFailed(message: String?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame requires the very same object, not an equal one.
        assertSame(provider, loaded)

        val view = NativeAdView(activity, null)
        provider.bindView(view)
        assertEquals("Ad", view.primaryText.text.toString())
        assertEquals(1, view.findViewById<ViewGroup>(R.id.media_view).childCount)
    }
}
