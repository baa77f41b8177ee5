/*
 * Runs the ad flows end to end under Robolectric, using a configured AdsConfigManager and a stub
 * ad SDK whose loads can be made to fail. In config(), each test resets the controller and config
 * singletons. It then calls one entry point (interstitial, splash waterfall, banner, native, exit
 * dialog, app open or rewarded) and drains the main looper. Finally it checks the continuation
 * count, the manager's shown counter and timestamp, the cached ads, or the views and results
 * produced. The rewarded tests share watchRewardedAd, which drives the reward activity by a button
 * click, and screenMessage, which reads a result screen's text.
 */
package ads

import ads.config.AdsConfigManager
import ads.config.AdsConfiguration
import ads.splash.SplashAds
import adsdk.AdSdkStub
import android.app.Application
import android.app.Dialog
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import mini.moon.ads.rewarded.main.MiniRewardedAdsMainActivity
import mini.moon.ads.rewarded.model.MiniRewardError
import mini.moon.ads.rewarded.model.MiniRewardRequest
import mini.moon.ads.rewarded.model.MiniRewardResult
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity
import mini.moon.ads.rewarded.model.MiniRewardSuccess
import reward.RewardStatus
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.config.ConfigReader
import mini.moon.ads.AdmobOpenAppManager
import mini.moon.ads.NativeAdView
import mini.moon.ads.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsFlowTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own activity and a
     * runs counter that starts at 0.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private var runs = 0
    private val next = Runnable { runs++ }

    @Before
    fun config() {
        // Clearing the singleton makes getInstance build a fresh controller, so ads cached by one
        // test do not reach the next.
        AdController.instance = null
        AdConfigHolder.config = AdsConfiguration(false, emptyList())
        // For "open_app" this yields
        // "open_app":[{"ad_network":"admob","ad_unit":"u-open_app","enable":true}], one enabled
        // admob unit per name.
        val unit = { n: String -> "\"$n\":[{\"ad_network\":\"admob\",\"ad_unit\":\"u-$n\",\"enable\":true}]" }
        val json = "{\"units\":{${listOf("full_detail", "full_splash", "banner_home", "native_core", "open_app", "reward_coin").joinToString(",") { unit(it) }}}," +
            "\"configs\":{\"enabled\":true,\"screen_interval\":3,\"interval\":30,\"timeout\":30}}"
        AdsConfigManager.instance = AdsConfigManager(activity).apply {
            // Every string read returns the same JSON whatever key is asked, and the boolean and
            // long reads return false and 0.
            fetchAdsConfig(activity, object : ConfigReader {
                override fun readString(config: String) = json
                override fun readBoolean(config: String) = false
                override fun readLong(config: String) = 0L
            }, "ads_config") {}
        }
    }

    @After
    fun reset() { AdSdkStub.failLoads = false }

    /**
     * Runs the tasks posted to the paused main looper; calls that post their work need this before
     * asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private val manager get() = AdsConfigManager.instance!!

    @Test
    fun interstitialShowsBeforeContinuingThenTheScreenCapSkipsIt() {
        SplashAds.showInterstitial(activity, "full_detail", next)
        idle()
        assertEquals(1, runs)
        assertEquals(1, manager.count)
        assertTrue(manager.lastTime > 0)
        // There is no idle here, yet next must already have run and count must be 2: the second
        // screen continues at once and is still counted.
        SplashAds.showInterstitial(activity, "full_detail", next)
        assertEquals(2, runs)
        assertEquals(2, manager.count)
    }

    @Test
    fun preloadedInterstitialShowsFromTheCacheAndIsLoadedAgain() {
        val controller = AdController.getInstance(activity)
        controller.showInterstitial(activity, "full_detail")
        idle()
        // Keeps the ad object that the preload put in the cache, to compare with after the show.
        val cached = controller.getInterstitialLoader().loadedAds["full_detail"]
        SplashAds.showInterstitial(activity, "full_detail", next)
        idle()
        assertEquals(1, runs)
        assertEquals(1, manager.count)
        // After the show the cache holds a different, non-null ad, so a reload followed it.
        assertTrue(controller.getInterstitialLoader().loadedAds["full_detail"].let { it != null && it !== cached })
    }

    @Test
    fun splashWaterfallSkipsAFailingUnitAndShowsTheNext() {
        val units = mutableListOf(
            ads.config.AdUnitItem().apply { adNetwork = "pag"; adUnit = "p"; enable = true },
            ads.config.AdUnitItem().apply { adNetwork = "admob"; adUnit = "a"; enable = true })
        val controller = AdController.getInstance(activity)
        controller.unitManager.value.loadAd(activity, "full_splash", units, controller.getInterstitialLoader(), next, null)
        idle()
        assertEquals(1, runs)
        // The list passed in shrank from two units to one, so loadAd removed an entry while
        // working down it.
        assertEquals(1, units.size)
        assertTrue(manager.lastTime > 0)
    }

    @Test
    fun splashAdShowsThenTheAppGoesOn() {
        var banner = 0
        AdController.getInstance(activity).startSplashAds(activity, { runs++ }, { banner++ }, false)
        idle()
        assertEquals(1, banner)
        assertEquals(1, runs)
        assertEquals(1, manager.count)
    }

    @Test
    fun intervalCapSkipsTheAdOnceTheScreenCountIsReached() {
        // A count of 3 equals the screen_interval in the JSON, and a last show 10 s ago falls
        // inside its interval of 30.
        manager.count = 3
        manager.lastTime = System.currentTimeMillis() - 10_000
        SplashAds.showInterstitial(activity, "full_detail", next)
        idle()
        assertEquals(1, runs)
        assertNull(AdController.instance!!.getInterstitialLoader().loadedAds["full_detail"])
        assertEquals(3, manager.count)
    }

    @Test
    fun failedLoadsStillContinue() {
        AdSdkStub.failLoads = true
        SplashAds.showInterstitial(activity, "full_detail", next)
        idle()
        assertEquals(1, runs)
        // A failed load still calls next once but leaves the counter at 0.
        assertEquals(0, manager.count)
    }

    @Test
    fun bannerLandsInItsContainer() {
        val container = FrameLayout(activity)
        AdController.getInstance(activity).bannerLoader.loadBannerInto(activity, container, "banner_home", false, 2)
        idle()
        assertEquals(1, container.childCount)
    }

    @Test
    fun nativeAdBindsIntoTheView() {
        val view = NativeAdView(activity, null).also { activity.setContentView(it) }
        AdController.getInstance(activity).showNativeAd(activity, "native_core", view)
        // idleFor also runs delayed tasks due within 5 s, which a plain idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("Ad", view.primaryText.text.toString())
    }

    @Test
    fun exitDialogShowsItsNativeAd() {
        AdController.showLoadingDialog(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(dialog.isShowing)
        assertEquals("Ad", dialog.findViewById<NativeAdView>(R.id.nativeAdView).primaryText.text.toString())
    }

    @Test
    fun appOpenAdShowsOnReturnToForeground() {
        val openApp = AdmobOpenAppManager(activity.application).also { AdmobOpenAppManager.instance = it }
        openApp.currentActivity = activity
        openApp.loadAd("open_app", null)
        idle()
        // The counter is set to 3 before the foreground event, and the test expects 1 afterwards.
        manager.count = 3
        openApp.onStart()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, manager.count)
    }

    /**
     * The result code is expected to be RESULT_OK even when the load fails; success or failure
     * travels in the returned result's status.
     */
    private fun watchRewardedAd(): MiniRewardResult {
        val intent = Intent(activity, MiniRewardedAdsMainActivity::class.java)
            .putExtra("arg_reward_request", MiniRewardRequest("coins", "reward_coin", "t", "m", false))
        val main = Robolectric.buildActivity(MiniRewardedAdsMainActivity::class.java, intent).setup().get()
        main.findViewById<android.view.View>(mini.moon.core.R.id.btnWatchAds).performClick()
        idle()
        assertTrue(main.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(main).resultCode)
        return shadowOf(main).resultIntent.getParcelableExtra("arg_reward_result")!!
    }

    /**
     * Starts the given result screen with the extra under the same key and returns the message
     * view's text.
     */
    private fun <T : Activity> screenMessage(type: Class<T>, extra: android.os.Parcelable): String {
        val screen = Robolectric.buildActivity(type, Intent().putExtra("arg_reward_result", extra)).setup().get()
        return screen.findViewById<TextView>(mini.moon.core.R.id.messageText).text.toString()
    }

    @Test
    fun watchingGrantsTheRewardAndTheSuccessScreenShowsIt() {
        assertEquals(RewardStatus.REWARD_ADDED, watchRewardedAd().status)
        assertEquals("+10 coins", screenMessage(MiniRewardedAdsSuccessActivity::class.java, MiniRewardSuccess("coins", "+10 coins")))
    }

    @Test
    fun failedRewardedLoadReportsFailureForTheErrorScreen() {
        AdSdkStub.failLoads = true
        val result = watchRewardedAd()
        assertEquals(RewardStatus.REWARD_FAILED, result.status)
        assertEquals(result.error, screenMessage(MiniRewardedAdsErrorActivity::class.java, MiniRewardError("coins", result.error)))
    }
}
