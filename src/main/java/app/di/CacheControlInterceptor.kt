package app.di

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/** Replaces the request's caching headers with a fixed Cache-Control value. */
class CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cacheControl = CacheControl.Builder().apply {
            // Sixty minutes renders as "max-age=3600", so the else branch below sets that value.
            maxAge(60, TimeUnit.MINUTES)
        }.build()
        return chain.proceed(chain.request().newBuilder().apply {
            removeHeader("Pragma")
            removeHeader("Cache-Control")
            val value = cacheControl.toString()
            if (value.isEmpty()) {
                removeHeader("Cache-Control")
            } else {
                header("Cache-Control", value)
            }
        }.build())
    }
}
