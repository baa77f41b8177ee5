package app.di

import app.remote.ApiProvider
import app.remote.ApiService
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/** Builds a Retrofit instance for [baseUrl] and creates the [ApiService] proxy from it. */
fun createApiService(retrofitBuilder: Retrofit.Builder, baseUrl: String): ApiService {
    // baseUrl must end in "/"; the builder throws otherwise.
    return retrofitBuilder.baseUrl(baseUrl).build().create(ApiService::class.java)
}

/** Registers the main and reserve API services as singletons, plus the [ApiProvider]. */
val ApiModule: Module.() -> Unit = {
    single<ApiService>(named("api_main"), definition = MainApiProvider)
    // This has the same class as api_main. Only the qualifier keeps these singletons apart, so
    // lookups must name it.
    single<ApiService>(named("api_reserve"), definition = BravoApiProvider)
    // This is a third ApiService binding, told apart only by "data_reserve".
    single<ApiService>(named("data_reserve"), definition = ApiSrv2Provider)
    // ApiProvider is the only binding here without a qualifier.
    single<ApiProvider>(definition = ApiClientProvider)
}
