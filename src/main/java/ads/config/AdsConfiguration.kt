package ads.config

/**
 * Build-time ads settings, set by App into AdConfigHolder. Ids left blank skip that SDK.
 */
class AdsConfiguration(
    val isDebug: Boolean,
    val testDeviceIds: List<String>,
    val isEnabledGDPR: Boolean = true,
    val appodealAppId: String = "",
    val pagAppId: String = "",
    val startAppId: String = "",
    /** Asset file holding the default coins config, if any. */
    val provideDefaultGetCoinsConfig: String? = null,
)
