/*
 * Groups lazily resolved ad managers; the config manager is built from the application if no
 * global one exists yet.
 */
package ads

import android.app.Application
import ads.config.AdsConfigManager
import mini.moon.ads.AdmobOpenAppManager
import mini.moon.ads.AdxOpenAppManager

class AdManagerHub(application: Application) {

    val configManager = lazy {
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(application)
        }
        AdsConfigManager.instance!!
    }
    /**
     * Access throws unless the open-app manager's global instance was set beforehand.
     */
    val admobManager = lazy { AdmobOpenAppManager.instance!! }
    val adxManager: Lazy<AdxOpenAppManager> = lazy { AdxOpenAppManager.instance!! }

    companion object {
        var instance: AdManagerHub? = null
    }
}
