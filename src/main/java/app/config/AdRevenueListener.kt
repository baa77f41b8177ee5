/*
 * Routes two kinds of callbacks to whatever object `target` holds, so one listener class serves
 * several owners. For paid events, `eventKind` 1 treats `target` as the admob adapter and any
 * other value treats it as the gam adapter. `onSuccess` treats `target` as a `CachedConfigReader`.
 */
package app.config

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.OnSuccessListener
import org.bidon.sdk.adapter.AdEvent

class AdRevenueListener(
    @JvmField val target: Any,
    @JvmField val eventKind: Int,
) : OnSuccessListener<Any?>, OnPaidEventListener {

    override fun onPaidEvent(value: AdValue) {
        when (eventKind) {
            1 -> {
                val adapter = target as org.bidon.admob.impl.f_2
                // With no ad returned, the method returns and no revenue event is emitted.
                val ad = adapter.f.getAd() ?: return
                adapter.emitEvent(AdEvent.PaidRevenue(ad, org.bidon.admob.ext.a_2.a(value)))
            }

            else -> {
                val adapter = target as org.bidon.gam.impl.f_2
                val ad = adapter.f.getAd() ?: return
                adapter.emitEvent(AdEvent.PaidRevenue(ad, org.bidon.gam.ext.a_2.a(value)))
            }
        }
    }

    override fun onSuccess(result: Any?) {
        val reader = target as CachedConfigReader
        // The action is cleared after it runs, so the reader's own fetch callbacks find null and
        // do not run it again.
        reader.pendingAction?.run()
        reader.pendingAction = null
    }
}
