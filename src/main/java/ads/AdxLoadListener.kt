/*
 * Adapts an app-open load result to a Unit callback, and success is passed straight on. A failure
 * is first logged as an "ad_error" analytics event for an adx App Open under the key "open_app",
 * recording whether the network was connected. The failure is then forwarded to the callback.
 */
package ads

import android.os.Bundle
import analytics.AnalyticsHelper
import com.google.android.gms.ads.appopen.AppOpenAd
import network.NetworkUtils
import mini.moon.ads.AdxOpenAppManager

class AdxLoadListener constructor(private val callback: LoadCallback<Unit>?, private val manager: AdxOpenAppManager) : LoadCallback<AppOpenAd> {
    private val analyticsKey: String = "open_app"

    override fun onSuccess(data: AppOpenAd) {
        if (callback != null) callback.onSuccess(Unit)
    }

    override fun onFailure(e: RuntimeException?) {
        val application = manager.application
        // Because e is dereferenced with !!, a null exception throws here before anything is
        // logged or forwarded. A null message is logged as an empty error string.
        val params: HashMap<String, String> = hashMapOf(
            Pair<String, String>(
                "ad_format",
                "App Open"
            ), Pair<String, String>(
                "is_network_connected",
                NetworkUtils.isConnected(application).toString()
            ), Pair<String, String>(
                "key",
                analyticsKey
            ), Pair<String, String>(
                "network",
                "adx"
            ), Pair<String, String>(
                "error",
                e!!.message ?: ""
            )
        )
        val tracker = AnalyticsHelper(application).analyticsHolder
        val bundle = Bundle()
        for ((key, value) in params.entries) {
            bundle.putString(key, value)
        }
        tracker.analytics.logEvent("ad_error", bundle)
        if (callback != null) callback.onFailure(e)
    }

}
