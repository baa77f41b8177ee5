/*
 * Builds a `CachedConfigReader` only on the first read or the first access to `reader`. The lazy,
 * filled by `ReaderFactory`, keeps one instance for all three lookups and that property.
 */
package app.config

class DelegatingConfigReader : ConfigReader {

    @JvmField
    val lazyReader = lazy(ReaderFactory)

    val reader: CachedConfigReader get() = lazyReader.value

    override fun readBoolean(config: String) = lazyReader.value.readBoolean(config)
    override fun readString(config: String) = lazyReader.value.readString(config)
    override fun readLong(config: String) = lazyReader.value.readLong(config)

    object ReaderFactory : () -> CachedConfigReader {
        override fun invoke() = CachedConfigReader()
    }
}
