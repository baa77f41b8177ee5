/*
 * Binds four repository-level types to their provider objects as singletons; Koin creates each
 * lazily on first request, and MainRepo pulls in the other three through its provider.
 */
package app.di

import app.content.MainSharedPreferences
import app.remote.ContentDownloadService
import app.repo.MainRepo
import app.repo.RemoteSettings
import org.koin.dsl.module

val repositoryModule = module {
    single<RemoteSettings>(definition = CoreRepositoryProvider)
    single<MainRepo>(definition = ApiRepositoryProvider)
    single<ContentDownloadService>(definition = ContentDownloadServiceProvider)
    single<MainSharedPreferences>(definition = ContextServiceProvider)
}
