/*
 * Defers FirebaseAnalytics.getInstance until analytics is first read, then returns that same
 * instance from this holder on later reads.
 */
package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsHolder(private val context: Context) {
    private val analyticsLazy = lazy {
        FirebaseAnalytics.getInstance(context)
    }

    val analytics: FirebaseAnalytics
        get() {
            return analyticsLazy.value
        }
}
