/*
 * Koin definition giving an ApiService built by createApiService from the shared Retrofit.Builder
 * and its own fixed base URL.
 */
package app.di

import app.remote.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MainApiProvider : Function2<Scope, ParametersHolder, ApiService> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApiService {
        return createApiService(
            scope.get<Retrofit.Builder>(),
            "https://api-c.example/"
        )
    }

}
