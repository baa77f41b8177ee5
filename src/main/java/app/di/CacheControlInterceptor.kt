package app.di

import okhttp3.CacheControl
import okhttp3.Interceptor as y_2
import okhttp3.Response as i0_2
import java.util.concurrent.TimeUnit

/** Replaces the request's caching headers with a fixed Cache-Control value. */
class CacheControlInterceptor : y_2 {
    override fun intercept(chain: y_2.Chain): i0_2 {
        val cacheControl = CacheControl.Builder().apply {
            // The directive is a single 60-minute value, rebuilt on each request.
            maxAge(60, TimeUnit.MINUTES)
        }.build()
        return chain.proceed(chain.request().newBuilder().apply {
            removeHeader("Pragma")
            removeHeader("Cache-Control")
            val value = cacheControl.toString()
            // An empty value removes the header rather than sending it blank.
            if (value.isEmpty()) {
                removeHeader("Cache-Control")
            } else {
                header("Cache-Control", value)
            }
        }.build())
    }
}
