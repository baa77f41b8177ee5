package app.remote

import analytics.AnalyticsHelper
import android.os.Bundle
import app.base.BaseApplication
import app.datastate.flow.toDataState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Default implementation of [ApiServiceProvider] that chooses between the main and reserve API services
 * and between the two data server URLs, logging each choice to analytics.
 *
 * @param apiMain The primary network service.
 * @param apiReserve The reserve network service, used as long as its status check has not failed.
 * @param dataReserve The service whose status check selects the data server URL.
 */
class ApiServiceProviderImpl(
    private val apiMain: ApiService,
    private val apiReserve: ApiService,
    private val dataReserve: ApiService,
) : ApiServiceProvider {

    /**
     * Starts true, so activeApi returns the reserve service until its status check finishes and
     * fails.
     */
    private var apiAvailable = true

    /**
     * Starts false, so baseUrl gives the second URL until the data status check succeeds.
     */
    private var dataAvailable = false

    override fun initServices() = flow {
        // coroutineScope waits for both launched checks, so the emit below runs only after both
        // flags are set.
        coroutineScope {
            launch {
                // A null status body or a thrown error both count as unavailable, so the main
                // service is used.
                apiAvailable = runCatching { apiReserve.getStatus(5) != null }.getOrDefault(false)
                // The !! throws if the application instance has not been set.
                val app = BaseApplication.instance!!
                val params = hashMapOf("is_enabled_reserve" to "$apiAvailable")
                val analytics = AnalyticsHelper(app).analyticsHolder.analytics
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                analytics.logEvent("on_select_api_server", bundle)
            }

            launch {
                dataAvailable = runCatching { dataReserve.getStatus(5) != null }.getOrDefault(false)
                val app = BaseApplication.instance!!
                val params = hashMapOf("is_enabled_reserve" to "$dataAvailable")
                val analytics = AnalyticsHelper(app).analyticsHolder.analytics
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                analytics.logEvent("on_select_data_server", bundle)
            }
        }

        emit(Unit)

    }.toDataState()

    override val activeApi: ApiService
        get() = if (apiAvailable) apiReserve else apiMain

    override val baseUrl: String
        get() = if (dataAvailable) "https://www.content-mirror.example/" else "https://srv1.content-mirror.example/"
}
