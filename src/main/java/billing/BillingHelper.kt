package billing

import android.app.Application
import android.content.Context
import app.config.DelegatingConfigReader
import ads.config.AdsConfigManager
import ads.storage.AdPreferences2

class BillingHelper(
	val application: Application,
) {
	companion object {

		@Volatile
		private var instance: billing.BillingHelper? = null

		fun getInstance(application: Application): billing.BillingHelper {
			// Double-checked locking: the volatile read skips the lock once set, and the inner
			// check stops two threads from each creating an instance.
			return instance ?: synchronized(this) {
				instance ?: billing.BillingHelper(application).also {
					instance = it
				}
			}
		}
	}

	val preferences = lazy { AdPreferences2(application) }
	val remoteConfig = lazy { DelegatingConfigReader() }

	/**
	 * Configurations for different mini features, keyed by feature id.
	 */
	val configs = HashMap<String, MiniLimitedUsageConfig>()

	/**
	 * Returns true when the user has no premium account and the ad unit
	 * configured for the download feature is enabled.
	 */
	fun isPremiumOrRewarded(): Boolean {
		val context: Context = application
		// A premium account returns false before any config or ads lookup.
		if (context.getSharedPreferences("AppBillingHelper", 0).getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)) return false

		// With no download config registered, the result is false.
		val config = configs["download"] ?: return false
		// Creates the shared manager on first use so the dereference below does not fail.
		if (AdsConfigManager.instance == null) {
			AdsConfigManager.instance = AdsConfigManager(context)
		}
		return AdsConfigManager.instance!!.isUnitEnabled(config.adConfigKey)
	}
}
