package app.di

import gk.i0_2
import gk.y_2
import java.util.concurrent.TimeUnit

/** Replaces the request's caching headers with a fixed Cache-Control value. */
class CacheControlInterceptor : y_2 {
    override fun intercept(chain: y_2.a_2): i0_2 {
        val cacheControl = gk.e_2.a_2().apply {
            // The directive is a single 60-minute value, rebuilt on each request.
            b(60, TimeUnit.MINUTES)
        }.a()
        return (chain as lk.g_2).a(chain.e.a().apply {
            c.f("Pragma")
            c.f("Cache-Control")
            val value = cacheControl.toString()
            // An empty value removes the header rather than sending it blank.
            if (value.isEmpty()) {
                c.f("Cache-Control")
            } else {
                c("Cache-Control", value)
            }
        }.b())
    }
}
