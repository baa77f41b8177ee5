/*
 * Checks how AdsConfigManager turns the "ads_config" string into its enabled flag and
 * per-placement unit lists. fetch builds a fresh manager rather than the shared instance and runs
 * fetchAdsConfig, while reader() supplies a fixed JSON string for every key. The tests cover the
 * default config, disabled or malformed configs, and the premium flag in the "AppBillingHelper"
 * preferences.
 */
package ads.config

import android.app.Application
import android.content.Context
import app.config.ConfigReader
import app.config.DelegatingConfigReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsConfigManagerTest {

    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * The completion callback must run exactly once before fetchAdsConfig returns, since done is
     * checked straight after the call.
     */
    private fun fetch(reader: ConfigReader): AdsConfigManager {
        var done = 0
        return AdsConfigManager(app).apply {
            fetchAdsConfig(app, reader, "ads_config") { done++ }
            assertEquals(1, done)
        }
    }

    /**
     * Every string key returns the same JSON, every boolean false and every long 0.
     */
    private fun reader(json: String) = object : ConfigReader {
        override fun readString(config: String) = json
        override fun readBoolean(config: String) = false
        override fun readLong(config: String) = 0L
    }

    @Test
    fun defaultsGiveWaterfallPerPlacement() {
        val manager = fetch(DelegatingConfigReader())
        assertTrue(manager.isEnabled)
        assertEquals(3, manager.config.configs.screenInterval)
        val list = manager.config.units["full_list"]!!
        // The waterfall keeps config order: admob first and enabled, adx second and disabled.
        assertEquals(listOf("admob" to true, "adx" to false), list.map { it.adNetwork to it.isEnable })
        assertTrue(manager.isUnitEnabled("open_app") && manager.isUnitEnabled("reward_coin"))
        assertFalse(manager.isUnitEnabled("no_such_key"))
    }

    @Test
    fun onlyDisabledUnitsOrNoConfigMeanNoAds() {
        // A config that is enabled but whose only unit is disabled leaves the manager enabled, yet
        // that placement gets no ad.
        val off = fetch(reader("""{"configs":{"enabled":true},"units":{"full_list":[{"ad_network":"admob","enable":false}]}}"""))
        assertTrue(off.isEnabled)
        assertFalse(off.isUnitEnabled("full_list"))
        // The three inputs are an empty string, malformed JSON and a units list with no configs
        // section; each leaves the manager disabled with no unit enabled.
        for (bad in listOf("", "{not json", """{"units":{"full_list":[{"ad_network":"admob","enable":true}]}}""")) {
            val manager = fetch(reader(bad))
            assertFalse(manager.isEnabled || manager.isUnitEnabled("full_list"))
        }
        assertNull(fetch(reader("{not json")).config)
    }

    @Test
    fun premiumAccountTurnsAdsOff() {
        // commit() writes synchronously, so the manager built next already sees the premium
        // account.
        app.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE).edit()
            .putBoolean("PREF_IS_PREMIUM_ACCOUNT", true).commit()
        val manager = fetch(DelegatingConfigReader())
        assertFalse(manager.isEnabled || manager.isUnitEnabled("full_list"))
    }
}
