/*
 * Builds the category list from the content-category enum and marks packs as premium or advanced
 * for accounts that are not premium. Pack ids are enum ordinals turned into strings, so the remote
 * id lists must use the same form. A pack stays marked until its per-pack "done" preference is set
 * in the one-time preferences.
 */
package app.store

import android.content.Context
import ads.config.AdsConfigManager
import app.prefs.OncePrefs
import app.repo.RemoteSettings
import uimodel.CategoryUiModel
import uimodel.ListItem
import minecraft.textures.model.ContentCategory as PackId

class PackCatalog(
    private val applicationContext: Context,
    private val remoteConfigRepo: RemoteSettings,
    private val oneSharedPreferences: OncePrefs,
) {

    fun buildPacks(): ArrayList<ListItem> {
        // Items follow the enum's declaration order, and ordinals are unique, so each id occurs
        // once.
        val packs = PackId.values().mapTo(ArrayList<ListItem>()) { pack ->
            ListItem.Item(
                value = CategoryUiModel(
                    id = pack.ordinal.toString(),
                    name = pack.name
                )
            )
        }
        // A premium account gets the plain list with no flags.
        if (packs.isEmpty() ||
            applicationContext.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
                .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)
        ) return packs

        // Copied into a mutable set so remove() can test membership. It returns true only the
        // first time an id is seen.
        val premium = remoteConfigRepo.premiumPackIds.toHashSet()
        // Creates the shared ads config lazily the first time it is needed, then reuses it.
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(applicationContext)
        }
        val adsConfig = AdsConfigManager.instance!!
        // When the reward unit is off this is null, so the advanced branch below never matches.
        val advanced =
            if (adsConfig.isUnitEnabled("reward_advanced_feature"))
                remoteConfigRepo.advancedPackIds.toHashSet() else null

        return packs.map { item ->
            val premiumId = (item as? ListItem.Item)?.value
            // Premium is checked first. An id in both sets is marked advanced only after its
            // premium pack is done.
            when {
                premiumId != null
                        && premium.remove(premiumId.id)
                        && !oneSharedPreferences.getBoolean("pref_is_done_premium_pack_" + premiumId.id, false) -> {
                    ListItem.Item(
                        value = premiumId.copy(isPremium = true)
                    )
                }
                premiumId != null
                        && advanced != null
                        && advanced.remove(premiumId.id)
                        && !oneSharedPreferences.getBoolean("pref_is_done_advanced_pack_" + premiumId.id, false) -> {
                    ListItem.Item(
                        value = premiumId.copy(isAdvanced = true)
                    )
                }
                else -> {
                    item
                }
            }
        } as ArrayList<ListItem>
    }

}
