package app.remote

import kotlinx.coroutines.flow.Flow

/** The name the app's other classes use for this interface. */
typealias ApiProvider = ApiServiceProvider

/**
 * Interacts with the network to fetch and manage data.
 *
 */
interface ApiServiceProvider {

    /**
     * Checks the reserve API and data servers in parallel, logs which ones are used
     * and emits once both checks have finished.
     */
    fun initServices(): Flow<*>?

    /**
     * The active API service instance.
     */
    val activeApi: ApiService

    /**
     * The base URL of the selected data server.
     */
    val baseUrl: String
}
