/*
 * Sets the User-Agent header on every outgoing request to the value from RemoteSettings, replacing
 * any earlier one.
 */
package app.di

import app.repo.RemoteSettings
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgentProvider: RemoteSettings) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
        // The value is read on each request, so a changed user agent applies at once.
        requestBuilder.header("User-Agent", userAgentProvider.userAgent)

        return chain.proceed(requestBuilder.build())
    }
}
