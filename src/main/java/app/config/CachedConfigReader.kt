package app.config

import org.json.JSONException

class CachedConfigReader : ConfigReader {

    /**
     * Run once when the success callback fires, then cleared.
     */
    @JvmField
    var pendingAction: Runnable? = null

    /**
     * The service is built on the first read, not at construction. Kotlin's default lazy makes
     * that one-time build synchronized.
     */
    @JvmField
    val serviceLazy = lazy {
        val app = b7.d_2.b()
        app.a()
        (app.d.a(m8.j_2::class.java) as m8.j_2).c()
    }

    // Active values win and are reported; defaults are the fallback.
    override fun readBoolean(config: String) =
        serviceLazy.value.g.run {
            // An active value matching neither pattern falls through to the defaults. Only a used
            // active value is reported through b(...).
            n8.c_2.d(c, config)?.let { raw ->
                when {
                    n8.c_2.e.matcher(raw).matches() -> {
                        b(n8.c_2.c(c), config)
                        true
                    }

                    n8.c_2.f.matcher(raw).matches() -> {
                        b(n8.c_2.c(c), config)
                        false
                    }

                    else -> null
                }
            } ?: n8.c_2.d(d, config)?.let { raw ->
                when {
                    // A default matching neither pattern gives false, and so does a missing key.
                    // readBoolean therefore never returns null.
                    n8.c_2.e.matcher(raw).matches() -> true
                    n8.c_2.f.matcher(raw).matches() -> false
                    else -> false
                }
            } ?: false
        }

    /**
     * A missing key in both sources gives an empty string, never null.
     */
    override fun readString(config: String) =
        serviceLazy.value.g.run {
            n8.c_2.d(c, config)?.also { raw ->
                b(n8.c_2.c(c), config)
            } ?: n8.c_2.d(d, config).orEmpty()
        }

    /**
     * getLong throws JSONException when the key is absent or not numeric. Either case falls back
     * to defaults, then to 0L.
     */
    override fun readLong(config: String) =
        serviceLazy.value.g.run {
            n8.c_2.c(c)?.let {
                try {
                    it.b.getLong(config)
                } catch (e: JSONException) {
                    null
                }
            }?.also { raw ->
                b(n8.c_2.c(c), config)
            } ?: n8.c_2.c(d)?.let {
                try {
                    it.b.getLong(config)
                } catch (e: JSONException) {
                    null
                }
            } ?: 0L
        }
}
