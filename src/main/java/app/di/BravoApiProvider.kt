/*
 * Builds one ApiService by handing the scope's Retrofit.Builder and a hard-coded base URL to
 * createApiService; it differs from its sibling providers only in that URL.
 */
package app.di

import app.remote.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BravoApiProvider : Function2<Scope, ParametersHolder, ApiService> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApiService {
        return createApiService(
            scope.get<Retrofit.Builder>(),
            "https://api-b.example/"
        )
    }

}
