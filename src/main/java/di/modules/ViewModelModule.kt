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
    // Koin's viewModel keeps one instance per ViewModelStore, so it survives configuration
    // changes.
    viewModel {
        SplashViewModel(
            splashDataProvider = get()
        )
    }
    // Each get() resolves by the matching constructor parameter's type.
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get()) }
    // Parameters match by position, not name: callers must pass packageHash, then title, through
    // parametersOf.
    viewModel { (packageHash: String, title: String) ->
        ContentListViewModel(
            packageHash = packageHash,
            title = title,
            contentMapper = get(),
            contentRepo = get(),
            remoteSettings = get(),
            prefs = get()
        )
    }
    // item comes only from the caller's parametersOf, never from the module's bindings.
    viewModel { (item: ContentUiModel) ->
        ContentDetailViewModel(
            item = item,
            contentRepo = get(),
            contentMapper = get(),
            billingRepository = get(),
            billingHelper = get(),
            adsConfig = get(),
            remoteSettings = get()
        )
    }
    viewModel { (item: ContentUiModel) ->
        MinecraftLauncherViewModel(
            item = item,
            contentRepo = get(),
            contentMapper = get()
        )
    }
    viewModel {
        GuideViewModel(
            remoteSettings = get()
        )
    }
    viewModel {
        PacksViewModel(catalog = get())
    }
}
