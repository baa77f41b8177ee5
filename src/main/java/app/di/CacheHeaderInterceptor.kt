package app.di

import gk.i0_2
import gk.w_2
import gk.y_2
import java.util.concurrent.TimeUnit

/** Replaces the response's caching headers with a fixed Cache-Control value. */
class CacheHeaderInterceptor : y_2 {
    override fun intercept(chain: y_2.a_2): i0_2 {
        // The response is fetched first, so the server's own caching headers are dropped below.
        val originalResponse = (chain as lk.g_2).a(chain.e)
        val cacheControl = gk.e_2.a_2().apply {
            b(60, TimeUnit.MINUTES)
        }.a()
        return originalResponse.j().apply {
            f.f("Pragma")
            f.f("Cache-Control")
            val value = cacheControl.toString()
            val headers = f
            w_2.b_2.a("Cache-Control")
            w_2.b_2.b(value, "Cache-Control")
            // The header is removed and then added, which leaves exactly one Cache-Control header.
            headers.f("Cache-Control")
            headers.c("Cache-Control", value)
        }.a()
    }
}
