/*
 * Backs every app setting with a remote config read, turning raw booleans, longs and strings into
 * typed values with built-in defaults. Each getter reads the config again on every access, so
 * nothing is cached and a changed remote value shows up on the next read. Numeric settings reject
 * non-positive values, string settings replace blank text, and list settings parse JSON with Gson.
 */
package app.repo

import android.content.Context
import android.os.Build
import analytics.logException
import app.config.ConfigReader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import minecraft.textures.model.HomeMenuItem

class RemoteConfigSettings(
    private val applicationContext: Context,
    private val remoteConfig: ConfigReader
) : RemoteSettings {
    /**
     * These subclasses capture the full generic list type, so Gson builds a List of the right
     * element type despite type erasure.
     */
    private class AdvancedPackIdsTypeToken : TypeToken<List<String>>()
    private class HomeMenuItemsTypeToken : TypeToken<List<HomeMenuItem>>()
    private class PremiumPackIdsTypeToken : TypeToken<List<String>>()

    override val isOtherCollapsibleBannersEnabled: Boolean
        get() = remoteConfig.readBoolean("is_enabled_other_collapsible_banners")
    /**
     * An unset key or a value such as 0 or -3 falls back to 2, while 5 gives 5; toInt keeps only
     * the low 32 bits of a larger Long.
     */
    override val startAdPosition: Int
        get() = remoteConfig.readLong("start_ad_position").takeIf { it > 0 }?.toInt() ?: 2
    override val restrictedName: String
        get() = remoteConfig.readString("restricted_name").ifBlank { "Get update at www.examplesoft.example" }
    override val coinsForPremiumContent: Int
        get() = remoteConfig.readLong("coins_for_premium_content").takeIf { it > 0 }?.toInt() ?: 10
    override val requiredItemNumberForNativeAds: Int
        get() = remoteConfig.readLong("required_item_number_for_native_ads").takeIf { it > 0 }?.toInt() ?: 2
    override val advancedPackIds: List<String>
        get() = try {
            // A blank string becomes null and then emptyList without parsing. Malformed JSON, or a
            // JSON null literal that trips the !!, throws; that is logged under its own event name
            // and also yields an empty list.
            remoteConfig.readString("advanced_pack_ids").ifBlank { null }?.let { Gson().fromJson<List<String>>(it, AdvancedPackIdsTypeToken().type)!! } ?: emptyList()
        } catch (e: Throwable) {
            logException(applicationContext, "on_get_advanced_pack_ids_error", e, null)
            emptyList()
        }
    override val premiumPackIds: List<String>
        get() = try {
            remoteConfig.readString("premium_pack_ids").ifBlank { null }?.let { Gson().fromJson<List<String>>(it, PremiumPackIdsTypeToken().type)!! } ?: emptyList()
        } catch (e: Throwable) {
            logException(applicationContext, "on_get_premium_pack_ids_error", e, null)
            emptyList()
        }
    override val userAgent: String
        get() {
            // A blank mod_version falls back to the built-in default, and the result is combined
            // with the device's Android release and SDK level.
            val modVersion = remoteConfig.readString("mod_version").ifBlank { "3.03.5" }
            return "ExamplesoftApp/${modVersion} (Android ${Build.VERSION.RELEASE}; API ${Build.VERSION.SDK_INT})"
        }
    override val homeAdItemInterval: Int
        get() = remoteConfig.readLong("home_ad_item_interval").takeIf { it > 0 }?.toInt() ?: 9
    override val restrictedDescription: String
        get() = remoteConfig.readString("restricted_description").ifBlank { "This fake app illegally uses data servers of original app" }
    override val coinsForPremiumPack: Int
        get() = remoteConfig.readLong("coins_for_premium_pack").takeIf { it > 0 }?.toInt() ?: 10
    override val homeStartAdPosition: Int
        get() = remoteConfig.readLong("home_start_ad_position").takeIf { it > 0 }?.toInt() ?: 2
    override val isCollapsibleBannerEnabled: Boolean
        get() = remoteConfig.readBoolean("is_enabled_collapsible_banner")
    override val adItemInterval: Int
        get() = remoteConfig.readLong("ad_item_interval").takeIf { it > 0 }?.toInt() ?: 10
    /**
     * Unlike the pack id lists, this parse has no try block, so malformed JSON or a JSON null
     * literal throws to whoever reads the property.
     */
    override val homeMenuItems: List<HomeMenuItem>
        get() = remoteConfig.readString("home_menu_items").ifBlank { null }?.let { Gson().fromJson<List<HomeMenuItem>>(it, HomeMenuItemsTypeToken().type)!! } ?: emptyList()
}
