package app.di

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/** Registers the logging interceptor and HTTP client as singletons and the Retrofit builder as a factory. */
val LoggingModule: Module.() -> Unit = {
    single<Interceptor>(named("loggingInterceptor")) { LoggingInterceptorFactory() }
    // The client is unqualified to match the lookup in RetrofitBuilderFactory. The Retrofit
    // builder below is a factory because createApiService writes the base URL into the builder
    // it receives.
    single<OkHttpClient> { OkHttpClientFactory() }
    factory<Retrofit.Builder> { RetrofitBuilderFactory() }
}
