/*
 * Reads coinsConfig from CoreRemoteConfigRepoImpl, which takes a fixed coins JSON and keeps or
 * drops items by type and by whether the shared AdsConfigManager has the reward unit enabled. The
 * singleton is cleared before and after each test, so "no ads config fetched" is the starting
 * state.
 */
package app.core.repo

import ads.config.AdsConfigManager
import android.app.Application
import app.billing.BillingRepository
import app.config.ConfigReader
import app.config.DelegatingConfigReader
import app.datastate.flow.DataState
import billing.BillingType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mini.moon.iapv4.BillingDataSource
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreRemoteConfigRepoImplTest {

    private val app = RuntimeEnvironment.getApplication()
    private val billing = BillingRepository(
        app, BillingType.AllInOneBilling,
        BillingDataSource.getInstance(app, arrayOf("premium"), arrayOf(), arrayOf(), emptySet())
    )

    @Before
    @After
    fun forgetAdsConfig() {
        AdsConfigManager.instance = null
    }

    private fun coinIds(coins: String): List<String> = runBlocking {
        val reader = object : ConfigReader {
            override fun readString(config: String) = coins
            override fun readBoolean(config: String) = false
            override fun readLong(config: String) = 0L
        }
        // Waits for the first state that is not Loading; anything but a Result then fails the
        // cast.
        val state = CoreRemoteConfigRepoImpl(app, reader, billing).coinsConfig.first { it !is DataState.Loading }
        (state as DataState.Result).result.items.map { it.id }
    }

    @Test
    fun coinItemsFollowTheRewardUnitAndBadJsonFallsBack() {
        // One item has type "ad" and one has the unknown type "gift".
        val coins = """{"items":[{"id":"ad","icon_url":"","amount":1,"bonus":0,"price":"","type":"ad"},
            {"id":"x","icon_url":"","amount":1,"bonus":0,"price":"","type":"gift"}]}"""
        // No ads config fetched: the reward unit is off, so the ad item goes; unknown types go too.
        assertEquals(emptyList<String>(), coinIds(coins))
        // Fetching with the DelegatingConfigReader defaults turns the reward unit on, so the "ad"
        // item is kept.
        AdsConfigManager.getInstance(app).fetchAdsConfig(app, DelegatingConfigReader(), "ads_config") {}
        assertEquals(listOf("ad"), coinIds(coins))
        // Truncated JSON falls back to a list whose only id is "coin_0".
        assertEquals(listOf("coin_0"), coinIds("{\"items\":[{\"id\":"))
    }
}
