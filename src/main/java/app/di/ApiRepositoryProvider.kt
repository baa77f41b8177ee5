/*
 * Koin definition that assembles MainRepoImpl from six dependencies resolved from the same scope,
 * so each of them needs its own definition before MainRepo is first requested.
 */
package app.di

import android.content.Context
import app.content.ContentDao
import app.content.MainSharedPreferences
import app.remote.ApiProvider
import app.remote.ContentDownloadService
import app.repo.MainRepo
import app.repo.MainRepoImpl
import app.repo.RemoteSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiRepositoryProvider : Function2<Scope, ParametersHolder, MainRepo> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainRepo {
        // RemoteSettings is passed as remoteConfigRepo; settings, download service and preferences
        // come from repositoryModule, and the DAO comes from dataModule.
        return MainRepoImpl(
            applicationContext = scope.get<Context>(),
            apiServiceProvider = scope.get<ApiProvider>(),
            contentDao = scope.get<ContentDao>(),
            contentDownloadService = scope.get<ContentDownloadService>(),
            mainSharedPreferences = scope.get<MainSharedPreferences>(),
            remoteConfigRepo = scope.get<RemoteSettings>(),
        )
    }

}
