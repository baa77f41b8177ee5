package app.di

import app.remote.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tl.c0_2

internal object BravoApiProvider : Function2<Scope, ParametersHolder, ApiService> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApiService {
        // Same as ApiSrv2Provider except for the base URL passed here.
        return ApiModule.createApiService(
            scope.get<c0_2.a_2>(),
            "https://api-b.example/"
        )
    }

}
