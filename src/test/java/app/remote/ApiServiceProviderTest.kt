/*
 * Checks how ApiServiceProviderImpl picks its active API and base URL from status checks. The
 * three ApiService instances all point at one MockWebServer, so queued responses decide every
 * check. Koin from the application start supplies createApiService's dependency, and stopKoin
 * after each test lets the next application start Koin again.
 */
package app.remote

import app.datastate.flow.DataState
import app.di.createApiService
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Status checks of the reserve API and data servers, served by MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceProviderTest {
    private val server = MockWebServer()
    /**
     * The ApiService dependency is taken from the Koin context started by the app under
     * Robolectric.
     */
    private fun api(): ApiService = createApiService(GlobalContext.get().get(), server.url("/").toString())
    /**
     * main and reserve are kept so the tests can tell by identity which one the provider made
     * active.
     */
    private val main = api()
    private val reserve = api()
    private val provider = ApiServiceProviderImpl(main, reserve, api())

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    @Test
    fun serversThatAnswerAreUsed() = runBlocking {
        // One response per status check; MockWebServer serves queued responses in request order.
        repeat(2) { server.enqueue(MockResponse().setBody("{\"status\":\"ok\"}")) }
        assertEquals(DataState.Result(Unit), provider.initServices().last())
        // When both checks succeed, the reserve API becomes active, with the "www" mirror as base
        // URL.
        assertSame(reserve, provider.activeApi)
        assertEquals("https://www.content-mirror.example/", provider.baseUrl)
        // takeRequest returns the first request received, so this checks the path and headers of
        // the first status check.
        val request = server.takeRequest()
        assertEquals("/status.txt?ver=5", request.path)
        assertTrue(request.getHeader("User-Agent")!!.isNotEmpty())
    }

    @Test
    fun serversThatFailCountAsUnavailable() = runBlocking {
        repeat(2) { server.enqueue(MockResponse().setResponseCode(503)) }
        assertEquals(DataState.Result(Unit), provider.initServices().last())
        // When both checks get 503, the provider stays on main, with the "srv1" mirror as base
        // URL, and initServices still ends in a Result.
        assertSame(main, provider.activeApi)
        assertEquals("https://srv1.content-mirror.example/", provider.baseUrl)
    }
}
