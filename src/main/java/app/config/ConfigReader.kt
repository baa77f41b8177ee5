package app.config

/**
 * Typed lookups of config values by key. The results are nullable.
 */
interface ConfigReader {
    fun readString(config: String): String?
    fun readBoolean(config: String): Boolean?
    fun readLong(config: String): Long?
}
