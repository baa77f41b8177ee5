/*
 * Koin definition that builds the ApiProvider from three ApiService instances, each looked up by
 * its own string qualifier; each qualifier name must match the one used where that service is
 * registered, or resolution fails.
 */
package app.di

import app.remote.ApiProvider
import app.remote.ApiServiceProviderImpl as ApiProviderImpl
import app.remote.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object ApiClientProvider : Function2<Scope, ParametersHolder, ApiProvider> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApiProvider {
        return ApiProviderImpl(
            apiMain = scope.get<ApiService>(StringQualifier("api_main")),
            apiReserve = scope.get<ApiService>(StringQualifier("api_reserve")),
            dataReserve = scope.get<ApiService>(StringQualifier("data_reserve"))
        )
    }

}
