package app.di

import app.remote.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tl.c0_2

internal object ApiSrv2Provider : Function2<Scope, ParametersHolder, ApiService> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ApiService {
        // Same client dependency as BravoApiProvider and MainApiProvider; only the base URL
        // differs.
        return ApiModule.createApiService(
            scope.get<c0_2.a_2>(),
            "https://api-a.example/"
        )
    }

}
