package app.di

import app.base.BaseApplication
import app.repo.RemoteSettings
import gk.b0_2
import gk.y_2
import java.io.File
import java.util.concurrent.TimeUnit

fun app.di.OkHttpClientFactory(): b0_2 {

    val loggingInterceptor =
        a(null, y_2::class, nl.b_2("loggingInterceptor")) as y_2
    val userAgentProvider =
        a(null, RemoteSettings::class, null) as RemoteSettings
    val builder = b0_2.a_2()
    builder.h = true
    builder.i = true
    builder.f = true
    val unit = TimeUnit.SECONDS
    // All three timeouts are 15 seconds.
    builder.a(15L, unit)
    builder.b(15L, unit)
    builder.A = hk.c_2.b(15L, unit)
    val networkInterceptors = builder.d
    networkInterceptors.add(UserAgentInterceptor(userAgentProvider))
    // This throws if the application context is not yet set, so the client cannot be built before
    // it.
    val context = BaseApplication.context!!
    val cacheDir = context.cacheDir
    // 10 MiB response cache
    builder.k = gk.d_2(File(cacheDir, "TexturesApiCache"), 10485760L)
    // CacheHeaderInterceptor shares a list with UserAgentInterceptor. CacheControlInterceptor goes
    // in the other list.
    networkInterceptors.add(CacheHeaderInterceptor())
    builder.c.add(CacheControlInterceptor())

    return b0_2(builder)
}
