package app.di

import app.repo.RemoteSettings
import okhttp3.Interceptor as y_2
import okhttp3.Response as i0_2

class UserAgentInterceptor(private val userAgentProvider: RemoteSettings) : y_2 {
    override fun intercept(chain: y_2.Chain): i0_2 {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
        // getUserAgent is read on every request, so a changed value applies from the next call.
        requestBuilder.header("User-Agent", userAgentProvider.userAgent)

        return chain.proceed(requestBuilder.build())
    }
}
