package app.di

import androidx.lifecycle.t0_2
import app.remote.ApiProvider
import app.remote.ApiService
import gk.b0_2
import gk.x_2
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import tl.c0_2
import tl.t_2

/** Builds a Retrofit instance for [baseUrl] and creates the [ApiService] proxy from it. */
fun createApiService(retrofitBuilder: c0_2.a_2, baseUrl: String): ApiService {
    val urlBuilder = x_2.a_2()
    urlBuilder.c(null, baseUrl)
    val url = urlBuilder.a()
    val pathSegments = url.f
    if ("" != pathSegments[pathSegments.size - 1]) {
        throw IllegalArgumentException("baseUrl must end in /: $url")
    }
    retrofitBuilder.c = url
    val configuredCallFactory = retrofitBuilder.b
    // A new default client is created only when the builder has no call factory set.
    val callFactory: gk.f_2.a_2 = configuredCallFactory ?: b0_2()
    val platform = retrofitBuilder.a
    val callbackExecutor: Executor = platform.a()
    val callAdapterFactories = ArrayList(retrofitBuilder.e)
    val defaultCallAdapterFactory = tl.h_2(callbackExecutor)
    // Each extra platform entry below depends on this 0/1 count, so the converter list is sized as
    // builder converters + 1 + this.
    val java8TypesCount = if (platform.a) 1 else 0
    // The platform factories go after the builder's own, so the builder's factories come first in
    // the list.
    callAdapterFactories.addAll(
        if (java8TypesCount != 0) Arrays.asList<tl.c_2.a_2>(tl.e_2.a, defaultCallAdapterFactory)
        else Collections.singletonList(defaultCallAdapterFactory)
    )
    val builderConverterFactories = retrofitBuilder.d
    val converterFactories = ArrayList<Any?>(builderConverterFactories.size + 1 + java8TypesCount)
    // The built-in converter is placed ahead of every converter added to the builder.
    converterFactories.add(tl.a_2())
    converterFactories.addAll(builderConverterFactories)
    converterFactories.addAll(
        if (java8TypesCount != 0) Collections.singletonList(t_2.a) else Collections.emptyList<Any?>()
    )
    // Both lists are fresh copies, so later changes to the builder do not reach this instance.
    val retrofit = c0_2(
        callFactory,
        retrofitBuilder.c,
        Collections.unmodifiableList(converterFactories),
        Collections.unmodifiableList(callAdapterFactories),
        callbackExecutor
    )
    if (!ApiService::class.java.isInterface) {
        throw IllegalArgumentException("API declarations must be interfaces.")
    }
    // The service interface and all of its super-interfaces must not be generic.
    val interfacesToCheck = ArrayDeque<Class<*>>(1)
    // This is a breadth-first walk over the interface and every super-interface. A generic one
    // anywhere fails creation.
    interfacesToCheck.add(ApiService::class.java)
    while (!interfacesToCheck.isEmpty()) {
        val candidate = interfacesToCheck.removeFirst()
        if (candidate.typeParameters.size != 0) {
            val message = StringBuilder("Type parameters are unsupported on ")
            message.append(candidate.name)
            if (candidate != ApiService::class.java) {
                message.append(" which is an interface of ")
                message.append(ApiService::class.java.name)
            }
            throw IllegalArgumentException(message.toString())
        }
        Collections.addAll(interfacesToCheck, *candidate.interfaces)
    }
    // When retrofit.g is set, every non-static declared method is passed to retrofit.b now instead
    // of on first call. Default methods are skipped only where currentPlatform.a holds.
    if (retrofit.g) {
        val currentPlatform = tl.x_2.c
        for (method in ApiService::class.java.declaredMethods) {
            if ((!currentPlatform.a || !method.isDefault) && !Modifier.isStatic(method.modifiers)) {
                retrofit.b(method)
            }
        }
    }
    // Every call on the returned object goes through the handler built from retrofit.
    val service = Proxy.newProxyInstance(
        ApiService::class.java.classLoader,
        arrayOf<Class<*>>(ApiService::class.java),
        tl.b0_2(retrofit)
    )
    return service as ApiService
}

/** Registers the main and reserve API services as singletons, plus the [ApiProvider]. */
val ApiModule: ll.a_2.() -> Unit = {
    val apiMainQualifier = nl.b_2("api_main")
    val singleton = hl.d_2.Singleton
    val apiMainClass = ApiService::class
    val rootScopeQualifier = ol.b_2.c
    val apiMainFactory = t0_2.e(
        hl.a_2(rootScopeQualifier, apiMainClass, apiMainQualifier, { ApiServiceFactory() }, singleton),
        this,
        hl.b_2.a(apiMainClass, apiMainQualifier, rootScopeQualifier),
        false
    )
    val eagerInstances = this.b
    val createdAtStart = this.a
    if (createdAtStart) {
        // A binding is queued for eager creation only when the module's createdAtStart flag is
        // set.
        eagerInstances.add(apiMainFactory)
    }
    val apiReserveQualifier = nl.b_2("api_reserve")
    val apiReserveClass = ApiService::class
    val apiReserveFactory = t0_2.e(
        hl.a_2(rootScopeQualifier, apiReserveClass, apiReserveQualifier, { BravoApiFactory() }, singleton),
        this,
        hl.b_2.a(apiReserveClass, apiReserveQualifier, rootScopeQualifier),
        false
    )
    if (createdAtStart) {
        // This has the same class as api_main. Only the qualifier keeps these singletons apart, so
        // lookups must name it.
        eagerInstances.add(apiReserveFactory)
    }
    val dataReserveQualifier = nl.b_2("data_reserve")
    val dataReserveClass = ApiService::class
    val dataReserveFactory = t0_2.e(
        hl.a_2(rootScopeQualifier, dataReserveClass, dataReserveQualifier, { DataApiFactory() }, singleton),
        this,
        hl.b_2.a(dataReserveClass, dataReserveQualifier, rootScopeQualifier),
        false
    )
    if (createdAtStart) {
        // This is a third ApiService binding, told apart only by "data_reserve".
        eagerInstances.add(dataReserveFactory)
    }
    val apiProviderClass = ApiProvider::class
    val apiProviderFactory = t0_2.e(
        hl.a_2(rootScopeQualifier, apiProviderClass, null, { ApiProviderFactory() }, singleton),
        this,
        hl.b_2.a(apiProviderClass, null, rootScopeQualifier),
        false
    )
    if (createdAtStart) {
        // ApiProvider is the only binding here without a qualifier.
        eagerInstances.add(apiProviderFactory)
    }
}
