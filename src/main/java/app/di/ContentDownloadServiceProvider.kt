/*
 * Koin definition creating ContentDownloadServiceImpl from the scope's Context and RemoteSettings;
 * repositoryModule registers it as a single, so all consumers share one instance.
 */
package app.di

import android.content.Context
import app.remote.ContentDownloadService
import app.remote.ContentDownloadServiceImpl
import app.repo.RemoteSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentDownloadServiceProvider : Function2<Scope, ParametersHolder, ContentDownloadService> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContentDownloadService {
        return ContentDownloadServiceImpl(
            context = scope.get<Context>(),
            remoteConfigRepo = scope.get<RemoteSettings>(),
        )
    }

}
