package app.di

import app.repo.RemoteSettings
import gk.i0_2
import gk.y_2

class UserAgentInterceptor(private val userAgentProvider: RemoteSettings) : y_2 {
    override fun intercept(chain: y_2.a_2): i0_2 {
        val originalRequest = (chain as lk.g_2).e

        val requestBuilder = originalRequest.a()
        // getUserAgent is read on every request, so a changed value applies from the next call.
        requestBuilder.a("User-Agent", userAgentProvider.getUserAgent())

        return chain.a(requestBuilder.b())
    }
}
