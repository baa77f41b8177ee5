/*
 * Registers the app's view models with Koin, each built from dependencies resolved by type. Most
 * need no runtime input. The content list, content detail and launcher view models need values
 * passed by the caller through parametersOf, which the lambdas destructure in order.
 */
package di.modules

import app.content.detail.ContentDetailViewModel
import app.alvinia.MinecraftLauncherViewModel
import app.guide.GuideViewModel
import contentlist.ContentListViewModel
import home.HomeViewModel
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import packs.PacksViewModel
import splash.viewmodel.SplashViewModel

val viewModelModule = module {
    viewModel {
        SplashViewModel(
            apiServiceProvider = get()
        )
    }
    // Six dependencies are resolved by type in constructor order, so each get() must match the
    // type of the next parameter.
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get()) }
    // Parameters match by position, not name: callers must pass the content type, then the
    // query, through parametersOf.
    viewModel { (contentType: String, query: String?) ->
        ContentListViewModel(
            contentType = contentType,
            query = query,
            contentUiModelMapper = get(),
            mainRepo = get(),
            remoteConfigRepo = get(),
            mainSharedPreferences = get()
        )
    }
    // Callers must pass the chosen ContentUiModel as the only parameter, and the launcher entry
    // below follows the same rule.
    viewModel { (item: ContentUiModel) ->
        ContentDetailViewModel(
            content = item,
            mainRepo = get(),
            contentUiModelMapper = get(),
            billingRepository = get(),
            limitedUsageManager = get(),
            coreRemoteConfigRepo = get(),
            remoteConfigRepo = get()
        )
    }
    viewModel { (item: ContentUiModel) ->
        MinecraftLauncherViewModel(
            content = item,
            mainRepo = get(),
            contentUiModelMapper = get()
        )
    }
    viewModel {
        GuideViewModel(
            remoteConfigRepo = get()
        )
    }
    viewModel {
        PacksViewModel(packUiModelMapper = get())
    }
}
