package app.di

import androidx.lifecycle.t0_2
import gk.b0_2
import gk.y_2
import tl.c0_2

/** Registers the logging interceptor and HTTP client as singletons and the Retrofit builder as a factory. */
val LoggingModule: ll.a_2.() -> Unit = {
    val loggingInterceptorQualifier = nl.b_2("loggingInterceptor")
    val singleton = hl.d_2.Singleton
    val interceptorClass = y_2::class
    val rootScopeQualifier = ol.b_2.c
    val loggingInterceptorFactory = t0_2.e(
        hl.a_2(rootScopeQualifier, interceptorClass, loggingInterceptorQualifier, { LoggingInterceptorFactory() }, singleton),
        this,
        hl.b_2.a(interceptorClass, loggingInterceptorQualifier, rootScopeQualifier),
        false
    )
    val eagerInstances = this.b
    val createdAtStart = this.a
    if (createdAtStart) {
        // This is queued eagerly only when createdAtStart is set.
        eagerInstances.add(loggingInterceptorFactory)
    }
    val clientClass = b0_2::class
    val clientFactory = t0_2.e(
        hl.a_2(rootScopeQualifier, clientClass, null, { OkHttpClientFactory() }, singleton),
        this,
        hl.b_2.a(clientClass, null, rootScopeQualifier),
        false
    )
    if (createdAtStart) {
        // The client is unqualified to match the lookup in RetrofitBuilderFactory. The Retrofit
        // builder below is a factory because createApiService writes the base URL into the builder
        // it receives.
        eagerInstances.add(clientFactory)
    }
    val factoryKind = hl.d_2.Factory
    val retrofitBuilderClass = c0_2.a_2::class
    val retrofitBuilderDefinition =
        hl.a_2(rootScopeQualifier, retrofitBuilderClass, null, { RetrofitBuilderFactory() }, factoryKind)
    this.a(
        hl.b_2.a(retrofitBuilderClass, null, rootScopeQualifier),
        jl.a_2(retrofitBuilderDefinition),
        false
    )
}
