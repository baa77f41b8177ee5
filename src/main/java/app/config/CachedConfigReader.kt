package app.config

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class CachedConfigReader : ConfigReader {

    /**
     * Run once when the fetch succeeds, completes or times out, then cleared.
     */
    @JvmField
    var pendingAction: Runnable? = null

    /**
     * The service is built on the first read, not at construction. Kotlin's default lazy makes
     * that one-time build synchronized.
     */
    @JvmField
    val serviceLazy = lazy {
        defaultsSet.value
        FirebaseRemoteConfig.getInstance()
    }

    companion object {
        // The in-app defaults are set once per process, by the first reader that builds its service.
        private val defaultsSet = lazy {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfigDefaults)
        }
    }

    // Active values win; defaults are the fallback, and a missing key reads as false.
    override fun readBoolean(config: String) = serviceLazy.value.getBoolean(config)

    /**
     * A missing key in both sources gives an empty string, never null.
     */
    override fun readString(config: String) = serviceLazy.value.getString(config)

    /**
     * A key absent or not numeric in both sources gives 0L.
     */
    override fun readLong(config: String) = serviceLazy.value.getLong(config)

    fun onFetchSuccess() = runPendingAction()

    // The complete callback follows, so the splash goes on with the defaults.
    fun onFetchFailure(e: Exception) {
        Log.w("CachedConfigReader", "Remote config fetch failed", e)
    }

    fun onFetchComplete() = runPendingAction()

    fun onFetchTimeout() = runPendingAction()

    // Whichever callback comes first runs the pending action; it is cleared, so it runs once.
    private fun runPendingAction() {
        pendingAction?.run()
        pendingAction = null
    }
}
