/*
 * Supplies RemoteSettings as a RemoteConfigSettings built from Context and ConfigReader; the
 * repository and download service providers both resolve it from the scope.
 */
package app.di

import android.content.Context
import app.config.ConfigReader
import app.repo.RemoteConfigSettings
import app.repo.RemoteSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoreRepositoryProvider : Function2<Scope, ParametersHolder, RemoteSettings> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RemoteSettings {
        return RemoteConfigSettings(
            scope.get<Context>(),
            scope.get<ConfigReader>()
        )
    }

}
