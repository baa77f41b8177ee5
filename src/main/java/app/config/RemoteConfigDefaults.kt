/*
 * Builds the in-app defaults map, most of whose values are JSON text assembled by string
 * concatenation. Each ads key gets a list of units: units gives every key one enabled AdMob entry
 * sharing a unit id, while fullUnits gives each interstitial key that AdMob entry plus a second,
 * disabled entry. The per-group strings are comma-joined inside "units", giving a shape like
 * {"configs":{...},"units":{"open_app":[...],"full_splash":[...,...],...}}. The coin items and
 * recommendations are fixed JSON strings too.
 */
package app.config

/**
 * Shared prefix of every AdMob unit: an entry's ad_unit is this prefix, a slash, then the unit
 * passed in, so units("9257395921", "open_app") writes "$ADMOB/9257395921" for open_app.
 */
private const val ADMOB = "ca-app-pub-3940256099942544"

private fun units(unit: String, vararg keys: String) =
    keys.joinToString(",") { "\"$it\":[{\"ad_network\":\"admob\",\"ad_unit\":\"$ADMOB/$unit\",\"enable\":true}]" }

// Each interstitial waterfall lists a disabled Ad Manager unit after its AdMob unit.
private fun fullUnits(vararg keys: String) = keys.joinToString(",") {
    "\"$it\":[{\"ad_network\":\"admob\",\"ad_unit\":\"$ADMOB/1033173712\",\"enable\":true}," +
        "{\"ad_network\":\"adx\",\"ad_unit\":\"/6499/example/interstitial\",\"enable\":false}]"
}

/**
 * In-app defaults of the remote config: in force until a fetch activates remote values. Keys not
 * listed read as false, 0 or "", and their readers fall back on their own values.
 */
val remoteConfigDefaults: Map<String, Any> = mapOf(
    "ads_config" to "{\"configs\":{\"enabled\":true,\"enable_full_exit\":false,\"disabled_networks\":[]," +
        "\"screen_interval\":3,\"interval\":30,\"timeout\":30},\"units\":{" +
        listOf(
            units("9257395921", "open_app"),
            fullUnits("full_splash", "full_back", "full_list", "full_packs", "full_detail", "full_utility",
                "full_guide", "full_launcher"),
            units("2247696110", "native_core", "native_home", "native_packs", "native_list", "native_launcher",
                "native_detail", "native_guide"),
            units("9214589741", "banner_core", "banner_home", "banner_packs", "banner_list", "banner_launcher",
                "banner_detail", "banner_guide"),
            units("5224354917", "reward_advanced_feature", "reward_coin", "reward_install"),
        ).joinToString(",") + "}}",
    "is_enabled_language_first_open" to true,
    "is_enabled_introduction_first_open" to true,
    "is_enabled_more_apps" to true,
    "is_enabled_internal_more_apps" to true,
    "get_coins_config" to "{\"items\":[" +
        "{\"id\":\"coin_ad\",\"icon_url\":\"\",\"amount\":1,\"bonus\":0,\"price\":\"\",\"type\":\"ad\"}," +
        "{\"id\":\"coin_1\",\"icon_url\":\"\",\"amount\":10,\"bonus\":0,\"price\":\"\",\"type\":\"iap\"}," +
        "{\"id\":\"coin_2\",\"icon_url\":\"\",\"amount\":50,\"bonus\":10,\"price\":\"\",\"type\":\"iap\"}]}",
    "recommendations" to "[{\"title\":\"Example Notes\",\"icon_url\":\"\",\"description\":\"A notebook app\"," +
        "\"rate\":4.5,\"size\":\"5 MB\",\"cover_url\":\"\",\"package_name\":\"com.example.notes\"}]",
)
