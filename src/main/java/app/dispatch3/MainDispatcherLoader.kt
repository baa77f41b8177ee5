package app.dispatch3

import af.AnalyticsHelper
import app.coroutine.MainCoroutineDispatcher

/**
 * Resolved once, when this object is first initialized; any failure surfaces on the first access
 * to mainDispatcher.
 */
internal object MainDispatcherLoader {

    @JvmField
    val mainDispatcher: MainCoroutineDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): MainCoroutineDispatcher {
        // The flag is read, but the factories are always loaded the same way
        val fastServiceLoader = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        fastServiceLoader?.toBoolean()
        // The factory with the highest loadPriority wins, and maxByOrNull keeps the first one
        // listed when priorities tie.
        val factories = AnalyticsHelper.mainDispatcherFactories().asSequence().toList()
        val factory = factories.maxByOrNull { it.loadPriority }
        var dispatcher: MainCoroutineDispatcher? = null
        if (factory != null) {
            // If creation throws, the factory's hintOnError runs, and the original exception
            // is rethrown.
            try {
                dispatcher = factory.createDispatcher(factories)
            } catch (e: Throwable) {
                factory.hintOnError()
                throw e
            }
        }
        return dispatcher
            ?: throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    }

}
