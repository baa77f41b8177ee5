/*
 * Koin definition that turns the shared Retrofit.Builder into an ApiService bound to a fixed base
 * URL through createApiService.
 */
package app.di

import app.remote.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ApiSrv2Provider : Function2<Scope, ParametersHolder, ApiService> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApiService {
        return createApiService(
            scope.get<Retrofit.Builder>(),
            "https://api-a.example/"
        )
    }

}
