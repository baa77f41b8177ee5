/*
 * Sets up the app process: the base context is swapped for a localized one before the app starts.
 * Then onCreate publishes the instance, builds billing, hands shared preferences to
 * HiddenAppsStore and runs the subclass hook. After that it starts Koin with four fixed modules
 * plus the subclass's own, and sets Toasty messages to appear at the top. Subclasses supply the
 * SKU arrays and koinModules; BillingInit reads the SKU arrays when onCreate constructs it.
 */
package app.base

import android.content.Context
import android.view.Gravity
import androidx.multidex.MultiDexApplication
import app.billing.BillingRepository
import billing.BillingType
import es.dmoral.toasty.Toasty
import di.KoinModules
import app.locale.LanguageManager
import app.injection.LocalizationModules
import mini.moon.iapv4.BillingDataSource
import mini.tools.minecrafttextures.App
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import app.prefs.DefaultPrefs
import app.recommendation.HiddenAppsStore
import app.recommendation.recommendationModule
import billing.viewmodel.BillingViewModelModule

abstract class BaseApplication : MultiDexApplication() {
    lateinit var billing: BillingInit
    open val inAppSkus: Array<String> = emptyArray()
    open val subscriptionSkus: Array<String> = emptyArray()
    open val extraItems: List<String> = emptyList()

    companion object {
        @JvmField
        var instance: BaseApplication? = null

        // The application as a Context, under the names the callers read.
        val context: Context? get() = instance
        val appContext: Context? get() = instance
    }

    /**
     * Runs before onCreate; a non-null base is wrapped using the saved language preference, while
     * a null base goes to super unchanged.
     */
    final override fun attachBaseContext(base: Context?) {
        base?.let { ctx ->
            super.attachBaseContext(LanguageManager(DefaultPrefs(ctx)).getLocalizedContext(ctx))
        } ?: super.attachBaseContext(base)
    }

    final override fun onCreate() {
        super.onCreate()
        instance = this
        // billing is lateinit, so reading it before this line throws; it is built ahead of
        // initialize() and Koin startup.
        billing = BillingInit()

        val prefs =
            getSharedPreferences("MINIMOONPREFERENCES", Context.MODE_PRIVATE)
        // Set before initialize() and startKoin run.
        HiddenAppsStore.preferences = prefs
        initialize()
        startKoin {
            androidContext(this@BaseApplication)
            modules(
                arrayListOf(
                    LocalizationModules.appModule,
                    KoinModules.appModule,
                    recommendationModule,
                    BillingViewModelModule.viewModelModule
                ).apply {
                    // Subclass modules are appended after the four fixed modules.
                    addAll(koinModules)
                }
            )
        }

        Toasty.Config.getInstance()
            .setGravity(Gravity.TOP)
            .apply()
    }


    abstract fun initialize()

    abstract val koinModules: Collection<Module>

    inner class BillingInit {
        // For an App instance, appendExtras adds coinSkus to the premium-plus-subscription list
        // and to inAppSkus; the last argument is the subscription SKUs plus "premium",
        // deduplicated by toSet().
        val dataSource = BillingDataSource.getInstance(
            this@BaseApplication,
            this@BaseApplication.appendExtras(BillingRepository.premiumSkus + subscriptionSkus),
            BillingRepository.subscriptionSkus + arrayOf<String>(),
            this@BaseApplication.appendExtras(inAppSkus),
            (BillingRepository.subscriptionSkus + "premium").toSet(),
        )
        val manager = BillingRepository(applicationContext, BillingType.AllInOneBilling, dataSource)
    }

    /**
     * The receiver's runtime type decides: only an App gets coinSkus appended, and any other
     * subclass gets the array back as is.
     */
    private fun BaseApplication.appendExtras(ss: Array<String>) =
        if (this is App) ss + BillingRepository.coinSkus else ss

}
