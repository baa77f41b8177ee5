/*
 * Builds the shared HTTP client with 15-second timeouts, redirects and retries on, a 10 MiB disk
 * cache, and interceptors that set the User-Agent and the caching headers.
 */
package app.di

import app.base.BaseApplication
import app.repo.RemoteSettings
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import java.io.File
import java.util.concurrent.TimeUnit

fun Scope.OkHttpClientFactory(): OkHttpClient {

    val loggingInterceptor =
        get<Interceptor>(named("loggingInterceptor"))
    val userAgentProvider =
        get<RemoteSettings>()
    val builder = OkHttpClient.Builder()
    builder.followRedirects(true)
    builder.followSslRedirects(true)
    builder.retryOnConnectionFailure(true)
    val unit = TimeUnit.SECONDS
    builder.connectTimeout(15L, unit)
    builder.readTimeout(15L, unit)
    builder.writeTimeout(15L, unit)
    val networkInterceptors = builder.networkInterceptors()
    networkInterceptors.add(UserAgentInterceptor(userAgentProvider))
    // Throws if the application context is still null when the client is first resolved.
    val context = BaseApplication.context!!
    val cacheDir = context.cacheDir
    // 10 MiB response cache
    builder.cache(Cache(File(cacheDir, "TexturesApiCache"), 10485760L))
    // Network interceptors run below the cache, so these rewritten response headers decide what
    // gets stored, while the application interceptor added next shapes the request before cache
    // lookup.
    networkInterceptors.add(CacheHeaderInterceptor())
    builder.interceptors().add(CacheControlInterceptor())

    return builder.build()
}
