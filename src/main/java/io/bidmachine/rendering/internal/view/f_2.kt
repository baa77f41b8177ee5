package io.bidmachine.rendering.internal.view

import android.view.View
import mini.moon.core.presentation.ui.common.IntentActivity
import org.bidon.sdk.ads.banner.render.AdRendererImpl

/**
 * Runs one action picked by kind; any kind other than 0, 1 or 2 treats target as a View.
 */
class f_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> e_2.e(target as e_2)

            // The source itself is passed to startConnection as the listener for connection
            // events.
            1 -> (target as mini.moon.iapv4.BillingDataSource).let { source ->
                source.billingClient.startConnection(source)
            }

            2 -> (target as home.HomeFragment).let { fragment ->
                fragment.context?.let { ctx ->
                    fragment.startActivity(
                        IntentActivity.IntentBuilder.createIntent(
                            context = ctx,
                            target = packs.PacksFragment::class.java
                        )
                    )
                }
            }
            else -> AdRendererImpl.b(target as View)
        }
    }
}
