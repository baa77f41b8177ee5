/*
 * Sets up the application subclass: it supplies SKU arrays, a list of placement names and the
 * dependency modules to load, and in initialize it sets the shared ad and billing configuration.
 * The overrides are read through BaseApplication, while initialize writes to singletons
 * (AdConfigHolder and BillingHelper) that the rest of the app reads.
 */
package mini.tools.minecrafttextures

import ads.AdConfigHolder
import ads.config.AdsConfiguration
import app.base.BaseApplication
import app.di.apiModuleDefinition
import app.di.dataModule
import app.di.loggingModuleDefinition
import app.di.repositoryModule
import billing.BillingHelper
import billing.MiniLimitedUsageConfig
import di.modules.presentationModule
import di.modules.viewModelModule
import org.koin.core.module.Module

class App : BaseApplication() {
    @JvmField
    val primaryTables: Array<String> = arrayOf("content")
    @JvmField
    val secondaryTables: Array<String> = arrayOf("content")
    /**
     * Subscription and in-app SKUs both resolve to a one-element array holding "content", so the
     * same ID is offered under both kinds.
     */
    override val subscriptionSkus: Array<String>
        get() = primaryTables
    override val inAppSkus: Array<String>
        get() = secondaryTables
    /**
     * A new list is built on each read: one open_app entry, eight full entries, seven native
     * entries, seven banner entries and three reward entries, 26 names in all.
     */
    override val extraItems: List<String>
        get() = listOf(
            "open_app",
            "full_splash",
            "full_utility",
            "full_back",
            "full_list",
            "full_packs",
            "full_detail",
            "full_launcher",
            "full_guide",
            "native_core",
            "native_home",
            "native_packs",
            "native_list",
            "native_launcher",
            "native_detail",
            "native_guide",
            "banner_core",
            "banner_home",
            "banner_packs",
            "banner_list",
            "banner_launcher",
            "banner_detail",
            "banner_guide",
            "reward_advanced_feature",
            "reward_coin",
            "reward_install"
        )
    override val koinModules: Collection<Module>
        get() = listOf(
            loggingModuleDefinition,
            apiModuleDefinition,
            dataModule,
            repositoryModule,
            viewModelModule,
            presentationModule
        )

    /**
     * Both sides of the comparison are fixed literals, so the equality yields false and the ads
     * configuration is built with the debug flag off.
     */
    override fun initialize() {
        // The debug flag is set only when the build flavor is "dev"
        AdConfigHolder.config = AdsConfiguration(
            "prod" == "dev",
            listOf("00000000-0000-0000-0000-000000000000")
        )
        // Registers a MiniLimitedUsageConfig under the key "download" in the configs of the
        // BillingHelper instance obtained for this application.
        BillingHelper.getInstance(this)
            .configs.put("download", MiniLimitedUsageConfig())
    }
}
