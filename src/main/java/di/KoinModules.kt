/*
 * Registers the app's dependency graph as one Koin module. Preferences, repositories and billing
 * objects are singletons, created on first request and shared afterwards. Every view model is a
 * factory, so each request gets a fresh instance. get() resolves constructor arguments by type, so
 * view models that ask for the same type receive the same repository singleton. Definitions that
 * need runtime input take it as a Koin parameter, which the caller passes with parametersOf.
 */
package di

import billing.BillingHelper
import app.billing.BillingRepository
import coin.checkout.viewmodel.CoinCheckoutViewModel
import garmetra.GarmeTraViewModel
import app.prefs2.MiniCorePreferences
import introduction.IntroductionViewModel
import language.LanguageViewModel
import app.launch.MainViewModel
import app.launch.NetworkViewModel
import app.base.BaseApplication
import app.ui.observers.PremiumViewModel as ObserversPremiumViewModel
import org.koin.dsl.module
import app.prefs.OncePrefs
import app.core.repo.AdsConfig
import app.core.repo.ConsentConfig
import app.core.repo.CoreRemoteConfigRepoImpl
import app.core.repo.LanguageRepo
import app.core.repo.MiniCoinRepo
import app.core.repo.OnboardingPrefsRepoImpl
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
import mini.moon.core.presentation.model.language.LanguageParameters
import mini.moon.core.presentation.model.introduction.Slide
import ui.slide.SlideViewState

object KoinModules {

    val appModule = module {
        // Both are the ones BaseApplication built at start, so the app holds one billing.
        single<BillingRepository> {
            // The !! throws if BaseApplication.instance is still null when this singleton is first
            // resolved. Nothing may request BillingRepository before the application instance is
            // set.
            BaseApplication.instance!!.billing.manager
        }
        single {
            BaseApplication.instance!!.billing.dataSource
        }
        single<MiniCorePreferences> {
            MiniCorePreferences(
                context = get()
            )
        }
        single<OncePrefs> {
            OncePrefs(
                context = get()
            )
        }
        single<ConsentConfig> {
            // This is bound under the ConsentConfig type only. Callers must ask for ConsentConfig,
            // because a request for OnboardingPrefsRepoImpl itself finds no definition.
            OnboardingPrefsRepoImpl(
                context = get(),
                coreSharedPreferences = get()
            )
        }
        // remoteConfig is the ConfigReader bound in the recommendation module.
        single<AdsConfig> {
            // Exposed only as AdsConfig, in the same way as the ConsentConfig binding above.
            CoreRemoteConfigRepoImpl(
                applicationContext = get(),
                remoteConfig = get(),
                billingRepository = get()
            )
        }
        // The same instance App.initialize configured.
        single<BillingHelper> {
            BillingHelper.getInstance(get())
        }
        single<MiniCoinRepo> {
            MiniCoinRepo(
                coreSharedPreferences = get(),
                coreRemoteConfigRepo = get()
            )
        }
        single<LanguageRepo> {
            LanguageRepo(
                languageManager = get()
            )
        }
        // As a factory, each injection creates a new NetworkViewModel, and no instance is shared
        // between requesters.
        factory<NetworkViewModel> {
            NetworkViewModel()
        }
        factory<ObserversPremiumViewModel> {
            ObserversPremiumViewModel(
                resources = get(),
                billingRepository = get()
            )
        }
        // GarmeTraViewModel and CoinCheckoutViewModel receive the same MiniCoinRepo singleton.
        factory<GarmeTraViewModel> {
            GarmeTraViewModel(
                coreRemoteConfigRepo = get(),
                coinRepo = get(),
                billingRepository = get()
            )
        }
        // The destructured parameter means the caller must pass a MiniCoinCheckoutRequest through
        // parametersOf when resolving this view model.
        factory<CoinCheckoutViewModel> { (checkoutRequest: MiniCoinCheckoutRequest) ->
            CoinCheckoutViewModel(
                checkoutRequest = checkoutRequest,
                coinRepo = get()
            )
        }
        factory<LanguageViewModel> { (languageParameters: LanguageParameters) ->
            LanguageViewModel(
                languageParameters = languageParameters,
                languageRepo = get(),
                marketingRepo = get()
            )
        }
        factory<IntroductionViewModel> {
            IntroductionViewModel(
                marketingRepo = get()
            )
        }
        // The slide parameter is declared nullable, so a SlideViewState may be built with no
        // slide.
        factory<SlideViewState> { (slide: Slide?) ->
            SlideViewState(slide)
        }
        factory<MainViewModel> {
            MainViewModel(
                marketingRepo = get(),
                coreRemoteConfigRepo = get()
            )
        }
    }
}
