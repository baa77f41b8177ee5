/*
 * Koin module for recommendations: each injection gets a new config reader, one shared repository
 * is built with it, and both view models receive that repository.
 */
package app.recommendation

import app.config.ConfigReader
import app.config.DelegatingConfigReader
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val recommendationModule = module {
    factory<ConfigReader> { DelegatingConfigReader() }

    // The get() here resolves the ConfigReader factory above.
    single<RecommendationRepository> {
        RecommendationRepositoryImpl(
            androidApplication(),
            get()
        )
    }

    viewModel<FilteredAppsViewModel> { FilteredAppsViewModel(get<RecommendationRepository>()) }
    viewModel<RecommendedAppsViewModel> { RecommendedAppsViewModel(get<RecommendationRepository>()) }
}
