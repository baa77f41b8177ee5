package app.di

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/** Replaces the response's caching headers with a fixed Cache-Control value. */
class CacheHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request goes out unchanged, and only the headers of the returned response are
        // rewritten.
        val originalResponse = chain.proceed(chain.request())
        val cacheControl = CacheControl.Builder().apply {
            maxAge(60, TimeUnit.MINUTES)
        }.build()
        return originalResponse.newBuilder().apply {
            removeHeader("Pragma")
            removeHeader("Cache-Control")
            val value = cacheControl.toString()
            removeHeader("Cache-Control")
            header("Cache-Control", value)
        }.build()
    }
}
