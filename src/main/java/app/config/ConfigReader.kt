package app.config

/**
 * Typed lookups of config values by key. A missing key reads as "", false or 0.
 */
interface ConfigReader {
    fun readString(config: String): String
    fun readBoolean(config: String): Boolean
    fun readLong(config: String): Long
}
