package app.di

import app.remote.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tl.c0_2

internal object MainApiProvider : Function2<Scope, ParametersHolder, ApiService> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApiService {
        // Built like the other two ApiService providers, with its own base URL.
        return ApiModule.createApiService(
            scope.get<c0_2.a_2>(),
            "https://api-c.example/"
        )
    }

}
