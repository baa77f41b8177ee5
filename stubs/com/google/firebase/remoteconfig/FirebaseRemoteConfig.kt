// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, firebase-config; not served here).
// Defaults and the typed getters work for real; the config server can't be had, so every fetch fails and
// no remote value is ever activated: the getters answer from the defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Values are kept as strings, as the real SDK does, and parsed by the typed getters. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this.defaults) {
            this.defaults.clear()
            defaults.forEach { (k, v) -> this.defaults[k] = if (v is ByteArray) String(v) else v.toString() }
        }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(IOException("remote config server unreachable"))

    private fun raw(key: String): String? = synchronized(defaults) { defaults[key] }

    fun getString(key: String): String = raw(key) ?: ""
    fun getLong(key: String): Long = raw(key)?.trim()?.toLongOrNull() ?: 0L
    fun getDouble(key: String): Double = raw(key)?.trim()?.toDoubleOrNull() ?: 0.0
    fun getBoolean(key: String): Boolean = raw(key)?.trim()?.lowercase() in TRUE_VALUES

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
