/*
 * Runs an optional callback once mobile ads initialization completes, after walking each adapter's
 * status entry and formatting its name, description and latency.
 */
package ads.mediation

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitializationListener(callback: Runnable?) :
    OnInitializationCompleteListener {
    val callback: Runnable? = callback

    override fun onInitializationComplete(it: InitializationStatus) {
        val statusMap = it.adapterStatusMap
        for (adapterClass in statusMap.keys) {
            val status = statusMap[adapterClass]
            String.format(
                "Adapter name: %s, Description: %s, Latency: %d",
               adapterClass, status!!.description, status.latency
            )
        }
        // The callback runs even when the status map is empty.
        callback?.run()
    }
}
