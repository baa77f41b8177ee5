/*
 * Lists the remotely tunable values the app reads, covering ad placement intervals, banner
 * switches, coin prices, pack id lists, restriction texts, the user agent and home menu entries,
 * without tying callers to a config source.
 */
package app.repo

import minecraft.textures.model.HomeMenuItem

interface RemoteSettings {
    val isOtherCollapsibleBannersEnabled: Boolean
    val startAdPosition: Int
    val restrictedName: String
    val coinsForPremiumContent: Int
    val requiredItemNumberForNativeAds: Int
    val advancedPackIds: List<String>
    val premiumPackIds: List<String>
    val userAgent: String
    val homeAdItemInterval: Int
    val restrictedDescription: String
    val coinsForPremiumPack: Int
    val homeStartAdPosition: Int
    val isCollapsibleBannerEnabled: Boolean
    val adItemInterval: Int
    val homeMenuItems: List<HomeMenuItem>
}
