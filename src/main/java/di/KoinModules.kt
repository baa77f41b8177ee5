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
import mini.moon.iapv4.BillingDataSource
import observers.PremiumViewModel as ObserversPremiumViewModel
import org.koin.dsl.module
import app.prefs.OncePrefs
import premium.PremiumViewModel
import app.core.repo.AdsConfig
import app.core.repo.ConsentConfig
import app.core.repo.LanguageRepo
import app.core.repo.MiniCoinRepo
import ui.slide.SlideViewState

object KoinModules {

    /**
     * single entries are built lazily on first request and then shared for the app's lifetime.
     * factory entries build a new instance on every request.
     */
    val appModule = module {
        // get() resolves application and coroutineScope from the Koin graph. Resolution fails when
        // this singleton is first requested if either type is not declared.
        single<BillingRepository> {
            BillingRepository(
                application = get(),
                coroutineScope = get()
            )
        }

        // defaultSkus and inAppList both take Constants.CAT_IDS, so they always hold the same IDs.
        // Each product's skuId is the key it is looked up by.
        single {
            BillingDataSource(
                application = get(),
                defaultSkus = Constants.CAT_IDS,
                decodeLicenceKey = "YOUR_LICENSE_KEY",
                productList =  listOf(
                    Consumable(
                        name="10 coins",
                        skuId="test_id_1",
                        quantity = 10
                    ),
                    Consumable(
                        name="20 coins",
                        skuId="test_id_2",
                        quantity = 20
                    ),
                    Consumable(
                        name="30 coins",
                        skuId="test_id_3",
                        quantity = 30
                    ),
                    Consumable(
                        name="40 coins",
                        skuId="test_id_4",
                        quantity = 40
                    ),
                    Consumable(
                        name="50 coins",
                        skuId="test_id_5",
                        quantity = 50
                    )
                ),
                subscriptionList = listOf(
                    Subscription(
                        name="Sampleapp Premium - Monthly",
                        skuId="test_id_6",
                        tag="test_id_6",
                        basePlanId="test_id_6"
                    ),
                    Subscription(
                        name="Sampleapp Premium - Yearly",
                        skuId="test_id_7",
                        tag="test_id_7",
                        basePlanId="test_id_7"
                    )
                ),
                inAppList = Constants.CAT_IDS
            )
        }
        single<MiniCorePreferences> {
            MiniCorePreferences(
                app = get()
            )
        }
        single<OncePrefs> {
            OncePrefs(
                application = get()
            )
        }
        // ConsentFormBuilder is created inline rather than registered, so nothing else can inject
        // this instance.
        single<ConsentConfig> {
            ConsentConfig(
                consentFormBuilder = ConsentFormBuilder(
                    context = get()
                )
            )
        }
        // MediationConfig is created inline with mediation enabled. userStateRepo must be
        // resolvable from the graph.
        single<AdsConfig> {
            AdsConfig(
                userStateRepo = get(),
                mediationConfig = MediationConfig(
                    enable = true,
                    admobID = AdsConstants.ADMOB_ID
                )
            )
        }
        // BillingHelper receives the single BillingDataSource declared above, so it shares that
        // instance's product and subscription lists.
        single<BillingHelper> {
            BillingHelper(
                context = get(),
                billingDataSource = get()
            )
        }
        single<MiniCoinRepo> {
            MiniCoinRepo(
                userStateRepo = get()
            )
        }
        single<LanguageRepo> {
            LanguageRepo(
                application = get()
            )
        }
        // ViewModels are registered as factories, so every injection yields a new instance that
        // Koin does not keep.
        factory<NetworkViewModel> {
            NetworkViewModel(
                application = get()
            )
        }
        factory<PremiumViewModel> {
            PremiumViewModel(
                application = get()
            )
        }
        factory<ObserversPremiumViewModel> {
            ObserversPremiumViewModel(
                application = get()
            )
        }
        // GarmeTraViewModel and CoinCheckoutViewModel receive the same BillingRepository and
        // MiniCoinRepo singletons.
        factory<GarmeTraViewModel> {
            GarmeTraViewModel(
                billingRepository = get(),
                miniCoinRepo = get()
            )
        }
        factory<CoinCheckoutViewModel> {
            CoinCheckoutViewModel(
                billingRepository = get(),
                miniCoinRepo = get()
            )
        }
        factory<LanguageViewModel> {
            LanguageViewModel(
                languageRepo = get()
            )
        }
        factory<IntroductionViewModel> {
            IntroductionViewModel(
                oncePrefs = get()
            )
        }
        factory<SlideViewState> {
            SlideViewState()
        }
        factory<MainViewModel> {
            MainViewModel(
                application = get()
            )
        }
    }
}
