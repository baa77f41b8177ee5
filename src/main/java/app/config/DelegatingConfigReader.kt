package app.config

class DelegatingConfigReader : ConfigReader {

    /**
     * The cached reader and its service are created on the first read.
     */
    @JvmField
    val lazyReader = lazy(::CachedConfigReader)

    override fun readBoolean(config: String) = lazyReader.value.readBoolean(config)
    override fun readString(config: String) = lazyReader.value.readString(config)
    override fun readLong(config: String) = lazyReader.value.readLong(config)
}
